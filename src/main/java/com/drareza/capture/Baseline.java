package com.drareza.capture;

/**
 * The user's neutral face, averaged over the first frames: how much they smile and how open each
 * eye is. Gestures are judged relative to it.
 */
public class Baseline {
    private final float leftEyeOpenProbability;
    private final float rightEyeOpenProbability;
    private final float smilingProbability;

    public Baseline(float smilingProbability, float rightEyeOpenProbability, float leftEyeOpenProbability) {
        this.smilingProbability = smilingProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public float getSmilingProbability() {
        return smilingProbability;
    }
}
