// Stand-in for TensorFlow Lite Support's ImageProcessor (org.tensorflow:tensorflow-lite-support):
// runs its image and value steps in the order they were added.
package org.tensorflow.lite.support.image;

import org.tensorflow.lite.support.common.TensorOperator;

import java.util.ArrayList;
import java.util.List;

public class ImageProcessor {
    private final List<Object> steps;

    private ImageProcessor(List<Object> steps) {
        this.steps = steps;
    }

    public TensorImage process(TensorImage image) {
        for (Object step : steps) {
            if (step instanceof ImageOperator) image = ((ImageOperator) step).apply(image);
            else image.setValues(((TensorOperator) step).apply(image.values()));
        }
        return image;
    }

    public static class Builder {
        private final List<Object> steps = new ArrayList<>();

        public Builder add(ImageOperator op) {
            steps.add(op);
            return this;
        }

        public Builder add(TensorOperator op) {
            steps.add(op);
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(new ArrayList<>(steps));
        }
    }
}
