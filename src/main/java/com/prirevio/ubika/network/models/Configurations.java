/*
 * Reply data holding one key and value pair, both text, read only through getters.
 */
package com.prirevio.ubika.network.models;

public class Configurations implements GenericData {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
