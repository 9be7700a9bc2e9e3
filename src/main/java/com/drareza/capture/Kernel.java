package com.drareza.capture;

/**
 * A convolution kernel: width x height weights stored row by row.
 */
public class Kernel {
    private final int width;
    private final int height;
    private final float[] data;

    public Kernel(int width, int height, float[] data) {
        this.width = width;
        this.height = height;
        this.data = data.clone();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Copies the weights into the given array, or into a new one when it is null.
     */
    public float[] getData(float[] out) {
        if (out == null) out = new float[data.length];
        System.arraycopy(data, 0, out, 0, data.length);
        return out;
    }
}
