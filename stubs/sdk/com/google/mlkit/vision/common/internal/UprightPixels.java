// Part of the ML Kit stand-ins (see InputImage): the pixels of an InputImage turned upright by its
// rotation, as the detectors read them.
package com.google.mlkit.vision.common.internal;

import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;

public final class UprightPixels {
    public final int width;
    public final int height;
    /** ARGB pixels, row by row. */
    public final int[] pixels;

    private UprightPixels(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public static UprightPixels upright(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int rotation = image.getRotationDegrees();
        if (rotation == 0) return new UprightPixels(w, h, src);
        boolean swap = rotation == 90 || rotation == 270;
        int ow = swap ? h : w, oh = swap ? w : h;
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx, ny;
                if (rotation == 90) { nx = h - 1 - y; ny = x; }
                else if (rotation == 180) { nx = w - 1 - x; ny = h - 1 - y; }
                else { nx = y; ny = w - 1 - x; }
                out[ny * ow + nx] = src[y * w + x];
            }
        }
        return new UprightPixels(ow, oh, out);
    }
}
