package com.drareza.capture;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public abstract class ThemeHelper {
    /**
     * Applies the colour resource as the screen's primary colour.
     */
    public static void applyTheme(Activity activity, int colorRes) {
        applyPrimaryColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * The primary colour shows in the status bar.
     */
    public static void applyPrimaryColor(Activity activity, int color) {
        StatusBarHelper.setStatusBarColor(activity, color);
    }
}
