package com.drareza.vuonboardingsdk.document;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Once the time runs out, focuses the document camera on the middle of the screen, as a tap there
 * would, so the first frames are sharp without the user touching the screen.
 */
class FocusTimer extends CountDownTimer {
    private final DocumentActivity activity;

    FocusTimer(DocumentActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        View screen = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        MotionEvent center = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, screen.getWidth() / 2f, screen.getHeight() / 2f, 0);
        activity.onFocusTouch(center);
        center.recycle();
    }
}
