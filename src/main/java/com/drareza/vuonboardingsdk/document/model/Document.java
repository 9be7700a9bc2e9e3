/*
 * A plain mutable holder. Being Serializable, a filled document can be put into an Intent or a
 * Bundle. Every String field starts null.
 */
package com.drareza.vuonboardingsdk.document.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Identity document data: the barcode's raw text and the fields DocumentParser reads from it.
 * Extra fields (issue date, procedure number, nationality...) go to the data map.
 */
public class Document implements Serializable {
    private String birthdate;
    /**
     * Created empty and never replaced. addData with a key that is already present overwrites its
     * value, and HashMap accepts a null key or value.
     */
    private final HashMap<String, String> data = new HashMap<>();
    private String gender;
    private String lastNames;
    private String names;
    private String number;
    private String order;
    private String rawValue;
    private String type;

    public Document() {
    }

    /**
     * rawValue has no setter, so this constructor is the only way to set it.
     */
    public Document(String rawValue) {
        this.rawValue = rawValue;
    }

    public void addData(String key, String value) {
        data.put(key, value);
    }

    public String getBirthdate() {
        return birthdate;
    }

    /**
     * Returns the map itself, not a copy, so changes made through it change this document.
     */
    public Map<String, String> getData() {
        return data;
    }

    public String getGender() {
        return gender;
    }

    public String getLastNames() {
        return lastNames;
    }

    public String getNames() {
        return names;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder() {
        return order;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getType() {
        return type;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastNames(String lastNames) {
        this.lastNames = lastNames;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and the data map prints through its own toString.
        return String.format("Document{type=%s, number=%s, names=%s, lastNames=%s, gender=%s, birthdate=%s, order=%s, data=%s}",
                type, number, names, lastNames, gender, birthdate, order, data);
    }
}
