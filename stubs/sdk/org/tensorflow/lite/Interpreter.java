// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite, whose runtime is
// native code and can't run here). It reads the model file (the TFLite flatbuffer: subgraph 0's
// input tensors and their shapes) but can't execute its operators. For a detection model, whose
// outputs are the detection post-process layout (0: boxes float[1][N][4] as top, left, bottom,
// right in 0..1; 1: classes float[1][N]; 2: scores float[1][N]), a run locates the one object that
// stands out from the frame's border colour in the input image tensor instead (by 30% of the
// frame's brightness range): its box, class 0, and as score the share of its box that differs.
// Other output layouts throw.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Map;

public final class Interpreter {
    private final Tensor[] inputs;

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) throw new IllegalArgumentException("Model ByteBuffer should be a direct ByteBuffer with the model content");
        ByteBuffer b = model.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        if (b.limit() < 8 || b.get(4) != 'T' || b.get(5) != 'F' || b.get(6) != 'L' || b.get(7) != '3') {
            throw new IllegalArgumentException("ByteBuffer is not a valid TensorFlow Lite model flatbuffer");
        }
        int root = b.getInt(0);
        int subgraph = element(b, vector(b, root, 2), 0);
        int tensors = vector(b, subgraph, 0), inputIndexes = vector(b, subgraph, 1);
        inputs = new Tensor[b.getInt(inputIndexes)];
        for (int i = 0; i < inputs.length; i++) {
            int shape = vector(b, element(b, tensors, b.getInt(inputIndexes + 4 + 4 * i)), 0);
            int[] dims = new int[shape < 0 ? 0 : b.getInt(shape)];
            for (int d = 0; d < dims.length; d++) dims[d] = b.getInt(shape + 4 + 4 * d);
            inputs[i] = new Tensor(dims);
        }
    }

    public Tensor getInputTensor(int index) {
        return inputs[index];
    }

    public void runForMultipleInputsOutputs(Object[] inputValues, Map<Integer, Object> outputs) {
        if (!(outputs.get(0) instanceof float[][][]) || !(outputs.get(1) instanceof float[][]) || !(outputs.get(2) instanceof float[][])) {
            throw new IllegalStateException("TensorFlow Lite can't run here; only detection outputs (boxes, classes, scores) are computed");
        }
        float[][] boxes = ((float[][][]) outputs.get(0))[0];
        float[] classes = ((float[][]) outputs.get(1))[0], scores = ((float[][]) outputs.get(2))[0];
        for (float[] box : boxes) Arrays.fill(box, 0f);
        Arrays.fill(classes, 0f);
        Arrays.fill(scores, 0f);

        int[] shape = inputs[0].shape();
        int h = shape[1], w = shape[2], channels = shape[3];
        ByteBuffer input = ((ByteBuffer) inputValues[0]).duplicate().order(ByteOrder.nativeOrder());
        input.rewind();
        if (input.remaining() != h * w * channels * 4) {
            throw new IllegalArgumentException("Cannot copy to a TensorFlowLite tensor with " + h * w * channels * 4
                    + " bytes from a Java Buffer with " + input.remaining() + " bytes.");
        }
        FloatBuffer values = input.asFloatBuffer();
        float[] luma = new float[h * w];
        for (int i = 0; i < luma.length; i++) {
            float sum = 0;
            for (int c = 0; c < channels; c++) sum += values.get(i * channels + c);
            luma[i] = sum / channels;
        }
        // the border colour: the mean of the outer 2% of the frame
        int edge = Math.max(1, Math.min(w, h) / 50), count = 0;
        float border = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x < edge || y < edge || x >= w - edge || y >= h - edge) { border += luma[y * w + x]; count++; }
            }
        }
        border /= count;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (float v : luma) { min = Math.min(min, v); max = Math.max(max, v); }
        if (max - min < 1e-6f) return; // a flat frame holds nothing
        float range = 0.3f * (max - min);
        boolean[] differs = new boolean[h * w];
        int[] rows = new int[h], cols = new int[w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Math.abs(luma[y * w + x] - border) > range) { differs[y * w + x] = true; rows[y]++; cols[x]++; }
            }
        }
        int top = first(rows, w / 4), bottom = last(rows, w / 4), left = first(cols, h / 4), right = last(cols, h / 4);
        if (top < 0 || left < 0 || bottom <= top || right <= left) return;
        int inside = 0;
        for (int y = top; y <= bottom; y++) for (int x = left; x <= right; x++) if (differs[y * w + x]) inside++;
        boxes[0][0] = top / (float) h;
        boxes[0][1] = left / (float) w;
        boxes[0][2] = (bottom + 1) / (float) h;
        boxes[0][3] = (right + 1) / (float) w;
        scores[0] = inside / (float) ((bottom - top + 1) * (right - left + 1));
    }

    private static int first(int[] counts, int min) {
        for (int i = 0; i < counts.length; i++) if (counts[i] > min) return i;
        return -1;
    }

    private static int last(int[] counts, int min) {
        for (int i = counts.length - 1; i >= 0; i--) if (counts[i] > min) return i;
        return -1;
    }

    // flatbuffer reading: the position of a table's field, or 0 when absent
    private static int field(ByteBuffer b, int table, int id) {
        int vtable = table - b.getInt(table);
        int offset = 4 + 2 * id;
        if (offset >= (b.getShort(vtable) & 0xffff)) return 0;
        int at = b.getShort(vtable + offset) & 0xffff;
        return at == 0 ? 0 : table + at;
    }

    // the position of a vector field's length, or -1 when absent
    private static int vector(ByteBuffer b, int table, int id) {
        int f = field(b, table, id);
        return f == 0 ? -1 : f + b.getInt(f);
    }

    private static int element(ByteBuffer b, int vector, int i) {
        int p = vector + 4 + 4 * i;
        return p + b.getInt(p);
    }

    public static class Options {
        private int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }
}
