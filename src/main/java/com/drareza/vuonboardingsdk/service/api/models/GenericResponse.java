package com.drareza.vuonboardingsdk.service.api.models;

/**
 * Code and message that every onboarding service answer carries. The SDK logs every response body
 * through this type, so all response models extend it.
 */
public class GenericResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
