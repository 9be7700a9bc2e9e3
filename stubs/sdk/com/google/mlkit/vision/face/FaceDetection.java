// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection, not served): hands out the
// pixel-based FaceDetector (stand-in).
package com.google.mlkit.vision.face;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
