package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public abstract class ImageTransforms {

    /**
     * Rotates clockwise by the given degrees; the result grows to hold the rotated corners.
     */
    public static Bitmap rotate(Bitmap source, float degrees) {
        if (degrees % 360 == 0) return source;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Mean luma (0.299 R + 0.587 G + 0.114 B) over all pixels, 0 (black) to 255 (white).
     */
    public static int averageBrightness(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        long total = 0;
        for (int pixel : pixels) {
            total += luma(pixel);
        }
        return pixels.length == 0 ? 0 : (int) (total / pixels.length);
    }

    static int luma(int pixel) {
        return (299 * ((pixel >> 16) & 0xff) + 587 * ((pixel >> 8) & 0xff) + 114 * (pixel & 0xff)) / 1000;
    }

    /**
     * Maps source frame coordinates to a destination of the given size: the frame is turned by
     * rotation degrees (a multiple of 90) about its centre, then scaled to fill the destination.
     * With keepAspect one scale serves both axes, the larger of the two, so the frame covers the
     * destination and overflows it on one axis.
     */
    public static Matrix createTransform(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                         int rotation, boolean keepAspect) {
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate(rotation);
        }
        boolean transpose = (Math.abs(rotation) + 90) % 180 == 0;
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;
        if (inWidth != dstWidth || inHeight != dstHeight) {
            float scaleX = dstWidth / (float) inWidth;
            float scaleY = dstHeight / (float) inHeight;
            if (keepAspect) {
                float scale = Math.max(scaleX, scaleY);
                matrix.postScale(scale, scale);
            } else {
                matrix.postScale(scaleX, scaleY);
            }
        }
        if (rotation != 0) {
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }
        return matrix;
    }
}
