/*
 * A gesture step that counts a frame as correct when the face smiles relative to the user's
 * baseline. A frame is judged only after the base Gesture check accepts it, and each judged frame
 * raises either the correct or the incorrect counter.
 */
package com.drareza.capture;

import android.util.Log;

import com.drareza.vuonboardingsdk.R;

public class SmileStep extends Gesture implements Detector {
    public SmileStep(String gestureId, int validSampleCount, int statusIcon, int requiredFrames, String name) {
        super(gestureId, "SS", R.drawable.gesture_smile, validSampleCount, statusIcon, requiredFrames, name);
        instructionResId = R.raw.instruction_smile;
    }

    @Override
    public boolean evaluate(FaceInfo face, Baseline baseline) {
        // When the base check fails, neither counter changes and false is returned.
        if (super.evaluate(face, baseline)) {
            boolean satisfied = GestureChecks.isSmilingRelative(face, baseline);
            if (satisfied) {
                correctFrames++;
            } else {
                Log.d("STEP 1", "Smile: " + face.getSmilingProbability() + " Left: " + face.getLeftEyeOpenProbability() + " Right: " + face.getRightEyeOpenProbability());
                incorrectFrames++;
            }
            return satisfied;
        }
        return false;
    }
}
