package com.prirevio.common;

import android.content.Context;
import android.util.TypedValue;

public class UiUtils {

    /**
     * Converts density-independent pixels to pixels for the context's display.
     */
    public static int dpTopx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
