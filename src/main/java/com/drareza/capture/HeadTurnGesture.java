package com.drareza.capture;

import com.drareza.vuonboardingsdk.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Head turn to one side. Once the head turns that way, each frame counts as correct while it stays
 * turned and its yaw has not jumped more than the allowed angle from the previous frame. The
 * gesture is valid only if the turn reached the minimum angle and never jumped too far.
 */
public class HeadTurnGesture extends Gesture implements Detector {
    private final TurnDirection direction;
    private final int minAngle;
    private final int maxAngleJumpAllowed;
    private final Set<Integer> angles = new HashSet<>();
    private int maxAngleReached;
    private int maxAngleJump;
    private Integer lastAngle;

    public HeadTurnGesture(String text, TurnDirection direction, int minAngle, int maxAngleJump, String helpText) {
        // Same 3 to 4 seconds and 60% of correct frames the other gestures default to.
        super(text, direction == TurnDirection.Left ? "SML" : "SMR",
                direction == TurnDirection.Left ? R.drawable.gesture_movefaceleft : R.drawable.gesture_movefaceright,
                3, 4, 60, helpText);
        this.direction = direction;
        this.minAngle = minAngle;
        this.maxAngleJumpAllowed = maxAngleJump;
        instructionResId = R.raw.instruction_move_face;
    }

    @Override
    public void start() {
        super.start();
        angles.clear();
        maxAngleReached = 0;
        maxAngleJump = 0;
        lastAngle = null;
    }

    @Override
    public boolean evaluate(FaceInfo face, Baseline baseline) {
        boolean ret = super.evaluate(face, baseline);
        if (ret) {
            int angle = Math.round(Math.abs(face.getEulerY()));
            if (lastAngle != null) {
                maxAngleJump = Math.max(maxAngleJump, Math.abs(angle - lastAngle));
            }
            lastAngle = angle;
            angles.add(angle);

            boolean turned = direction == TurnDirection.Left ? GestureChecks.isHeadTurnedLeft(face) : GestureChecks.isHeadTurnedRight(face);
            if (turned) {
                maxAngleReached = Math.max(maxAngleReached, angle);
            }
            ret = turned && maxAngleJump <= maxAngleJumpAllowed;
            if (ret) {
                correctFrames++;
            } else {
                incorrectFrames++;
            }
        }
        return ret;
    }

    @Override
    public GestureStatus getFrameStatus() {
        if (maxAngleReached < minAngle || maxAngleJump > maxAngleJumpAllowed) {
            return GestureStatus.Invalid;
        }
        return super.getFrameStatus();
    }

    public int getMaxAngleJump() {
        return maxAngleJump;
    }

    public int getMaxAngleReached() {
        return maxAngleReached;
    }

    public int getUniqueAngles() {
        return angles.size();
    }
}
