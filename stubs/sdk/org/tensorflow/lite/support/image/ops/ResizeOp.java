// Stand-in for TensorFlow Lite Support's ResizeOp (org.tensorflow:tensorflow-lite-support): scales
// the image's bitmap to the target size, bilinear or nearest neighbour, in plain Java.
package org.tensorflow.lite.support.image.ops;

import android.graphics.Bitmap;

import org.tensorflow.lite.support.image.ImageOperator;
import org.tensorflow.lite.support.image.TensorImage;

public class ResizeOp implements ImageOperator {
    public enum ResizeMethod { BILINEAR, NEAREST_NEIGHBOR }

    private final int targetHeight;
    private final int targetWidth;
    private final boolean bilinear;

    public ResizeOp(int targetHeight, int targetWidth, ResizeMethod resizeMethod) {
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        this.bilinear = resizeMethod == ResizeMethod.BILINEAR;
    }

    @Override
    public TensorImage apply(TensorImage image) {
        Bitmap source = image.getBitmap();
        int w = source.getWidth(), h = source.getHeight();
        int[] in = new int[w * h], out = new int[targetWidth * targetHeight];
        source.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < targetHeight; y++) {
            float sy = Math.max(0, (y + 0.5f) * h / targetHeight - 0.5f);
            int y0 = Math.min((int) sy, h - 1), y1 = Math.min(y0 + 1, h - 1);
            for (int x = 0; x < targetWidth; x++) {
                float sx = Math.max(0, (x + 0.5f) * w / targetWidth - 0.5f);
                int x0 = Math.min((int) sx, w - 1), x1 = Math.min(x0 + 1, w - 1);
                if (!bilinear) {
                    out[y * targetWidth + x] = in[Math.min(Math.round(sy), h - 1) * w + Math.min(Math.round(sx), w - 1)];
                    continue;
                }
                float fx = sx - x0, fy = sy - y0;
                // Bilinear output is always fully opaque: alpha starts as 0xff and only the three
                // colour channels are blended. The library's ResizeOp scales with
                // Bitmap.createScaledBitmap, which keeps the source alpha.
                int pixel = 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float top = channel(in[y0 * w + x0], shift) * (1 - fx) + channel(in[y0 * w + x1], shift) * fx;
                    float bottom = channel(in[y1 * w + x0], shift) * (1 - fx) + channel(in[y1 * w + x1], shift) * fx;
                    pixel |= Math.round(top * (1 - fy) + bottom * fy) << shift;
                }
                out[y * targetWidth + x] = pixel;
            }
        }
        image.load(Bitmap.createBitmap(out, targetWidth, targetHeight, Bitmap.Config.ARGB_8888));
        return image;
    }

    private static int channel(int color, int shift) {
        return (color >> shift) & 0xff;
    }
}
