/*
 * Convolves packed ARGB pixel arrays with a Kernel, computing one weighted sum per channel for
 * each output pixel. apply copies the caller's pixels, optionally premultiplies alpha, runs
 * convolve and reverses the premultiplication on the result. convolve chooses a single-row,
 * single-column or full 2D loop from the kernel's shape. Coordinates outside the image are clamped
 * or wrapped according to the edge mode.
 */
package com.drareza.capture;

public class ConvolutionFilter {
    /**
     * Edge modes passed to the convolve methods; CLAMP_EDGES and WRAP_EDGES hold the same values.
     */
    public static int EDGE_CLAMP = 1;
    public static int EDGE_WRAP = 2;
    public static int CLAMP_EDGES = EDGE_CLAMP, WRAP_EDGES = EDGE_WRAP;
    /**
     * Passed as the alpha argument: true convolves the alpha channel like the colours, false
     * writes an opaque 0xff alpha.
     */
    protected boolean preserveAlpha = true;
    /**
     * When true, apply premultiplies alpha before convolving and unpremultiplies afterwards.
     */
    protected boolean gammaCorrect = true;
    private int edgeMode = EDGE_CLAMP;

    protected Kernel kernel;

    /**
     * Uses an all-zero 3x3 kernel, so every weighted sum is 0 until kernel is replaced.
     */
    public ConvolutionFilter() {
        this(
                new float[]{
                        0, 0, 0,
                        0, 0, 0,
                        0, 0, 0
                });
    }

    public static void convolveHorizontal(
            Kernel kernel,
            int[] inPixels,
            int[] outPixels,
            int width,
            int height,
            boolean alpha,
            int edgeMode) {
        // Reached when the kernel width is 1. The kernel's getHeight() values are laid along the
        // row and centred on x, so a 3-tap kernel reads x - 1, x and x + 1.
        float[] matrix = kernel.getData(null);
        int cols = kernel.getHeight();
        int cols2 = cols / 2;

        for (int y = 0; y < height; y++) {
            int index = y * width;

            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0, a = 0;

                for (int col = -cols2; col <= cols2; col++) {
                    float f = matrix[cols2 + col];

                    if (f != 0) {
                        int ix = x + col;
                        // Clamping repeats the first or last pixel of the row, while wrapping
                        // takes it from the other end: x = -1 in a 100-pixel row reads x = 99.
                        if (ix < 0) {
                            if (edgeMode == EDGE_CLAMP)
                                ix = 0;
                            else if (edgeMode == EDGE_WRAP)
                                ix = (ix + width) % width;
                        } else if (ix >= width) {
                            if (edgeMode == EDGE_CLAMP)
                                ix = width - 1;
                            else if (edgeMode == EDGE_WRAP)
                                ix = (ix + width) % width;
                        }
                        int rgb = inPixels[index + ix];
                        a += f * ((rgb >> 24) & 0xff);
                        r += f * ((rgb >> 16) & 0xff);
                        g += f * ((rgb >> 8) & 0xff);
                        b += f * (rgb & 0xff);
                    }
                }
                // Adding 0.5 before the int cast rounds non-negative sums to the nearest value,
                // and ColorClamp.clamp limits each channel before it is packed back into ARGB.
                int ia = alpha ? ColorClamp.clamp((int) (a + 0.5)) : 0xff;
                int ir = ColorClamp.clamp((int) (r + 0.5));
                int ig = ColorClamp.clamp((int) (g + 0.5));
                int ib = ColorClamp.clamp((int) (b + 0.5));
                outPixels[index + x] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
            }
        }
    }

    /**
     * Writes outputs in row-major order through a running index and reads the kernel row by row,
     * with getHeight() entries per row.
     */
    public static void convolve2D(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edgeMode)
    {
        int index = 0;
        float[] matrix = kernel.getData(null);
        int rows = kernel.getWidth();
        int cols = kernel.getHeight();
        int rows2 = rows/2;
        int cols2 = cols/2;

        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                float a = 0, r = 0, g = 0, b = 0;

                for (int row = -rows2;row <= rows2; row++)
                {
                    int iy = y+row;
                    int ioffset;

                    if (0 <= iy && iy < height)
                    {
                        ioffset = iy*width;
                    }
                    else if (edgeMode == EDGE_CLAMP)
                    {
                        ioffset = y*width;
                    }
                    else if (edgeMode == EDGE_WRAP)
                    {
                        ioffset = ((iy+height) % height)*width;
                    }
                    else
                    {
                        continue;
                    }

                    // Index of the kernel's centre column in the current row: for a 3x3 kernel,
                    // row -1 gives 1, so col -1 reads matrix[0], and row 1, col 1 reads matrix[8].
                    int moffset = cols*(row+rows2)+cols2;

                    for (int col = -cols2; col <= cols2; col++)
                    {
                        float f = matrix[moffset+col];

                        if (f != 0)
                        {
                            int ix = x+col;
                            if (!(0 <= ix && ix < width))
                            {
                                if (edgeMode == EDGE_CLAMP)
                                {
                                    ix = x;
                                }
                                else if (edgeMode == EDGE_WRAP)
                                {
                                    ix = (ix+width) % width;
                                }
                                else
                                {
                                    continue;
                                }
                            }
                            int rgb = inPixels[ioffset+ix];
                            a += f * ((rgb >> 24) & 0xff);
                            r += f * ((rgb >> 16) & 0xff);
                            g += f * ((rgb >> 8) & 0xff);
                            b += f * (rgb & 0xff);
                        }
                    }
                }
                // Example: three taps of 1/3 over red values 90, 120 and 150 sum to 120, which
                // rounds to 120.
                int ia = alpha ? ColorClamp.clamp((int)(a+0.5)) : 0xff;
                int ir = ColorClamp.clamp((int)(r+0.5));
                int ig = ColorClamp.clamp((int)(g+0.5));
                int ib = ColorClamp.clamp((int)(b+0.5));
                outPixels[index++] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
            }
        }
    }

    public static void convolveVertical(
            Kernel kernel,
            int[] inPixels,
            int[] outPixels,
            int width,
            int height,
            boolean alpha,
            int edgeMode) {
        // Reached when the kernel height is 1. The kernel's getWidth() values are laid down the
        // column and centred on y, and index steps by width to move down one row.
        float[] matrix = kernel.getData(null);
        int rows = kernel.getWidth();
        int rows2 = rows / 2;

        for (int x = 0; x < width; x++) {
            int index = x;
            for (int y = 0; y < height; y++) {
                float r = 0, g = 0, b = 0, a = 0;

                for (int row = -rows2; row <= rows2; row++) {
                    int iy = y + row;
                    int offset;
                    // Clamping reuses the top or bottom row; wrapping takes the row from the
                    // opposite end.
                    if (iy < 0) {
                        if (edgeMode == EDGE_CLAMP)
                            offset = 0;
                        else if (edgeMode == EDGE_WRAP)
                            offset = ((iy + height) % height) * width;
                        else
                            offset = iy * width;
                    } else if (iy >= height) {
                        if (edgeMode == EDGE_CLAMP)
                            offset = (height - 1) * width;
                        else if (edgeMode == EDGE_WRAP)
                            offset = ((iy + height) % height) * width;
                        else
                            offset = iy * width;
                    } else {
                        offset = iy * width;
                    }

                    float f = matrix[row + rows2];

                    if (f != 0) {
                        int rgb = inPixels[offset + x];
                        a += f * ((rgb >> 24) & 0xff);
                        r += f * ((rgb >> 16) & 0xff);
                        g += f * ((rgb >> 8) & 0xff);
                        b += f * (rgb & 0xff);
                    }
                }
                int ia = alpha ? ColorClamp.clamp((int) (a + 0.5)) : 0xff;
                int ir = ColorClamp.clamp((int) (r + 0.5));
                int ig = ColorClamp.clamp((int) (g + 0.5));
                int ib = ColorClamp.clamp((int) (b + 0.5));
                outPixels[index] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
                index += width;
            }
        }
    }

    /**
     * Works on a copy, so premultiplying never alters the caller's array; inPixels must hold at
     * least width * height values, and the result is a new array.
     */
    public int[] apply(int[] inPixels, int width, int height) {
        int[] outPixels = new int[width * height];
        int[] pixels = new int[outPixels.length];
        System.arraycopy(inPixels, 0, pixels, 0, pixels.length);
        if (gammaCorrect)
            AlphaConverter.premultiplyAlpha(pixels, 0, pixels.length);
        convolve(kernel, pixels, outPixels, width, height, preserveAlpha, edgeMode);
        if (gammaCorrect)
            AlphaConverter.unpremultiplyAlpha(outPixels, 0, outPixels.length);
        return outPixels;
    }

    public ConvolutionFilter(float[] matrix) {
        this(new Kernel(3, 3, matrix));
    }

    public ConvolutionFilter(Kernel kernel) {
        this.kernel = kernel;
    }

    /**
     * A kernel that is both 1 wide and 1 tall takes the first branch.
     */
    public static void convolve(
            Kernel kernel,
            int[] inPixels,
            int[] outPixels,
            int width,
            int height,
            boolean alpha,
            int edgeMode) {
        if (kernel.getWidth() == 1)
            convolveHorizontal(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
        else if (kernel.getHeight() == 1)
            convolveVertical(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
        else
            convolve2D(kernel, inPixels, outPixels, width, height, alpha, edgeMode);
    }

    @Override
    public String toString() {
        return "Blur/Convolve...";
    }
}
