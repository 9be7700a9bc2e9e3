/*
 * Draws the latest detection as a rounded, labelled rectangle on a Canvas, mapping it from
 * source-frame coordinates to canvas coordinates. Callers set the frame size and camera rotation
 * with setFrameConfiguration, push each detection through updateDetection, and render with draw.
 * Those three methods synchronize on the instance, so the box list and transform never change
 * while a draw is running. Each detection replaces the previous one, so at most one box is drawn.
 */
package com.drareza.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BoundingBoxOverlay {

    final List entries = new LinkedList();
    private static final int[] boxColors = new int[] {
            0xff0000ff,
            0xffff0000,
            0xff00ff00,
            0xffffff00,
            0xff00ffff,
            0xffff00ff,
            0xffffffff,
            Color.parseColor("#55FF55"),
            Color.parseColor("#FFA500"),
            Color.parseColor("#FF8888"),
            Color.parseColor("#AAAAFF"),
            Color.parseColor("#FFFFAA"),
            Color.parseColor("#55AAAA"),
            Color.parseColor("#AA33AA"),
            Color.parseColor("#0D0068")
    };
    private final Queue colorQueue = new LinkedList<>();
    private final List<Box> boxes = new LinkedList<>();
    private final Paint paint;
    private int sourceWidth;                // Width of the video frames
    private int sourceHeight;               // Height of the video frames
    private int rotation;                   // Camera rotation
    /**
     * Rebuilt by each draw call from the current canvas size.
     */
    private Matrix transform;               // Transform
    private final float textSize;
    private final LabelPainter labelPainter;

    public BoundingBoxOverlay(Context context) {
        for (final int color : boxColors) {
            colorQueue.add(color);
        }

        this.paint = new Paint();
        this.paint.setColor(Color.RED);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(10.0f);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeMiter(100);

        // 18 dp converted to screen pixels, e.g. 36 px at density 2.0; used as the label text
        // size.
        textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        labelPainter = new LabelPainter(textSize);

    }

    public synchronized void setFrameConfiguration(final int imageWidth, final int imageHeight,
                                          final int cameraRotation) {

        this.sourceWidth = imageWidth;
        this.sourceHeight = imageHeight;
        this.rotation = cameraRotation;
    }

    public synchronized void updateDetection(RectF bounds, float score) {
        createBox(bounds, score);
    }

    private Matrix getTransform() {
        return this.transform;
    }

    public synchronized void draw(final Canvas canvas) {
        boolean rotated = rotation % 180 == 90;
        // Largest uniform scale that fits the frame, with width and height swapped for 90 or 270
        // degrees, inside the canvas. Example: a 640x480 frame at rotation 90 on a 1080x1920
        // canvas gives min(1920/640, 1080/480) = min(3, 2.25) = 2.25, so the mapped area is
        // 1080x1440.
        float multiplier =
                Math.min(
                        canvas.getHeight() / (float) (rotated ? sourceWidth : sourceHeight),
                        canvas.getWidth() / (float) (rotated ? sourceHeight : sourceWidth));
        this.transform =
                ImageTransforms.createTransform(
                        sourceWidth,
                        sourceHeight,
                        (int) (multiplier * (rotated ? sourceHeight : sourceWidth)),
                        (int) (multiplier * (rotated ? sourceWidth : sourceHeight)),
                        rotation,
                        false);

        for (final Box box : boxes) {
            // Copy so mapRect leaves the stored source-frame bounds untouched for later draws.
            final RectF trackedPos = new RectF(box.bounds);

            getTransform().mapRect(trackedPos);
            paint.setColor(box.color);

            // Corner radius is one eighth of the shorter side: a 400x240 mapped box gets 30 px
            // corners, and the label is indented by the same amount.
            float cornerSize = Math.min(trackedPos.width(), trackedPos.height()) / 8.0f;
            canvas.drawRoundRect(trackedPos, cornerSize, cornerSize, paint);

            // The score is shown as a percentage with two decimals: label Document and score 0.875
            // give "Document 87.50%" once the suffix is appended.
            String labelString =
                    !TextUtils.isEmpty(box.label)
                            ? String.format("%s %.2f", box.label, (100 * box.score))
                            : String.format("%.2f", (100 * box.score));

            labelPainter.drawLabel(canvas, trackedPos.left + cornerSize,
                    trackedPos.top,labelString + "%",paint);
        }
    }

    private static class Box {
        // Color of the box outline.
        int color;

        // Position within the source frame.
        RectF bounds;

        // Label to display on the object.
        String label;

        // Detection confidence
        float score;
    }

    private void createBox(RectF bounds, float score) {
        boxes.clear();
        final Box abox = new Box();
        abox.score = score;
        // Scales the edges so left and top move in by 10% of their value and right and bottom move
        // out by 5%: (100, 200, 300, 400) becomes (90, 180, 315, 420). The caller's RectF is not
        // modified.
        abox.bounds = new RectF(bounds.left * 0.9f, bounds.top * 0.9f, bounds.right * 1.05f, bounds.bottom*1.05f);
        abox.label = "Document";
        // The list was just cleared, so the index is 0 and every box gets the first palette
        // colour.
        abox.color = boxColors[boxes.size()];

        boxes.add(abox);

        if (boxes.size() >= boxColors.length) {
        }
    }
}
