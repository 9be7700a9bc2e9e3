/*
 * Converts each pixel to gray, keeping its alpha bits unchanged.
 */
package com.drareza.capture;

public class GrayscaleFilter extends PixelFilter {
    public GrayscaleFilter() {
        alphaEnabled = true;
    }

    @Override
    public int mapPixel(int x, int y, int color) {
        int red = (color >> 16) & 0xff;
        int green = (color >> 8) & 0xff;
        int blue = (color) & 0xff;

        // The weights sum to 256, so the shift below divides by 256: pure white gives 255 times
        // 256 shifted by 8, which is 255.
        int sum = (red * 77) + (green * 151) + (blue * 28);
        int gray = (sum >> 8);

        return (~0xffffff & color) | (gray << 16) | (gray << 8) | gray;
    }
}
