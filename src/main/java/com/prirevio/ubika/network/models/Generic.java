/*
 * Status and data pair in which data is a plain string rather than a nested object.
 */
package com.prirevio.ubika.network.models;

public class Generic implements GenericData {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
