package com.drareza.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * A camera that can focus where the user touched the given view.
 */
public interface CameraTouchFocus {
    void onTouch(MotionEvent event, View view);
}
