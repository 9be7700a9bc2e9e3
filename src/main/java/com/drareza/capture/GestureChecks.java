/*
 * Stateless threshold tests on FaceInfo values, which gestures use to decide whether a face shows
 * a pose. Absolute tests compare against fixed probabilities or head angles. Relative tests
 * compare against a Baseline of averaged neutral frames built by buildBaseline, so each user's
 * resting face sets the reference.
 */
package com.drareza.capture;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class GestureChecks {

    public static Baseline buildBaseline(List pointers) {
        // A null list or fewer than ten faces gives null, so callers must keep collecting frames
        // until a baseline exists.
        if (pointers != null && pointers.size() >= 10) {
            List pointerSubset = new ArrayList();

            for (FaceInfo face : (List<FaceInfo>) pointers) {
                // A frame counts as neutral when its smile probability is above 0 and below 0.3,
                // both eyes are at 0.6 or more, and head yaw lies strictly between -10 and 10.
                if (!GestureChecks.isSmiling(face) && GestureChecks.isRightEyeOpen(face) && GestureChecks.isLeftEyeOpen(face) && !GestureChecks.isHeadTurnedLeft(face) && !GestureChecks.isHeadTurnedRight(face) && face.getSmilingProbability() > 0) {
                    pointerSubset.add(face);
                }
            }

            // Ten neutral frames are also needed after filtering; for example, 15 frames with only
            // 9 passing still give null.
            if (pointerSubset.size() < 10) {
                return null;
            }

            float leftEye = 0;
            float rightEye = 0;
            float smilePercentage = 0;

            for (FaceInfo face : (List<FaceInfo>) pointerSubset) {
                smilePercentage += face.getSmilingProbability();
                rightEye += face.getRightEyeOpenProbability();
                leftEye += face.getLeftEyeOpenProbability();
            }

            // Each value is the plain mean of the kept frames, passed in the order smile, right
            // eye, left eye: smile values that sum to 1.5 over 10 frames give 0.15.
            return new Baseline(
                    smilePercentage / pointerSubset.size(),
                    rightEye / pointerSubset.size(),
                    leftEye / pointerSubset.size()
            );
        }

        return null;
    }

    public static boolean isHeadTurnedLeft(FaceInfo face) {
        // A yaw of 10 degrees or more counts as turned left; isHeadTurnedRight mirrors this at -10
        // or less, so the zone in between counts as neither.
        return face.getEulerY() >= 10;
    }

    public static boolean isLeftEyeOpening(FaceInfo face, Baseline baseline) {
        // An eye counts as open relative to the baseline with 0.4 of slack: a baseline of 0.9
        // accepts 0.5 or more. Each call also writes a debug log line.
        boolean isOpening = face.getLeftEyeOpenProbability() >= baseline.getLeftEyeOpenProbability() - .4;
        Log.d("OPEN_EYE", String.format("Left | Current: %s | Initial: %s | isopening %s", face.getLeftEyeOpenProbability(), baseline.getLeftEyeOpenProbability(), isOpening));

        return isOpening;
    }

    public static boolean isLeftEyeOpen(FaceInfo face) {
        return face.getLeftEyeOpenProbability() >= .6;
    }

    public static boolean isRightEyeOpen(FaceInfo face) {
        return face.getRightEyeOpenProbability() >= .6;
    }

    public static boolean isSmiling(FaceInfo face) {
        return face.getSmilingProbability() >= .3;
    }

    public static boolean isNeutralEyesOpen(FaceInfo face, Baseline baseline) {
        return !isSmilingRelative(face, baseline) && isRightEyeOpening(face, baseline) && isLeftEyeOpening(face, baseline);
    }

    public static boolean isRightEyeOpening(FaceInfo face, Baseline baseline) {
        boolean isOpening = face.getRightEyeOpenProbability() >= baseline.getRightEyeOpenProbability() - .4;
        Log.d("OPEN_EYE", String.format("Right | Current: %s | Initial: %s | isopening %s", face.getRightEyeOpenProbability(), baseline.getRightEyeOpenProbability(), isOpening));

        return isOpening;
    }

    public static boolean isSmilingRelative(FaceInfo face, Baseline baseline) {
        // Smiling means at least 0.1 above the neutral average: a baseline of 0.15 needs 0.25 or
        // more.
        return face.getSmilingProbability() >= baseline.getSmilingProbability() + .1;
    }

    public static boolean isOneEyeOpening(FaceInfo face, Baseline baseline) {
        // True when exactly one eye passes the relative open test, which is an exclusive or of the
        // two results.
        return GestureChecks.isLeftEyeOpening(face, baseline) && !GestureChecks.isRightEyeOpening(face, baseline) || GestureChecks.isRightEyeOpening(face, baseline) && !GestureChecks.isLeftEyeOpening(face, baseline);
    }

    public static String[] getInvalidGestureMessages(List gestures) {
        List messages = new ArrayList();

        for (Detector gesture : (List<Detector>) gestures) {
            // The neutral step is never reported. A gesture with no counted frames is Invalid
            // through getFrameStatus, so its message is added. Each element must be a Detector, or
            // the cast fails.
            if (!gesture.getClass().equals(NeutralStep.class) && gesture.getFrameStatus().equals(GestureStatus.Invalid)) {
                messages.add(gesture.getMessage());
            }
        }

        return (String[]) messages.toArray(new String[0]);
    }

    public static boolean isHeadTurnedRight(FaceInfo face) {
        return face.getEulerY() <= -10;
    }

    public static boolean isBothEyesClosed(FaceInfo face, Baseline baseline) {
        // Both eyes must fall below their baseline minus 0.4, so with baselines of 0.9 both need
        // values under 0.5.
        return !GestureChecks.isRightEyeOpening(face, baseline) && !GestureChecks.isLeftEyeOpening(face, baseline);
    }

    public static boolean isFaceInsideFrame(FaceInfo face) {
        // Coordinates are rounded up to whole pixels before the integer arithmetic below.
        int x = (int) Math.ceil(face.getPosition().x);
        // A box top above the image gives a negative offset.
        int y = (int) Math.ceil(face.getPosition().y);
        int width = (int) Math.ceil(face.getWidth());
        int height = (int) Math.ceil(face.getHeight());

        // Inner part of the face box, checked against margins of a 640x480 frame
        int reducedX = x + (width / 4);
        int reducedY = y + (height * 3 / 8);
        int nowWidth = width / 2;
        int nowHeight = height / 2;

        int frameWidth = 640;
        int frameHeight = 480;

        boolean bool1 = reducedY + nowHeight < 0.82 * frameWidth;
        boolean bool2 = reducedY > 0.18 * frameWidth;
        boolean bool3 = reducedX > 0.13 * frameHeight;
        boolean bool4 = reducedX + nowWidth < 0.87 * frameHeight;
        return bool4&bool3&bool2&bool1;
    }
}
