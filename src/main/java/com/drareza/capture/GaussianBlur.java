/*
 * Blurs a packed ARGB pixel array with a one-dimensional Gaussian kernel applied twice, once along
 * rows and once along columns. convolvePass writes its output transposed, so a second run with
 * width and height swapped covers the other axis and also restores the original layout. setRadius
 * rebuilds the kernel, so a new radius must be set through it for apply to see the change.
 */
package com.drareza.capture;

public class GaussianBlur extends ConvolutionFilter {

    protected float radius;
    protected Kernel kernel2;

    public GaussianBlur() {
        this(2);
    }

    @Override
    public int[] apply(int[] inPixels, int width, int height) {
        int[] outPixels = new int[width * height];
        int[] tempPixels = new int[width * height];
        // A radius of 0 or less skips both passes and returns the input unchanged.
        if (radius > 0) {
            // the second pass writes the result back into the input pixels
            convolvePass(kernel2, inPixels, tempPixels, width, height, preserveAlpha, preserveAlpha && gammaCorrect, false, CLAMP_EDGES);
            convolvePass(kernel2, tempPixels, inPixels, height, width, preserveAlpha, false, preserveAlpha && gammaCorrect, CLAMP_EDGES);
        }
        return inPixels;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        kernel2 = createKernel(radius);
    }

    public GaussianBlur(float radius) {
        setRadius(radius);
    }

    /**
     * The output pixel for (x, y) is stored at index x * height + y, the transpose of the input;
     * taps with zero weight are not read.
     */
    public static void convolvePass(Kernel k, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, boolean premultiplyAlpha, boolean unpremultiplyAlpha, int edgeAction) {
        float[] matrix = k.getData(null);
        int cols = k.getWidth();
        int cols2 = cols / 2;

        for (int y = 0; y < height; y++) {
            int outIndex = y;
            int ioffset = y * width;
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0, a = 0;
                for (int i = -cols2; i <= cols2; i++) {
                    float f = matrix[cols2 + i];
                    if (f != 0) {
                        int ix = x + i;
                        if (ix < 0) {
                            if (edgeAction == CLAMP_EDGES)
                                ix = 0;
                            else if (edgeAction == WRAP_EDGES)
                                ix = (ix + width) % width;
                        } else if (ix >= width) {
                            if (edgeAction == CLAMP_EDGES)
                                ix = width - 1;
                            else if (edgeAction == WRAP_EDGES)
                                ix = (ix + width) % width;
                        }
                        int rgb = inPixels[ioffset + ix];
                        int pa = (rgb >> 24) & 0xff;
                        int pr = (rgb >> 16) & 0xff;
                        int pg = (rgb >> 8) & 0xff;
                        int pb = rgb & 0xff;
                        if (premultiplyAlpha) {
                            float a2 = pa * (1 / 255.0f);
                            pr *= a2;
                            pg *= a2;
                            pb *= a2;
                        }
                        a += f * pa;
                        r += f * pr;
                        g += f * pg;
                        b += f * pb;
                    }
                }
                // Skipped at 0 to avoid dividing by zero and at 255 because the factor would be 1.
                if (unpremultiplyAlpha && a != 0 && a != 255) {
                    float f = 255.0f / a;
                    r *= f;
                    g *= f;
                    b *= f;
                }
                // Channels are rounded by adding 0.5 before truncation; with alpha off, the output
                // is fully opaque.
                int ia = alpha ? PixelUtils.clamp((int) (a + 0.5)) : 0xff;
                int ir = PixelUtils.clamp((int) (r + 0.5));
                int ig = PixelUtils.clamp((int) (g + 0.5));
                int ib = PixelUtils.clamp((int) (b + 0.5));
                outPixels[outIndex] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
                outIndex += height;
            }
        }
    }

    /**
     * Makes 2 * ceil(radius) + 1 taps with sigma = radius / 3, zeroes taps farther than radius,
     * and scales the sum to 1. For radius 2: five taps, raw weights about 0.011, 0.325, 1, 0.325,
     * 0.011 before the constant divisor, normalized to about 0.007, 0.194, 0.598, 0.194, 0.007.
     * For radius 1.5 the taps at distance 2 exceed 1.5 and become 0.
     */
    public static Kernel createKernel(float radius) {
        int radius2 = (int) Math.ceil(radius);
        int rows = radius2 * 2 + 1;
        float[] matrix = new float[rows];
        float sigma = radius / 3;
        float sigma22 = 2 * sigma * sigma;
        float sigmaPi2 = (float) Math.sqrt(2 * (float) Math.PI * sigma);
        float radius2Squared = radius * radius;
        float total = 0;
        int index = 0;
        for (int row = -radius2; row <= radius2; row++) {
            float distance = row * row;
            if (distance > radius2Squared) {
                matrix[index] = 0;
            } else {
                matrix[index] = (float) Math.exp(-(distance) / sigma22) / sigmaPi2;
            }
            total += matrix[index];
            index++;
        }
        for (int i = 0; i < rows; i++) {
            matrix[i] /= total;
        }
        return new Kernel(rows, 1, matrix);
    }

    @Override
    public String toString() {
        return "Blur/Gaussian Blur...";
    }
}
