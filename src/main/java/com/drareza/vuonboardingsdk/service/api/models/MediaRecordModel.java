package com.drareza.vuonboardingsdk.service.api.models;

/**
 * A capture recording found on storage: its path and the capture it belongs to (Front, Back,
 * Selfie or Barcode).
 */
public class MediaRecordModel {
    private String path;
    private String type;

    public MediaRecordModel(String path, String type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
