// Stand-in for TensorFlow Lite Support's TensorOperator (org.tensorflow:tensorflow-lite-support):
// a step of an ImageProcessor (stand-in) on the image's values (RGB, row by row).
package org.tensorflow.lite.support.common;

public interface TensorOperator {
    float[] apply(float[] values);
}
