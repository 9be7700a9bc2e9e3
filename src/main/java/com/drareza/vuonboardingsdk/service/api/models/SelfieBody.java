package com.drareza.vuonboardingsdk.service.api.models;

/**
 * One selfie sent to the onboarding service: the JPEG in base64 and the key of the gesture it
 * shows.
 */
public class SelfieBody {
    private String file;
    private String imageType;

    public SelfieBody(String file, String imageType) {
        this.file = file;
        this.imageType = imageType;
    }

    public String getFile() {
        return file;
    }
}
