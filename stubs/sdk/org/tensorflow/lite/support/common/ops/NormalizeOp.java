// Stand-in for TensorFlow Lite Support's NormalizeOp (org.tensorflow:tensorflow-lite-support):
// every value v becomes (v - mean) / stddev.
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.support.common.TensorOperator;

public class NormalizeOp implements TensorOperator {
    private final float mean;
    private final float stddev;

    public NormalizeOp(float mean, float stddev) {
        this.mean = mean;
        this.stddev = stddev;
    }

    @Override
    public float[] apply(float[] values) {
        float[] out = new float[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (values[i] - mean) / stddev;
        return out;
    }
}
