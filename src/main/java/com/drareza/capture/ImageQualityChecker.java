package com.drareza.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public abstract class ImageQualityChecker {

    /**
     * A camera frame converted to ARGB, to be copied into a bitmap of the frame's size.
     */
    public static class RgbFrame {
        private final int[] pixels;
        private final int width;
        private final int height;

        RgbFrame(int[] pixels, int width, int height) {
            this.pixels = pixels;
            this.width = width;
            this.height = height;
        }

        public void copyTo(Bitmap bitmap) {
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
    }

    /**
     * Converts an NV21 preview frame, as the old camera API delivers it.
     */
    public static RgbFrame convertFrame(Context context, int width, int height, byte[] nv21) {
        return new RgbFrame(YuvConverter.nv21ToArgb(nv21, width, height), width, height);
    }

    public static RgbFrame preprocessFrame(Context context, int width, int height, byte[] nv21) {
        return convertFrame(context, width, height, nv21);
    }

    public static RgbFrame toBitmap(Context context, int width, int height, byte[] nv21) {
        return convertFrame(context, width, height, nv21);
    }

    /**
     * Dark when the mean luma (0-255) is below threshold.
     */
    public static boolean isDark(Bitmap bitmap, int threshold) {
        return ImageTransforms.averageBrightness(bitmap) < threshold;
    }

    /**
     * Glared when more than threshold percent of the pixels are near white (luma 250 or more).
     */
    public static boolean isGlared(Bitmap bitmap, int threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int saturated = 0;
        for (int pixel : pixels) {
            if (ImageTransforms.luma(pixel) >= 250) saturated++;
        }
        return saturated * 100L > (long) threshold * pixels.length;
    }

    /**
     * Null for a null or undecodable string.
     */
    public static Bitmap decodeBase64(String base64) {
        if (base64 == null) return null;
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap decodeBase64Image(String base64) {
        return decodeBase64(base64);
    }

    /**
     * Levels a tilted face: turns the image clockwise by the face's roll (Euler Z) in degrees.
     */
    public static Bitmap deskew(Bitmap bitmap, float roll) {
        return ImageTransforms.rotate(bitmap, roll);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        return ImageTransforms.rotate(bitmap, degrees);
    }

    public static Drawable createTintedDrawable(int drawableRes, int color, Context context) {
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
