package com.drareza.capture;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws white text on a band of the box colour, sitting on top of the given point.
 */
public class LabelPainter {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelPainter(float textSize) {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
    }

    public void drawLabel(Canvas canvas, float x, float y, String text, Paint boxPaint) {
        Paint band = new Paint(boxPaint);
        band.setStyle(Paint.Style.FILL);
        band.setAlpha(160);
        float bandHeight = textPaint.getFontSpacing();
        canvas.drawRect(x, y - bandHeight, x + textPaint.measureText(text), y, band);
        canvas.drawText(text, x, y - textPaint.descent(), textPaint);
    }
}
