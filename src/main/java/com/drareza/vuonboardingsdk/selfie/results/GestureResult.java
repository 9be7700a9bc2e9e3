/*
 * Snapshot of one finished gesture check. The constructor copies the key, name, frame counts and
 * threshold from a Gesture, then derives a percentage score and an approval flag, all read-only
 * afterwards.
 */
package com.drareza.vuonboardingsdk.selfie.results;

import com.drareza.capture.GestureStatus;
import com.drareza.capture.Gesture;

import java.io.Serializable;

public class GestureResult implements Serializable {

    private final boolean approved;
    private final String gestureCode;
    private final String gestureName;
    private final int invalidFrames;
    private final int minimumScore;
    private final int score;
    private final int validFrames;

    public GestureResult(Gesture gesture) {
        this.gestureCode = gesture.getKey();
        this.gestureName = gesture.getGestureName();
        this.validFrames = gesture.getCorrectFrames();
        this.invalidFrames = gesture.getIncorrectFrames();
        this.minimumScore = gesture.getThreshold();
        // Gives the valid frames as a whole percentage of all frames. For example, 30 valid and 10
        // invalid give 30/40 = 0.75, so 75. If both counts are zero, the division is NaN and
        // Math.round returns 0.
        this.score = (int)Math.round(((double)this.validFrames / ((double)this.invalidFrames + (double)this.validFrames)) * 100);
        // Approval comes from the gesture's own status, not from comparing score with minimumScore
        // here.
        this.approved = gesture.getFrameStatus() == GestureStatus.Valid;
    }

    public String getGestureCode() {
        return gestureCode;
    }

    public String getGestureName() {
        return gestureName;
    }

    public int getInvalidFrames() {
        return invalidFrames;
    }

    public int getMinimumScore() {
        return minimumScore;
    }

    public int getScore() {
        return score;
    }

    public int getValidFrames() {
        return validFrames;
    }

    public boolean isApproved() {
        return approved;
    }
}
