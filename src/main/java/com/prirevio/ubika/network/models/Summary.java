/*
 * Pairs an Integer key, which may be null, with a primitive double value.
 */
package com.prirevio.ubika.network.models;

public class Summary implements GenericData {

    private Integer key;
    private double value;

    public Integer getKey() {
        return key;
    }

    public double getValue() {
        return value;
    }
}
