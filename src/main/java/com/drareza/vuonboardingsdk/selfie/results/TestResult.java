/*
 * Turns a run of gesture detectors into a pass or fail outcome. The constructor makes a
 * GestureResult from each detector except the one keyed "SN", counts the approved ones and
 * compares that count with the required minimum. Every value is fixed at construction.
 */
package com.drareza.vuonboardingsdk.selfie.results;

import com.drareza.capture.Gesture;
import com.drareza.capture.Detector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestResult implements Serializable {

    private final int minimumValidGestures;
    private final List<GestureResult> gestureResults;
    private final int validGestures;
    private final int invalidGestures;
    private final boolean passedTest;

    public TestResult(int minimumValidGestures, List<Detector> gestureDetectors) {

        this.minimumValidGestures = minimumValidGestures;

        this.gestureResults = new ArrayList<>();
        for (Detector gestureDetector : gestureDetectors) {
            // Detectors keyed "SN" are left out of the results and the counts. Every other
            // detector must be a Gesture, or the cast throws ClassCastException.
            if (gestureDetector.getKey().equals("SN"))
                continue;
            this.gestureResults.add(new GestureResult((Gesture)gestureDetector));
        }

        // The counts need gestureResults to be filled first. For example, four results with three
        // approved and a minimum of 3 give validGestures 3, invalidGestures 1 and a pass. A
        // minimum of 0 passes even with no gestures.
        this.validGestures = this.getApprovedGestures();
        this.invalidGestures = this.gestureResults.size() - this.validGestures;

        this.passedTest = this.validGestures >= this.minimumValidGestures;
    }

    private int getApprovedGestures(){

        int approvedGestures = 0;
        for (GestureResult gestureResult : this.gestureResults) {
            approvedGestures += (gestureResult.isApproved() ? 1 : 0);
        }

        return approvedGestures;
    }

    public List<GestureResult> getGestureResults() {
        return gestureResults;
    }

    public int getInvalidGestures() {
        return invalidGestures;
    }

    public int getMinimumValidGestures() {
        return minimumValidGestures;
    }

    public int getValidGestures() {
        return validGestures;
    }

    public boolean isPassedTest() {
        return passedTest;
    }
}
