package com.drareza.capture;

import android.graphics.Bitmap;

public abstract class BlurDetector {
    /**
     * 4-neighbour Laplacian: 0 on flat areas, large across sharp edges.
     */
    private static final float[] LAPLACIAN = {
            0, 1, 0,
            1, -4, 1,
            0, 1, 0
    };

    /**
     * Sharpness is the variance of the Laplacian of the grey image; below threshold the image
     * counts as blurred. With denoise the grey image is first smoothed (Gaussian, radius 1) so
     * sensor noise does not pass for detail. The convolution clamps at 0, so each edge counts by
     * its bright side only.
     */
    public static boolean isBlurred(Bitmap bitmap, int threshold, boolean denoise) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new GrayscaleFilter().apply(pixels, width, height);
        if (denoise) {
            gray = new GaussianBlur(1).apply(gray, width, height);
        }
        int[] edges = new ConvolutionFilter(LAPLACIAN).apply(gray, width, height);

        double sum = 0;
        double sumOfSquares = 0;
        for (int pixel : edges) {
            int value = pixel & 0xff;
            sum += value;
            sumOfSquares += value * value;
        }
        double mean = sum / edges.length;
        double variance = sumOfSquares / edges.length - mean * mean;
        return variance < threshold;
    }
}
