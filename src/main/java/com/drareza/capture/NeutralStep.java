/*
 * Gesture step that passes a frame only when the base Gesture check accepts it and the face is
 * neutral with eyes open, counting correct and incorrect frames among those the base check
 * accepts.
 */
package com.drareza.capture;

import android.util.Log;

import com.drareza.vuonboardingsdk.R;

public class NeutralStep extends Gesture implements Detector {

    public NeutralStep(String name,int on, int off, String before) {
        // The sixth Gesture argument is fixed at 100 here.
        super(name, "SN", R.drawable.gesture_neutral, on, off, 100, before);

        instructionResId = R.raw.instruction_neutral;
    }

    @Override
    public boolean evaluate(FaceInfo face, Baseline baseline) {
        boolean ret = super.evaluate(face, baseline);
        if (ret) {
            if (GestureChecks.isNeutralEyesOpen(face, baseline)) {
                ret = true;
                correctFrames++;
            }
            else {
                Log.d("STEP 1", "Neutral: "+face.getSmilingProbability()+" Left: "+face.getLeftEyeOpenProbability()+" Right: "+face.getRightEyeOpenProbability());
                ret = false;
                incorrectFrames++;
            }
        }
        return ret;
    }
}
