/*
 * Writes the time between capture milestones to the log, with each entry showing the milliseconds
 * since the previous milestone. All methods share one lastMark timestamp: each measures against it
 * and then moves it to now, so the figures are step durations, not totals since the start. The six
 * flags make their milestones log only the first time per instance, while startSession and
 * logCaptureFailed log on every call.
 */
package com.drareza.capture;

import android.app.Activity;
import android.util.Log;

import java.util.Date;

public class CaptureTimingLogger {
    private final String tag;
    /**
     * Set at construction, so the first entry measures from when the logger was created.
     */
    private Date lastMark;

    /**
     * Package-private, so classes in the same package can read or reset them; once a flag is true,
     * its method does nothing.
     */
    boolean frontProcessingLogged = false;
    boolean backProcessingLogged = false;
    boolean frontFinishedLogged = false;
    boolean backFinishedLogged = false;
    boolean barcodeLogged = false;
    boolean faceLogged = false;

    public CaptureTimingLogger(Activity activity) {
        this.tag = activity.getClass().getSimpleName();
        lastMark = new Date();
    }

    public void logBarcodeRead() {
        if (!barcodeLogged) {
            Date now = new Date();
            long captureTiming = now.getTime() - lastMark.getTime();
            // Logged at error level with the activity's simple class name as the tag, e.g.
            // "Barcode Detection OK (350 ms)" when 350 ms passed since the last mark.
            Log.e(tag, "Barcode Detection OK (" + String.valueOf(captureTiming) + " ms)");
            barcodeLogged = true;
            lastMark = new Date();
        }
    }

    public void logFaceRead() {
        if (!faceLogged) {
            Date now = new Date();
            long captureTiming = now.getTime() - lastMark.getTime();
            Log.e(tag, "Face Detection OK (" + String.valueOf(captureTiming) + " ms)");
            faceLogged = true;
            lastMark = new Date();
        }
    }

    public void logBackCaptured() {
        if (!backFinishedLogged) {
            Date now = new Date();
            long captureTiming = now.getTime() - lastMark.getTime();
            Log.e(tag, "Finished Back (" + String.valueOf(captureTiming) + " ms)");
            lastMark = new Date();
            backFinishedLogged = true;
            lastMark = new Date();
        }
    }

    public void logFrontCaptured() {
        if (!frontFinishedLogged) {
            Date now = new Date();
            long captureTiming = now.getTime() - lastMark.getTime();
            Log.e(tag, "Finished Front (" + String.valueOf(captureTiming) + " ms)");
            lastMark = new Date();
            frontFinishedLogged = true;
            lastMark = new Date();
        }
    }

    /**
     * Has no once-only flag, so each call logs and restarts the interval; calling it right after
     * construction logs the setup time.
     */
    public void startSession() {
        Date now = new Date();
        long captureTiming = now.getTime() - lastMark.getTime();
        Log.e(tag, "Initializing Camera (" + String.valueOf(captureTiming) + " ms)");
        lastMark = new Date();
    }

    public void logBackCaptureAttempt() {
        if (!backProcessingLogged) {
            Date now = new Date();
            long captureTiming = now.getTime() - lastMark.getTime();
            Log.e(tag, "Processing Back (" + String.valueOf(captureTiming) + " ms)");
            backProcessingLogged = true;
            lastMark = new Date();
        }
    }

    public void logFrontCaptureAttempt() {
        if (!frontProcessingLogged) {
            Date now = new Date();
            long captureTiming = now.getTime() - lastMark.getTime();
            Log.e(tag, "Processing Front (" + String.valueOf(captureTiming) + " ms)");
            frontProcessingLogged = true;
            lastMark = new Date();
        }
    }

    /**
     * Also unflagged, so each repeated failure logs the time since the previous milestone or
     * failure.
     */
    public void logCaptureFailed() {
        Date now = new Date();
        long captureTiming = now.getTime() - lastMark.getTime();
        Log.e(tag, "Show error (" + String.valueOf(captureTiming) + " ms)");
        lastMark = new Date();
    }
}
