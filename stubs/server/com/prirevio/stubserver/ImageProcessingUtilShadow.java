/*
 * Stand-in for CameraX's native image-processing library (libimage_processing_util_jni, behind
 * androidx.camera.core.ImageProcessingUtil), which can't load on the JVM: the class loads without
 * it, and a YUV_420_888 frame becomes a bitmap (ImageProxy.toBitmap) in Java, with the BT.601
 * video-range conversion the library makes. Registered for every run in
 * src/test/resources/robolectric.properties (see Phone).
 */
package com.prirevio.stubserver;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

@Implements(value = ImageProcessingUtil.class, isInAndroidSdk = false)
public class ImageProcessingUtilShadow {

    @Implementation
    protected static void __staticInitializer__() {
        // the native library isn't loaded
    }

    @Implementation
    protected static Bitmap convertYUVToBitmap(ImageProxy image) {
        int w = image.getWidth(), h = image.getHeight();
        ImageProxy.PlaneProxy[] p = image.getPlanes();
        ByteBuffer y = p[0].getBuffer(), u = p[1].getBuffer(), v = p[2].getBuffer();
        int[] argb = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int c = row / 2 * p[1].getRowStride() + col / 2 * p[1].getPixelStride();
                float luma = 1.164f * ((y.get(row * p[0].getRowStride() + col * p[0].getPixelStride()) & 0xff) - 16);
                int cb = (u.get(c) & 0xff) - 128, cr = (v.get(c) & 0xff) - 128;
                argb[row * w + col] = 0xff000000 | clamp(luma + 1.596f * cr) << 16
                        | clamp(luma - 0.392f * cb - 0.813f * cr) << 8 | clamp(luma + 2.017f * cb);
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
