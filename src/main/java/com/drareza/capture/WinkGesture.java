/*
 * Wink step: once the base check sees exactly one eye open, each evaluated frame counts as correct
 * or incorrect. The eye found closed decides the key and image stored with the captured frame. Its
 * weight of 50 makes it a less likely pick than gestures with weight 100.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import com.drareza.vuonboardingsdk.R;

public class WinkGesture extends Gesture implements Detector {

    private TurnDirection direction;

    @Override
    public boolean evaluate(FaceInfo face, Baseline baseline) {

        boolean result;

        result = super.evaluate(face,  baseline);

        if(result) {
            // Left eye open with the right eye not open means the right eye is shut, recorded as
            // Right; the mirror case records Left. Any other frame counts as incorrect and returns
            // false.
            if (GestureChecks.isLeftEyeOpening(face, baseline) && !GestureChecks.isRightEyeOpening(face, baseline)) {
                direction = TurnDirection.Right;
                this.correctFrames++;
            } else if (GestureChecks.isRightEyeOpening(face, baseline) && !GestureChecks.isLeftEyeOpening(face, baseline)) {
                direction = TurnDirection.Left;
                this.correctFrames++;
            } else {
                this.incorrectFrames++;
                result = false;
            }
        }
        return result;
    }

    public WinkGesture(String text, int minSeconds, int maxSeconds, int minimumScore, String helpText) {
        // The image is first picked at random and is replaced by the detected side in storeFrame.
        super(text,  "key_closedEye", TurnDirection.values()[(int) Math.round(Math.random())] ==
                TurnDirection.Left ? R.drawable.gesture_winklefteye : R.drawable.gesture_winkrighteye, minSeconds, maxSeconds, minimumScore, helpText);
        this.instructionResId = R.raw.instruction_wink;
    }

    @Override
    public boolean storeFrame(Bitmap bitmap, FaceInfo face) {
        // If no wink side has been detected yet, direction is null and the left-eye key SBL is
        // used.
        if (this.direction == TurnDirection.Right) {
            this.key = "SBR";
            imageResId = R.drawable.gesture_winkrighteye;
        } else {
            this.key = "SBL";
            imageResId = R.drawable.gesture_winklefteye;
        }

        this.frame = bitmap;
        this.face = face;
        return true;
    }

    @Override
    public int getWeight() {
        return 50;
    }
}
