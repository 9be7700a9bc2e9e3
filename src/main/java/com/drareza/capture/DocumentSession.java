/*
 * Stores the results of one capture run (front, back, face and selfie image paths, the document
 * type, the barcode text and a capture time) so that separate screens can pass them to each other
 * through one shared object. The values stay until overwritten, since the class has no method that
 * clears them.
 */
package com.drareza.capture;

//Singleton holding the data of the current capture session
public class DocumentSession {
    private static DocumentSession instance;
    private String backImagePath;
    private String frontImagePath;
    private String documentType;
    private String barcodeData;
    private String faceImagePath;
    private String selfieImagePath;
    private long captureTime;

    /**
     * Synchronized so two threads calling first at the same moment cannot create two instances;
     * the setters and getters are not synchronized.
     */
    public static synchronized DocumentSession getInstance() {
        if (instance == null) {
            instance = new DocumentSession();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an object.
     */
    private DocumentSession() {

    }

    public void setBackImagePath(String backImagePath) {
        this.backImagePath = backImagePath;
    }

    public void setFrontImagePath(String frontImagePath) {
        this.frontImagePath = frontImagePath;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setBarcodeData(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    public void setFaceImagePath(String faceImagePath) {
        this.faceImagePath = faceImagePath;
    }

    public void setCaptureTime(long captureTime) {
        this.captureTime = captureTime;
    }

    public void setSelfieImagePath(String selfieImagePath) {
        this.selfieImagePath = selfieImagePath;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getBarcodeData() {
        return barcodeData;
    }

    public String getFaceImagePath() {
        return faceImagePath;
    }

    public String getSelfieImagePath() {
        return selfieImagePath;
    }

    public String getBackImagePath() {
        return backImagePath;
    }

    public String getFrontImagePath() {
        return frontImagePath;
    }

    public long getCaptureTime() {
        return captureTime;
    }
}
