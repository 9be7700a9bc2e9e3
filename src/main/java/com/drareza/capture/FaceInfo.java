/*
 * Copies the values that the gesture checks need from an ML Kit Face into a snapshot with final
 * fields, so the results outlive the detector call. The constructor replaces missing optional
 * values with zero, and the getters return the stored values unchanged.
 */
package com.drareza.capture;

import android.graphics.PointF;

import com.google.mlkit.vision.face.Face;

public class FaceInfo {
    private final float eulerY;
    private final float eulerZ;
    private final float height;
    private final int trackingId;
    private final float leftEyeOpenProbability;
    private final PointF position;
    private final float rightEyeOpenProbability;
    private final float smilingProbability;
    private final float width;

    public FaceInfo(Face vuFace) {
        // A face without a tracking id gets 0, so a missing id cannot be told apart from a real id
        // of 0.
        this.trackingId = vuFace.getTrackingId() != null ? vuFace.getTrackingId() : 0;
        // Position is the top-left corner of the bounding box in image pixels. Width and height
        // come from the same box, so position.x plus width gives the right edge.
        this.position = new PointF(vuFace.getBoundingBox().left, vuFace.getBoundingBox().top);
        this.width = vuFace.getBoundingBox().width();
        this.height = vuFace.getBoundingBox().height();
        // A null probability becomes 0.0, and buildBaseline relies on this: its filter keeps only
        // frames whose smiling probability is above 0, which drops frames without smile data.
        this.smilingProbability = vuFace.getSmilingProbability() != null ? vuFace.getSmilingProbability() : 0.0f;
        this.leftEyeOpenProbability = vuFace.getLeftEyeOpenProbability() != null ? vuFace.getLeftEyeOpenProbability() : 0.0f;
        this.rightEyeOpenProbability = vuFace.getRightEyeOpenProbability() != null ? vuFace.getRightEyeOpenProbability() : 0.0f;
        this.eulerY = vuFace.getHeadEulerAngleY();
        this.eulerZ = vuFace.getHeadEulerAngleZ();
    }

    public float getEulerY() {
        return this.eulerY;
    }

    public float getEulerZ() {
        return this.eulerZ;
    }

    public float getHeight() {
        return this.height;
    }

    public int getTrackingId() {
        return this.trackingId;
    }

    public float getLeftEyeOpenProbability() {
        return this.leftEyeOpenProbability;
    }

    /**
     * Returns the stored PointF itself, whose fields are public, so a caller that changes it also
     * changes this snapshot.
     */
    public PointF getPosition() {
        return this.position;
    }

    public float getRightEyeOpenProbability() {
        return this.rightEyeOpenProbability;
    }

    public float getSmilingProbability() {
        return this.smilingProbability;
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        return "VuFace{id=" + this.trackingId + ", position=" + this.position + ", width=" + this.width + ", height=" + this.height + ", smilingProbability=" + this.smilingProbability + ", leftEyeOpenProbability=" + this.leftEyeOpenProbability + ", rightEyeOpenProbability=" + this.rightEyeOpenProbability + ", eulerY=" + this.eulerY + ", eulerZ=" + this.eulerZ + '}';
    }
}
