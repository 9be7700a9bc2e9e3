// Stand-in for ML Kit's Face (com.google.mlkit:face-detection, not served): a face that the
// FaceDetector stand-in measured in the frame.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Holds only box, tracking id, smile and eye-open probabilities and Y/Z head angles; ML Kit's Face
 * also gives the X angle, landmarks and contours.
 */
public class Face {
    private final Rect boundingBox;
    private final Integer trackingId;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;

    Face(Rect boundingBox, Integer trackingId, Float smilingProbability, Float leftEyeOpenProbability,
         Float rightEyeOpenProbability, float headEulerAngleY, float headEulerAngleZ) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Integer getTrackingId() {
        return trackingId;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }
}
