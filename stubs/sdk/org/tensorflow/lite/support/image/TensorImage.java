// Stand-in for TensorFlow Lite Support's TensorImage (org.tensorflow:tensorflow-lite-support): an
// image as a bitmap or as RGB values (row by row), and as the input buffer of its data type.
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;

import org.tensorflow.lite.DataType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TensorImage {
    private final DataType dataType;
    private Bitmap bitmap;
    private float[] values;
    private int width;
    private int height;

    public TensorImage(DataType dataType) {
        this.dataType = dataType;
    }

    public void load(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.values = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        if (bitmap == null) throw new IllegalStateException("This image holds values, not a bitmap");
        return bitmap;
    }

    /**
     * Before any load, this stub gives 0 for width and height, where the library's TensorImage
     * throws an IllegalStateException because no image has been loaded.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ByteBuffer getBuffer() {
        float[] v = values();
        ByteBuffer buffer = ByteBuffer.allocateDirect(v.length * dataType.byteSize()).order(ByteOrder.nativeOrder());
        for (float f : v) {
            if (dataType == DataType.FLOAT32) buffer.putFloat(f);
            else buffer.put((byte) Math.max(0, Math.min(255, Math.round(f))));
        }
        buffer.rewind();
        return buffer;
    }

    float[] values() {
        if (values == null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            values = new float[pixels.length * 3];
            for (int i = 0; i < pixels.length; i++) {
                values[i * 3] = (pixels[i] >> 16) & 0xff;
                values[i * 3 + 1] = (pixels[i] >> 8) & 0xff;
                values[i * 3 + 2] = pixels[i] & 0xff;
            }
        }
        return values;
    }

    void setValues(float[] values) {
        this.values = values;
        this.bitmap = null;
    }
}
