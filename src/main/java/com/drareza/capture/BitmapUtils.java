package com.drareza.capture;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public abstract class BitmapUtils {
    private static final int DEFAULT_QUALITY = 90;

    /**
     * JPEG at the given quality (0-100), as Base64 without line breaks.
     */
    public static String encodeBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String encodeBase64(Bitmap bitmap) {
        return encodeBase64(bitmap, DEFAULT_QUALITY);
    }

    public static String encodeToBase64(Bitmap bitmap) {
        return encodeBase64(bitmap);
    }

    public static String toBase64(Bitmap bitmap) {
        return encodeBase64(bitmap);
    }

    public static String bitmapToString(Bitmap bitmap) {
        return encodeBase64(bitmap);
    }

    /**
     * Rotates clockwise by quarter turns (a Surface.ROTATION_* value), e.g. 1 is 90 degrees.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int quarterTurns) {
        return ImageTransforms.rotate(bitmap, quarterTurns * 90);
    }

    /**
     * Scales to the given width, keeping the aspect ratio.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap resizeToWidth(Bitmap bitmap, int width) {
        return scaleToWidth(bitmap, width);
    }

    public static Bitmap scale(Bitmap bitmap, int width) {
        return scaleToWidth(bitmap, width);
    }

    /**
     * An immutable ARGB_8888 copy, independent of the frame it came from.
     */
    public static Bitmap toOutputBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
