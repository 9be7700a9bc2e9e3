/*
 * Adds no behaviour to BootstrapProgressBar; the two-argument constructor lets layout XML inflate
 * it with its attributes.
 */
package com.drareza.vuonboardingsdk.customs;

import android.content.Context;
import android.util.AttributeSet;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;

/**
 * The selfie screen's horizontal progress bar.
 */
public class CustomBootstrapProgressBar extends BootstrapProgressBar {

    public CustomBootstrapProgressBar(Context context) {
        super(context);
    }

    public CustomBootstrapProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
