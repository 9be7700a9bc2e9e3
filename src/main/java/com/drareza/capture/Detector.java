package com.drareza.capture;

import android.graphics.Bitmap;

/// Interface for a gesture detector.
public interface Detector {

    /// Called once per frame analysed, the Bitmap should be stored for future use.
    /// If the gesture has completed, then return false
    boolean storeFrame(android.graphics.Bitmap frame, FaceInfo face);

    /// Called directly before the tracker progresses.
    /// If the gesture has complete return false
    boolean evaluate(FaceInfo face, Baseline baseline);

    /**
     * The interface fixes no contract for reset; each implementation decides which counters,
     * stored frames and status values it returns to their starting state.
     */
    void reset();

    /// Starts the gesture's timer with both frame counts at zero.
    void start();
    /// The number of correct frames so far
    int getCorrectFrames();

    /// The number of incorrect frames so far.
    int getIncorrectFrames();

    /// This should be a point in the range 0-1.
    double getElapsedRatio();

    /// This provides the current status of the gesture reference to the time of reaching the correct frame.
    GestureStatus getTimeStatus();

    /// This provides the current status of the gesture reference to the progression of Frames towards the gesture completed.
    GestureStatus getFrameStatus();

    /// The text to display on screen in Tracking.
    String getText();

    /// A message for the user to display on screen
    String getMessage();

    /// The key of the message to be used in the user messages.
    String getKey();

    /// The name of the gesture which went wrong, used to key the error message.
    String getGestureName();

    /// The stored frame of the gesture, JPEG-encoded in base64.
    String getEncodedFrame();

    /// Any summary on the gesture.
    String getSummary();

    /// The bitmap of the correct frame for this gesture.
    Bitmap getFrame();

    /// A message to display on screen instructing the user what they need to do
    int getInstructionResId();

    /**
     * No range or unit is fixed here, so callers cannot assume the weight is bounded the way
     * getElapsedRatio is to 0-1.
     */
    int getWeight();

    ///  If true, then Tracking is currently taking place
    boolean isActive();

    /// If the detector has been initialised
    boolean isReady();

    /// The error message issued when this gesture has not been completed correctly
    String getErrorMessage();

    /// The image that will be displayed at the top instructing the user
    int getImageResId();
}
