/*
 * Supplies a fixed color set to the Bootstrap widget library through its BootstrapBrand interface.
 * The two colors are parsed once in the constructor and returned for the default fill, the default
 * edge and the plain color, while every active, disabled and text color comes back as 0.
 */
package com.drareza.capture;

import android.content.Context;
import android.graphics.Color;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

public class BrandColors2 implements BootstrapBrand {
    private final int primaryColor;
    private final int secondaryColor;

    /**
     * The context argument is not read; both colors come from fixed hex strings, so every instance
     * gives the same values.
     */
    public BrandColors2(Context context) {
        primaryColor = Color.parseColor("#188FBE");
        secondaryColor = Color.parseColor("#2FB7D8");
    }

    @Override
    public int defaultFill(Context context) {
        return primaryColor;
    }

    @Override
    public int defaultEdge(Context context) {
        return secondaryColor;
    }

    @Override
    public int getColor() {
        return primaryColor;
    }

    /**
     * 0 as an ARGB color int is fully transparent black; the same value comes from the six methods
     * below.
     */
    @Override
    public int defaultTextColor(Context context) {
        return 0;
    }

    @Override
    public int activeFill(Context context) {
        return 0;
    }

    @Override
    public int activeEdge(Context context) {
        return 0;
    }

    @Override
    public int activeTextColor(Context context) {
        return 0;
    }

    @Override
    public int disabledFill(Context context) {
        return 0;
    }

    @Override
    public int disabledEdge(Context context) {
        return 0;
    }

    @Override
    public int disabledTextColor(Context context) {
        return 0;
    }


}
