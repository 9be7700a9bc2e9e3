/*
 * Runs a TensorFlow Lite detection model on a prepared image and returns the single best-scoring
 * document box. The model is read from assets into a direct buffer once in the constructor, and
 * the input size comes from the model's own input tensor. Each detect call fills three
 * preallocated output arrays, turns their ten slots into Detection objects, drops boxes that leave
 * the frame and picks the highest score.
 */
package com.drareza.capture;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.RectF;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.image.TensorImage;

public class DocumentDetector {
    private final Interpreter interpreter;
    private final int inputWidth, inputHeight;

    /**
     * Reused on every detect call, so calls must not overlap; each Detection keeps its own RectF
     * and values.
     */
    private final float[][][] boxes;
    private final float[][] scores, labels;

    public DocumentDetector(Context context) {
        final Interpreter.Options options = new Interpreter.Options();
        options.setNumThreads(4);

        final ByteBuffer byteBuffer = loadModelBuffer(context.getAssets());
        interpreter = new Interpreter(byteBuffer, options);
        // Shape index 0 is the batch, so the size is read from indexes 1 (height) and 2 (width).
        int[] inputShape = interpreter.getInputTensor(0).shape();
        inputHeight = inputShape[1];
        inputWidth = inputShape[2];

        scores = new float[1][10];
        boxes = new float[1][10][4];
        labels = new float[1][10];
    }

    private ByteBuffer loadModelBuffer(AssetManager assetManager) {
        ByteBuffer buffer = null;
        // Copied into a direct buffer in native byte order, the form the Interpreter takes for a
        // model; rewind returns the position to 0 so reading starts at the beginning. Any
        // exception prints its stack trace and returns null.
        try (InputStream is = assetManager.open("model_document.tflite")) {
            final byte[] barray = new byte[is.available()];
            is.read(barray, 0, barray.length);
            buffer = ByteBuffer.allocateDirect(barray.length).order(ByteOrder.nativeOrder());
            buffer.put(barray);
            buffer.rewind();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return buffer;
    }

    public enum DocumentType {DOCUMENT, PASSPORT}

    public static class Detection {
        private final DocumentType type;
        private final RectF box;
        private float score;

        public Detection(float initialScore, RectF initialBox, DocumentType type) {
            this.score = initialScore;
            this.box = initialBox;
            this.type = type;
        }

        public RectF getBox() {
            return box;
        }

        public float getScore() {
            return score;
        }

        public DocumentType getType() {
            return type;
        }
    }

    public Detection detect(final TensorImage input) {
        final Map<Integer, Object> outputMap = new HashMap<>();
        outputMap.put(0, boxes);
        outputMap.put(1, labels);
        outputMap.put(2, scores);

        interpreter.runForMultipleInputsOutputs(new ByteBuffer[]{input.getBuffer()}, outputMap);
        List<Detection> candidateDetections = new ArrayList<>();
        for (int i = 0; i < 10; ++i) {
            // Coordinates arrive normalized in the order top, left, bottom, right and are scaled
            // to input pixels; with a 320-pixel input, 0.1, 0.2, 0.5, 0.9 gives left 64, top 32,
            // right 288, bottom 160.
            float left = boxes[0][i][1] * inputWidth;
            float top = boxes[0][i][0] * inputHeight;
            float right = boxes[0][i][3] * inputWidth;
            float bottom = boxes[0][i][2] * inputHeight;

            // right - left + left reduces to right, so the test rejects a negative coordinate or a
            // right or bottom edge past the input size; no score threshold is applied.
            if (left < 0 || top < 0 || right < 0 || bottom < 0 || right - left + left > inputWidth || bottom - top + top > inputHeight)
                // boxes which are partially or fully outside the frame are invalid
                continue;

            final RectF currentBox = new RectF(left, top, right, bottom);
            // Label 0 means a document; any other value is treated as a passport.
            DocumentType type = labels[0][i] == 0 ? DocumentType.DOCUMENT : DocumentType.PASSPORT;
            final Detection currentDetection = new Detection(scores[0][i], currentBox, type);

            candidateDetections.add(currentDetection);
        }
        return pickBest(candidateDetections);
    }

    /**
     * Returns null for an empty list; on equal scores the earlier detection stays, because only a
     * strictly higher score replaces it.
     */
    public Detection pickBest(final List<Detection> detections) {
        Detection result = null;
        if (detections.size() > 0) {
            result = detections.get(0);
            for (Detection item : detections) {
                if (item.getScore() > result.getScore()) {
                    result = item;
                }
            }
        }
        return result;
    }
}
