/*
 * Carries the measured outcome of one gesture check: frame counts, angle figures, a name, a reason
 * text, a pass flag and the moment it was recorded. Every field has a getter and a setter with no
 * checks, so values come back exactly as they were set. The one conversion is the timestamp, which
 * is taken in as a Date and kept as a number.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import java.util.Date;

public class GestureDetail {
    private int correctFrames;
    private int incorrectFrames;
    private int maxAngleJump;
    private int maxAngleReached;
    private String name;
    private String reason;
    private long timeStamp;
    private int uniqueAngles;
    private boolean validationSucceeded;

    public int getCorrectFrames() {
        return correctFrames;
    }

    public int getIncorrectFrames() {
        return incorrectFrames;
    }

    public int getMaxAngleJump() {
        return maxAngleJump;
    }

    public int getMaxAngleReached() {
        return maxAngleReached;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getUniqueAngles() {
        return uniqueAngles;
    }

    public boolean isValidationSucceeded() {
        return validationSucceeded;
    }

    public void setCorrectFrames(int correctFrames) {
        this.correctFrames = correctFrames;
    }

    public void setIncorrectFrames(int incorrectFrames) {
        this.incorrectFrames = incorrectFrames;
    }

    public void setMaxAngleJump(int maxAngleJump) {
        this.maxAngleJump = maxAngleJump;
    }

    public void setMaxAngleReached(int maxAngleReached) {
        this.maxAngleReached = maxAngleReached;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Stores date.getTime(), the milliseconds since the Unix epoch, so getTimeStamp returns a long
     * while this setter needs a Date. A null date throws NullPointerException.
     */
    public void setTimeStamp(Date date) {
        this.timeStamp = date.getTime();
    }

    public void setUniqueAngles(int uniqueAngles) {
        this.uniqueAngles = uniqueAngles;
    }

    public void setValidationSucceeded(boolean validationSucceeded) {
        this.validationSucceeded = validationSucceeded;
    }
}
