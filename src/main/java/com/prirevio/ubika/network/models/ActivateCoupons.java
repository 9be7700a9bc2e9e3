/*
 * Read-only result holding an integer status and a message; no code in the class assigns either
 * field.
 */
package com.prirevio.ubika.network.models;

public class ActivateCoupons implements GenericData {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
