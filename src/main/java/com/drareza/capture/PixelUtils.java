package com.drareza.capture;

public abstract class PixelUtils {
    /**
     * Limits a channel value to 0..255.
     */
    public static int clamp(int value) {
        return ColorClamp.clamp(value);
    }
}
