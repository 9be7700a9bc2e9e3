/*
 * Paints the whole overlay in onDraw from four state fields. Each setter stores its value and
 * calls invalidate, so the change shows on the next frame. The oval is recomputed from the current
 * size on every draw, so no size-change handling is needed.
 */
package com.drareza.vuonboardingsdk.selfie.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The silhouette over the selfie preview: its background colour everywhere but an oval in the
 * middle where the face goes. The oval's border turns green while a face is detected. With the
 * startup dark effect on, the surroundings stay darkened until the test begins.
 */
public class SelfieOverlayStatusView extends View {
    /**
     * The paints, path and rect are made once and reused, so onDraw allocates nothing per frame.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF oval = new RectF();
    private int backgroundColor = Color.TRANSPARENT;
    private boolean faceDetected;
    private boolean testBegun;
    private boolean startupDarkEffect;

    public SelfieOverlayStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // 6dp in pixels; for example, a density of 3.0 gives an 18 px border.
        borderPaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setEnableStartupDarkEffect(boolean enable) {
        startupDarkEffect = enable;
        invalidate();
    }

    public void setFaceDetected(boolean faceDetected) {
        this.faceDetected = faceDetected;
        invalidate();
    }

    public void setTestBegun(boolean testBegun) {
        this.testBegun = testBegun;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float ovalWidth = width * 0.7f;
        // The oval is 70% of the width, and its height is the smaller of 60% of the view height
        // and 1.35 times that width. At 1000×2000 it is 700 wide and min(1200, 945) = 945 tall. At
        // 2000×1000 it is 1400 wide and min(600, 1890) = 600 tall.
        float ovalHeight = Math.min(height * 0.6f, ovalWidth * 1.35f);
        oval.set((width - ovalWidth) / 2, (height - ovalHeight) / 2, (width + ovalWidth) / 2, (height + ovalHeight) / 2);

        path.reset();
        // Under EVEN_ODD the oval lies inside the rect, so it is covered twice and drawn as a
        // hole. The fill lands only outside the face area.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, width, height, Path.Direction.CW);
        path.addOval(oval, Path.Direction.CW);
        // Translucent black (alpha 200) is used while the dark effect is on and the test has not
        // begun. After that the stored backgroundColor is used, which is transparent until set.
        fillPaint.setColor(startupDarkEffect && !testBegun ? Color.argb(200, 0, 0, 0) : backgroundColor);
        canvas.drawPath(path, fillPaint);

        borderPaint.setColor(faceDetected ? Color.GREEN : Color.WHITE);
        canvas.drawOval(oval, borderPaint);
    }
}
