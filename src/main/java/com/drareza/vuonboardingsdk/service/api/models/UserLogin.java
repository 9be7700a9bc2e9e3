/*
 * Holds a float confidence and an identical flag with plain accessors; the fields have package
 * access, so classes in this package can also set them directly.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class UserLogin {
    float confidence;
    boolean isIdentical;

    public float getConfidence() {
        return confidence;
    }

    public boolean isIdentical() {
        return isIdentical;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setIdentical(boolean identical) {
        isIdentical = identical;
    }
}
