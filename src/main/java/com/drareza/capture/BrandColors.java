/*
 * Supplies a BootstrapBrand whose default edge colour and default and active text colours come
 * from values set on the object, while every other colour query returns 0.
 */
package com.drareza.capture;

import android.content.Context;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

public class BrandColors implements BootstrapBrand {
    /**
     * Boxed so the setters accept null; the getters unbox these fields, which throws
     * NullPointerException if the matching setter was never given a value.
     */
    private Integer edgeColor;
    private Integer textColor;

    public void setEdgeColor(Integer edgeColor) {
        this.edgeColor = edgeColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public int activeEdge(Context context) {
        return 0;
    }

    @Override
    public int disabledEdge(Context context) {
        return 0;
    }

    @Override
    public int activeFill(Context context) {
        return 0;
    }

    @Override
    public int disabledFill(Context context) {
        return 0;
    }

    @Override
    public int activeTextColor(Context context) {
        return textColor;
    }

    @Override
    public int disabledTextColor(Context context) {
        return 0;
    }

    @Override
    public int defaultFill(Context context) {
        return 0;
    }

    @Override
    public int defaultEdge(Context context) {
        return edgeColor;
    }

    @Override
    public int defaultTextColor(Context context) {
        return textColor;
    }
}
