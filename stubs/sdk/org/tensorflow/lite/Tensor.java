// Stand-in for TensorFlow Lite's Tensor (org.tensorflow:tensorflow-lite, native): the shape of one
// of the model's tensors, as Interpreter (stand-in) read it from the model file.
package org.tensorflow.lite;

public final class Tensor {
    private final int[] shape;

    Tensor(int[] shape) {
        this.shape = shape;
    }

    public int[] shape() {
        return shape.clone();
    }
}
