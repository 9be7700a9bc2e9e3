package com.drareza.vuonboardingsdk.service.api.models;

/**
 * A selfie in base64 sent for antispoof analysis, with a text describing the device.
 */
public class FaceAntispoofBody {
    private String image;
    private String info;

    public FaceAntispoofBody(String image) {
        this.image = image;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
