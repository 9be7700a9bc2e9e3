// Stand-in for CircleProgress's CircleProgress (com.github.lzyzsd:circleprogress, not served by the
// registry): a circle filled from the bottom up to the progress (0-100) in the finished colour over
// the unfinished grey, with "progress%" in its centre.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private int progress;
    private int finishedColor = Color.rgb(66, 145, 241);
    private int textColor = Color.WHITE;

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setFinishedColor(int finishedColor) {
        this.finishedColor = finishedColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setColor(Color.rgb(204, 204, 204));
        canvas.drawOval(circle, paint);
        // the filled part is the circle's segment below the level progress/MAX of its height
        float level = 2 * radius * progress / MAX;
        float angle = (float) Math.toDegrees(Math.acos((radius - level) / radius));
        paint.setColor(finishedColor);
        canvas.drawArc(circle, 90 - angle, 2 * angle, false, paint);
        paint.setColor(textColor);
        paint.setTextSize(radius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", circle.centerX(), circle.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
