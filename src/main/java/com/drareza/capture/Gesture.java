/*
 * Base class for one timed face gesture. It holds the prompt texts, a randomized duration, a pass
 * threshold and the latest captured frame, and it counts correct and incorrect frames. While
 * capturing, callers use start, evaluate (which compares faces against a neutral baseline) and
 * storeFrame. They then read getTimeStatus to learn when the duration has passed and
 * getFrameStatus to judge the frame counts. Both the check that evaluate runs and the name that is
 * shown are chosen from the exact runtime class.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import com.drareza.vuonboardingsdk.R;

import java.util.Date;
import java.util.Random;

public abstract class Gesture {
    protected boolean active = false;
    private Date startTime;
    protected int correctFrames;
    protected int durationMs;
    protected FaceInfo face;
    protected Bitmap frame;
    protected int imageResId;
    protected int incorrectFrames;
    protected int instructionResId;
    protected int maxFrames;
    protected int minFrames;
    private final String message;
    protected String key;
    private final String text;
    private final int threshold;

    public Gesture(String text, String key, int imageResId, int minSeconds, int maxSeconds, int threshold, String message) {
        this.threshold = threshold;
        this.message = message;
        this.text = text;
        this.key = key;
        // The duration is chosen once, in the range [minSeconds, maxSeconds) in milliseconds: with
        // 3 and 4 it is 3000 to 3999 ms. Equal bounds give exactly that many seconds, and a
        // maxSeconds below minSeconds makes nextInt throw IllegalArgumentException.
        this.durationMs = maxSeconds == minSeconds
                ? maxSeconds * 1000
                : new Random().nextInt((maxSeconds * 1000) - (minSeconds * 1000)) + (minSeconds * 1000);
        this.minFrames = 5;
        this.maxFrames = 10;
        this.imageResId = imageResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public Bitmap getFrame() {
        return this.frame;
    }

    public String getErrorMessage() {
        return this.incorrectFrames > this.correctFrames ? "Frames incorrectos superan los correctos" : "n/a";
    }

    public boolean isActive() {
        return this.active;
    }

    public void start() {
        // Unlike reset, start keeps the stored frame and face, and it records the start time that
        // the timing methods use.
        this.startTime = new Date();
        this.active = true;
        this.incorrectFrames = 0;
        this.correctFrames = 0;
    }

    /**
     * Back to the state before start: inactive, with no frames counted or stored.
     */
    public void reset() {
        this.active = false;
        this.startTime = null;
        this.correctFrames = 0;
        this.incorrectFrames = 0;
        this.frame = null;
        this.face = null;
    }

    public int getInstructionResId() {
        return this.instructionResId;
    }

    public String getText() {
        return text;
    }

    public double getElapsedRatio() {
        if (active && startTime != null) {
            // Fraction of the duration that has elapsed, not capped at 1: 2000 ms into a 4000 ms
            // gesture gives 0.5, and 6000 ms gives 1.5.
            return (double) (new Date().getTime() - startTime.getTime()) / (double) durationMs;
        }
        return 0;
    }

    public String getMessage() {
        return this.message;
    }

    public String getEncodedFrame() {
        return BitmapUtils.bitmapToString(this.frame);
    }

    public int getCorrectFrames() {
        return this.correctFrames;
    }

    public int getIncorrectFrames() {
        return this.incorrectFrames;
    }

    public String getKey() {
        return this.key;
    }

    public GestureStatus getFrameStatus() {
        // The threshold is a percentage: 6 correct and 4 incorrect frames give 0.6, which passes a
        // threshold of 60. With no frames counted the ratio is 0/0, which is NaN, so the
        // comparison is false and the result is Invalid.
        return ((double) this.correctFrames) / ((double) (this.incorrectFrames + this.correctFrames)) >= ((double) this.threshold) / 100.0d ? GestureStatus.Valid : GestureStatus.Invalid;
    }

    public String getSummary() {
        return String.format("Gesto %s", getGestureName()) + System.getProperty("line.separator") + String.format("Frames Correctos: %s Incorrectos: %s", this.correctFrames, this.incorrectFrames);
    }

    public GestureStatus getTimeStatus() {
        // Without a start time the gesture never becomes Valid on time; after start it turns Valid
        // once durationMs have passed.
        if (startTime  == null) return GestureStatus.Processing;
        return (new Date()).getTime() >= this.startTime.getTime() + ((long) this.durationMs) ? GestureStatus.Valid : GestureStatus.Processing;
    }

    public int getThreshold() {
        return this.threshold;
    }

    public boolean storeFrame(Bitmap bitmap, FaceInfo face) {
        // Only the most recent frame and face are kept; each call overwrites the previous ones.
        this.frame = bitmap;
        this.face = face;
        return true;
    }

    public String getGestureName() {
        // Because the classes are compared exactly, a subclass of any of these classes falls
        // through to the empty name. The head turn and wink names pick their side from imageResId.
        if (getClass().equals(NeutralStep.class)) {
            return "Neutral";
        }
        if (getClass().equals(SmileStep.class)) {
            return "Sonrisa";
        }
        if (getClass().equals(EyesClosedStep.class)) {
            return "Ojos Cerrados";
        }
        if (getClass().equals(WinkGesture.class)) {
            return imageResId == R.drawable.gesture_winklefteye ? "Guiño Izquierdo" : "Guiño Derecho";
        }
        if (!getClass().equals(HeadTurnGesture.class)) {
            return "";
        }
        return imageResId == R.drawable.gesture_movefaceleft ? "Gesto no a Izquierda" : "Gesto no a Derecha";
    }

    public boolean evaluate(FaceInfo face, Baseline baseline) {
        // The matching check runs only while the gesture is inactive. Once it passes, active stays
        // true until reset, and later frames return true without any check. Classes not listed
        // here never become active through this method.
        if (!this.active) {
            if (getClass().equals(NeutralStep.class)) {
                this.active = GestureChecks.isNeutralEyesOpen(face, baseline);
            } else if (getClass().equals(SmileStep.class)) {
                this.active = GestureChecks.isSmilingRelative(face, baseline);
            } else if (getClass().equals(EyesClosedStep.class)) {
                this.active = GestureChecks.isBothEyesClosed(face, baseline);
            } else if (getClass().equals(WinkGesture.class)) {
                this.active = GestureChecks.isOneEyeOpening(face, baseline);
            } else if (getClass().equals(HeadTurnGesture.class)) {
                this.active = imageResId == R.drawable.gesture_movefaceleft ? GestureChecks.isHeadTurnedLeft(face) : GestureChecks.isHeadTurnedRight(face);
            }
        }
        return active;
    }

    public boolean isReady() {
        return true;
    }

    public int getWeight() {
        // Default weight for GestureFactory's weighted random pick; WinkGesture returns half of
        // it.
        return 100;
    }
}
