// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection, not served): the
// settings the face stand-in reads are classification (probabilities only with
// CLASSIFICATION_MODE_ALL) and tracking (ids only when enabled); the others are kept as given.
package com.google.mlkit.vision.face;

/**
 * Defines only CLASSIFICATION_MODE_ALL (2) of ML Kit's mode constants and has no setMinFaceSize;
 * each mode defaults to 1, and tracking is off until enableTracking.
 */
public class FaceDetectorOptions {
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int performanceMode;
    final int landmarkMode;
    final int classificationMode;
    final int contourMode;
    final boolean trackingEnabled;

    private FaceDetectorOptions(Builder b) {
        performanceMode = b.performanceMode;
        landmarkMode = b.landmarkMode;
        classificationMode = b.classificationMode;
        contourMode = b.contourMode;
        trackingEnabled = b.trackingEnabled;
    }

    public static class Builder {
        private int performanceMode = 1;
        private int landmarkMode = 1;
        private int classificationMode = 1;
        private int contourMode = 1;
        private boolean trackingEnabled;

        public Builder setPerformanceMode(int mode) {
            performanceMode = mode;
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            landmarkMode = mode;
            return this;
        }

        public Builder setClassificationMode(int mode) {
            classificationMode = mode;
            return this;
        }

        public Builder setContourMode(int mode) {
            contourMode = mode;
            return this;
        }

        public Builder enableTracking() {
            trackingEnabled = true;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
