package com.drareza.capture;

/**
 * Converts packed ARGB pixels in place between straight and premultiplied alpha.
 */
public abstract class AlphaConverter {

    /**
     * Scales each colour channel by alpha / 255, so a half-transparent white becomes 0x80808080.
     */
    public static void premultiplyAlpha(int[] pixels, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            int argb = pixels[i];
            int a = (argb >>> 24) & 0xff;
            float f = a / 255.0f;
            int r = (int) (((argb >> 16) & 0xff) * f);
            int g = (int) (((argb >> 8) & 0xff) * f);
            int b = (int) ((argb & 0xff) * f);
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    /**
     * Divides each colour channel by alpha / 255. Fully transparent and fully opaque pixels are
     * left as they are.
     */
    public static void unpremultiplyAlpha(int[] pixels, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            int argb = pixels[i];
            int a = (argb >>> 24) & 0xff;
            if (a == 0 || a == 255) continue;
            float f = 255.0f / a;
            int r = ColorClamp.clamp((int) (((argb >> 16) & 0xff) * f));
            int g = ColorClamp.clamp((int) (((argb >> 8) & 0xff) * f));
            int b = ColorClamp.clamp((int) ((argb & 0xff) * f));
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }
}
