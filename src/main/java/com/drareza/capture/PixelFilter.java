/*
 * Base class for filters that change each pixel on its own. apply records the size, calls setSize,
 * then copies each row into a buffer, replaces every entry with mapPixel(x, y, pixel) and writes
 * the row into a new output array, leaving the input unchanged.
 */
package com.drareza.capture;

public abstract class PixelFilter {
    private int width;
    private int height;
    protected boolean alphaEnabled = false;

    public int[] apply(int[] inPixels, int width, int height) {
        this.width = width;
        this.height = height;
        // Called before any mapPixel call, so an overriding subclass can prepare state that
        // depends on the size.
        setSize(this.width, this.height);
        int[] line = new int[this.width];
        int[] outPixels = new int[this.width * this.height];
        for (int y = 0; y < this.height; y++) {
            int i;
            for (i = y * this.width; i < (y * this.width) + this.width; i++) {
                line[i - (y * this.width)] = inPixels[i];
            }
            for (int x = 0; x < this.width; x++) {
                line[x] = mapPixel(x, y, line[x]);
            }
            for (i = y * this.width; i < (y * this.width) + this.width; i++) {
                outPixels[i] = line[i - (y * this.width)];
            }
        }
        return outPixels;
    }

    public void setSize(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public abstract int mapPixel(int x, int y, int pixel);
}
