// Stand-in for TensorFlow Lite Support's ImageOperator (org.tensorflow:tensorflow-lite-support):
// an image step of an ImageProcessor (stand-in).
package org.tensorflow.lite.support.image;

public interface ImageOperator {
    TensorImage apply(TensorImage image);
}
