/*
 * Builds the gesture steps for a capture session from Intent extras, falling back to built-in
 * defaults for texts, durations and pass scores. createGestureSequence asks createRandomGestures
 * for a random subset of the enabled wink, eyes-closed and smile steps, shuffles it, and appends a
 * head-turn step at the end unless that step is disabled. createNeutralGesture builds the separate
 * neutral step and reads its extras by literal key names rather than by resource strings.
 */
package com.drareza.capture;

import android.app.Activity;
import android.content.Intent;

import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GestureFactory {

    private static EyesClosedStep createEyesClosedGesture(Activity activity, Intent intent) {
        String text = OnboardingUtils.getIntentString(intent, "Cierre los ojos", activity.getString(R.string.CLOSE_EYES_MESSAGE), activity.getString(R.string.CLOSE_EYES_TEXT));
        String helpText = OnboardingUtils.getIntentString(intent, "Mantener los ojos cerrados hasta escuchar el sonido.", activity.getString(R.string.CLOSE_EYES_HELP_MESSAGE), activity.getString(R.string.CLOSE_EYES_HELP_TEXT));
        // The seconds go unchecked to the gesture constructor, which needs maxSeconds to be at
        // least minSeconds; the defaults give a hold of 3 to 4 seconds.
        int minSeconds = intent.getIntExtra(activity.getString(R.string.EYES_CLOSED_MIN_SECONDS), 3);
        int maxSeconds = intent.getIntExtra(activity.getString(R.string.EYES_CLOSED_MAX_SECONDS), 4);
        int minimumScore = clampMinimumScore(intent.getIntExtra(activity.getString(R.string.EYES_CLOSED_MINIMUM_SCORE), 60));
        return new EyesClosedStep(text, minSeconds, maxSeconds, minimumScore, helpText);
    }

    private static HeadTurnGesture createHeadTurnGesture(Activity activity, Intent intent) {
        String leftText = OnboardingUtils.getIntentString(intent, "Mirá tu hombro izquierdo", activity.getString(R.string.MOVE_FACE_TO_LEFT_MESSAGE), activity.getString(R.string.MOVE_FACE_TO_LEFT_TEXT));
        String rightText = OnboardingUtils.getIntentString(intent, "Mirá tu hombro derecho", activity.getString(R.string.MOVE_FACE_TO_RIGHT_MESSAGE), activity.getString(R.string.MOVE_FACE_TO_RIGHT_TEXT));
        String helpText = OnboardingUtils.getIntentString(intent, "Girar la cara lentamente hacia los hombros.", activity.getString(R.string.MOVE_FACE_HELP_MESSAGE), activity.getString(R.string.MOVE_FACE_HELP_TEXT));
        int minAngle = intent.getIntExtra(activity.getString(R.string.MINIMUM_ANGLE), 22);
        int maxAngleJump = intent.getIntExtra(activity.getString(R.string.MAX_ANGLE_JUMP_ALLOWED), 30);
        // Math.round of a value in [0, 1) yields 0 or 1, which indexes Right or Left in
        // TurnDirection's declared order with roughly even odds; the text shown matches the chosen
        // side.
        TurnDirection randomDirection = TurnDirection.values()[(int) Math.round(Math.random())];
        return new HeadTurnGesture(randomDirection.equals(TurnDirection.Left) ? leftText : rightText, randomDirection, minAngle, maxAngleJump, helpText);
    }

    private static SmileStep createSmileGesture(Activity activity, Intent intent) {
        String text = OnboardingUtils.getIntentString(intent, "Sonria", activity.getString(R.string.SMILE_MESSAGE), activity.getString(R.string.SMILE_TEXT));
        String helpText = OnboardingUtils.getIntentString(intent, "Sonreir mostrando los dientes.", activity.getString(R.string.SMILE_HELP_MESSAGE), activity.getString(R.string.SMILE_HELP_TEXT));
        int minSeconds = intent.getIntExtra(activity.getString(R.string.SMILE_MIN_SECONDS), 3);
        int maxSeconds = intent.getIntExtra(activity.getString(R.string.SMILE_MAX_SECONDS), 4);
        int minimumScore = clampMinimumScore(intent.getIntExtra(activity.getString(R.string.SMILE_MINIMUM_SCORE), 60));
        return new SmileStep(text, minSeconds, maxSeconds, minimumScore, helpText);
    }

    private static WinkGesture createWinkGesture(Activity activity, Intent intent) {
        String text = OnboardingUtils.getIntentString(intent, "Guiñe un ojo", activity.getString(R.string.WINK_EYE_MESSAGE), activity.getString(R.string.WINK_EYE_TEXT));
        String helpText = OnboardingUtils.getIntentString(intent, "Mantener el ojo cerrado hasta escuchar el sonido.", activity.getString(R.string.WINK_HELP_MESSAGE), activity.getString(R.string.WINK_HELP_TEXT));
        int minSeconds = intent.getIntExtra(activity.getString(R.string.WINK_MIN_SECONDS), 3);
        int maxSeconds = intent.getIntExtra(activity.getString(R.string.WINK_MAX_SECONDS), 4);
        int minimumScore = clampMinimumScore(intent.getIntExtra(activity.getString(R.string.WINK_MINIMUM_SCORE), 60));
        return new WinkGesture(text, minSeconds, maxSeconds, minimumScore, helpText);
    }

    public static List createGestureSequence(Activity activity, Intent intent) {
        // The default count is 3, and a count of zero returns an empty list with no gestures.
        int gestureCount = intent.getIntExtra(activity.getString(R.string.GESTURES_AMOUNT), 3);
        List sequence = new ArrayList();

        if (gestureCount != 0) {
            boolean disabledFaceMove = intent.getBooleanExtra(activity.getString(R.string.DISABLE_FACE_MOVE_GESTURE), false);

            // Any other value is clamped into the range 1 to 4, so -2 becomes 1 and 7 becomes 4.
            if (gestureCount < 1) {
                gestureCount = 1;
            } else if (gestureCount > 4) {
                gestureCount = 4;
            }

            int totalGestures = gestureCount;

            // One slot is kept for the head turn: a count of 3 yields 2 random steps plus the head
            // turn, and a count of 1 yields only the head turn.
            if (!disabledFaceMove) {
                totalGestures--;
            }

            sequence = createRandomGestures(activity, intent, totalGestures);

            // The shuffle happens before the head turn is added, so when the head turn is present
            // it is always the last step.
            Collections.shuffle(sequence);

            if (!disabledFaceMove) {
                sequence.add(sequence.size(), createHeadTurnGesture(activity, intent));
            }
        }

        return sequence;
    }

    public static NeutralStep createNeutralGesture(Intent intent) {
        // The defaults give a neutral hold of 5 to 8 seconds, and no minimum score is passed for
        // this step.
        int minSeconds = intent.getIntExtra("neutralMinSeconds", 5);
        int maxSeconds = intent.getIntExtra("neutralMaxSeconds", 8);
        // An empty extra is treated the same as a missing one.
        String text = firstNonEmpty(intent.getStringExtra("neutralText"), "Ubique su rostro dentro de la silueta para comenzar");
        String helpText = firstNonEmpty(intent.getStringExtra("neutralHelpText"), "Al ubicar tu rostro en el circulo mira\u0301 serio la ca\u0301mara.");

        return new NeutralStep(text, minSeconds, maxSeconds, helpText);
    }

    private static List createRandomGestures(Activity activity, Intent intent, int amount) {
        List randomSequence = new ArrayList();

        if (amount > 0) {
            List gestures = new ArrayList();

            // Each disable flag removes its gesture from the candidates; with all three disabled,
            // the result is empty.
            if (!intent.getBooleanExtra(activity.getString(R.string.DISABLE_WINK_GESTURE), false)) {
                gestures.add(createWinkGesture(activity, intent));
            }
            if (!intent.getBooleanExtra(activity.getString(R.string.DISABLE_EYES_CLOSED_GESTURE), false)) {
                gestures.add(createEyesClosedGesture(activity, intent));
            }
            if (!intent.getBooleanExtra(activity.getString(R.string.DISABLE_SMILE_GESTURE), false)) {
                gestures.add(createSmileGesture(activity, intent));
            }

            if (gestures.size() > 0) {
                // count is the total weight of all candidates and sets the upper end of the random
                // draw.
                double count = 0;

                for (Detector gesture : (List<Detector>) gestures) {
                    count += gesture.getWeight();
                }

                // Weighted random pick until every available gesture has been added once
                while (randomSequence.size() != gestures.size()) {
                    int index = -1;
                    // Roulette-wheel selection subtracts the weights in order until the draw
                    // reaches 0 or below. With weights of 50 and 100 (total 150), a draw of 70
                    // becomes 20 after the first weight and -80 after the second, giving index 1.
                    // The draw is always below the total, so with positive weights some index is
                    // always found.
                    double random = count * Math.random();

                    for (int i = 0; i < gestures.size(); i++) {
                        random -= ((Detector) gestures.get(i)).getWeight();

                        if (random <= 0) {
                            index = i;
                            break;
                        }
                    }

                    // A repeat pick of a gesture already chosen is skipped, so the loop keeps
                    // drawing until every candidate has been taken once.
                    if (!randomSequence.contains(gestures.get(index))) {
                        randomSequence.add((Detector) gestures.get(index));
                    }
                }
            }

            // This shuffle sets the final order, and the trimming below then removes elements from
            // the front until amount remain.
            Collections.shuffle(randomSequence);

            // If amount exceeds the number of candidates, nothing is removed and fewer steps than
            // requested are returned.
            while (randomSequence.size() > amount) {
                randomSequence.remove(0);
            }
        }
        return randomSequence;
    }

    private static String firstNonEmpty(String value, String fallback) {
        if (value != null && !value.equals("")) {
            return value;
        }
        return fallback;
    }

    private static int clampMinimumScore(int value) {
        // Out-of-range scores are replaced by 50 rather than clamped to the nearest bound: 0 and
        // 150 both become 50, while 75 stays 75.
        if (value < 1 || value > 100) {
            return 50;
        }
        return value;
    }
}
