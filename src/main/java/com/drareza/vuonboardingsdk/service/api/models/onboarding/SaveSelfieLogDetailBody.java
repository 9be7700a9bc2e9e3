/*
 * Flattens one GestureResult into a per-gesture log entry with its code, name, frame counts,
 * score, minimum score and approval flag. The converting constructor copies all seven values once,
 * so later changes to the GestureResult are not reflected, while the setters let any value be
 * replaced afterwards.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.selfie.results.GestureResult;

public class SaveSelfieLogDetailBody {
    private boolean approved;
    private String gestureCode;
    private String gestureName;
    private int invalidFrames;
    private int minimumScore;
    /**
     * score and minimumScore are stored as given and never compared here. approved comes straight
     * from the GestureResult, not from this class weighing the score against the minimum.
     */
    private int score;
    private int validFrames;

    /**
     * Leaves the strings null, the numbers 0 and approved false until the setters are used.
     */
    public SaveSelfieLogDetailBody() {
    }

    /**
     * A null gestureResult throws NullPointerException on the first getter call, before any field
     * is set.
     */
    public SaveSelfieLogDetailBody(GestureResult gestureResult) {
        super();
        this.gestureCode = gestureResult.getGestureCode();
        this.gestureName = gestureResult.getGestureName();
        this.minimumScore = gestureResult.getMinimumScore();
        this.validFrames = gestureResult.getValidFrames();
        this.invalidFrames = gestureResult.getInvalidFrames();
        this.score = gestureResult.getScore();
        this.approved = gestureResult.isApproved();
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

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setGestureCode(String gestureCode) {
        this.gestureCode = gestureCode;
    }

    public void setGestureName(String gestureName) {
        this.gestureName = gestureName;
    }

    public void setInvalidFrames(int invalidFrames) {
        this.invalidFrames = invalidFrames;
    }

    public void setMinimumScore(int minimumScore) {
        this.minimumScore = minimumScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setValidFrames(int validFrames) {
        this.validFrames = validFrames;
    }
}
