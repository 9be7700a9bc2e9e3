/*
 * Reply data carrying one text field, read through its getter.
 */
package com.prirevio.ubika.network.models;

public class ResetPasswordResponse implements GenericData {

    private String text;

    public String getText() {
        return text;
    }
}
