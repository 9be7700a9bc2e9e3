/*
 * Gesture step that, once the base Gesture check accepts a frame, passes only when both eyes are
 * detected as closed. It counts such frames as correct and other accepted frames as incorrect;
 * frames the base check rejects are not counted.
 */
package com.drareza.capture;

import android.util.Log;

import com.drareza.vuonboardingsdk.R;

public class EyesClosedStep extends Gesture implements Detector {
    public EyesClosedStep(String name, int at, int off, int before, String step_name) {
        super(name, "SCE", R.drawable.gesture_eyesclosed, at, off, before, step_name);

        instructionResId = R.raw.instruction_eyes_closed;
    }

    @Override
    public boolean evaluate(FaceInfo face, Baseline baseline) {
        boolean ret = super.evaluate(face, baseline);
        if (ret) {
            if (GestureChecks.isBothEyesClosed(face, baseline)) {
                ret = true;
                correctFrames++;
            }
            else {
                // Logs the smiling and eye-open probabilities of rejected frames.
                Log.d("STEP 1", "EyesClosed: "+face.getSmilingProbability()+" Left: "+face.getLeftEyeOpenProbability()+" Right: "+face.getRightEyeOpenProbability());
                ret = false;
                incorrectFrames++;
            }
        }
        return ret;
    }
}
