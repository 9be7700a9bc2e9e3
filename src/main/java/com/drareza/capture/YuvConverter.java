/*
 * Turns camera frames into ARGB: convert reads a YUV_420_888 Image into a Bitmap, nv21ToArgb reads
 * an NV21 byte array into pixels, and both pass each pixel's Y, U and V through toArgb.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Converts camera YUV 4:2:0 frames to ARGB (BT.601, video range: Y 16..235).
 */
public class YuvConverter {

    /**
     * A YUV_420_888 image, read through each plane's row and pixel strides.
     */
    public Bitmap convert(Image image, int width, int height) {
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yPlane = planes[0].getBuffer();
        ByteBuffer uPlane = planes[1].getBuffer();
        ByteBuffer vPlane = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each 2x2 block shares one chroma sample, so the coordinates are halved, and U
                // and V are both read at this offset using plane 1's strides. For example, x=5,
                // y=3 gives rowStride + 2*pixelStride.
                int uv = (y >> 1) * uvRowStride + (x >> 1) * uvPixelStride;
                argb[y * width + x] = toArgb(yPlane.get(y * yRowStride + x * yPixelStride) & 0xff,
                        uPlane.get(uv) & 0xff, vPlane.get(uv) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * NV21, the old camera API's preview format: the Y plane, then V,U pairs for each 2x2 block.
     */
    static int[] nv21ToArgb(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            int uvRow = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                // x & ~1 rounds down to the even column of the V,U pair: x=5 gives offset 4, with
                // V at uv and U at uv+1.
                int uv = uvRow + (x & ~1);
                argb[y * width + x] = toArgb(nv21[y * width + x] & 0xff, nv21[uv + 1] & 0xff, nv21[uv] & 0xff);
            }
        }
        return argb;
    }

    private static int toArgb(int y, int u, int v) {
        // A Y below 16 counts as 16, so black maps to 0. Y=235 with U=V=128 gives 1.164*219 ≈
        // 254.9, which rounds to white 255.
        float luma = 1.164f * (Math.max(y, 16) - 16);
        int cb = u - 128;
        int cr = v - 128;
        int r = ColorClamp.clamp(Math.round(luma + 1.596f * cr));
        int g = ColorClamp.clamp(Math.round(luma - 0.392f * cb - 0.813f * cr));
        int b = ColorClamp.clamp(Math.round(luma + 2.017f * cb));
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }
}
