package com.prirevio.ubika.network.models;

/**
 * One user attribute: id is the Ubika attribute id as text, value is whatever the JSON holds.
 */
public class Atributes implements GenericData {

    private String id;
    private Object value;

    public Atributes(String id, Object value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
