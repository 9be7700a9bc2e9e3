package com.drareza.capture;

import android.graphics.Bitmap;

public abstract class ImageMath {

    /**
     * A grey copy of the image for comparisons: shrunk by sampleSize (1 keeps the size), turned
     * grey, then smoothed with a Gaussian of the given radius so sensor noise does not count as a
     * difference.
     */
    public static Bitmap toGrayMatrix(Bitmap source, int sampleSize, int blurRadius) {
        int width = Math.max(1, source.getWidth() / sampleSize);
        int height = Math.max(1, source.getHeight() / sampleSize);
        Bitmap sampled = sampleSize == 1 ? source : Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        sampled.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = new GaussianBlur(blurRadius).apply(new GrayscaleFilter().apply(pixels, width, height), width, height);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Absolute grey-level difference per pixel, as [row][column]; both images must be the same
     * size and already grey.
     */
    public static float[][] difference(Bitmap first, Bitmap second) {
        int width = first.getWidth();
        int height = first.getHeight();
        int[] a = new int[width * height];
        int[] b = new int[width * height];
        first.getPixels(a, 0, width, 0, 0, width, height);
        second.getPixels(b, 0, width, 0, 0, width, height);
        float[][] result = new float[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                result[y][x] = Math.abs((a[y * width + x] & 0xff) - (b[y * width + x] & 0xff));
            }
        }
        return result;
    }

    public static float sum(float[][] matrix) {
        float total = 0;
        for (float[] row : matrix) {
            for (float value : row) {
                total += value;
            }
        }
        return total;
    }
}
