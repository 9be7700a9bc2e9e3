/*
 * Request body pairing a device with a token and a type for a program; its four text fields are
 * set only by the constructor.
 */
package com.prirevio.ubika.network.models;

public class OptInBody {

    private String program;
    private String deviceId;
    private String token;
    private String type;

    public OptInBody(String program, String deviceId, String token, String type) {
        this.program = program;
        this.deviceId = deviceId;
        this.token = token;
        this.type = type;
    }
}
