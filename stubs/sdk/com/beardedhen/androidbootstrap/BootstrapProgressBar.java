// Stand-in for AndroidBootstrap's BootstrapProgressBar (com.beardedhen:androidbootstrap, not
// served): a horizontal bar filled to progress (0-100) in the brand's default fill over a grey
// track.
package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

public class BootstrapProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int fillColor = Color.parseColor("#428BCA");

    public BootstrapProgressBar(Context context) {
        super(context);
    }

    public BootstrapProgressBar(Context context, AttributeSet attrs) {
        // The XML attributes are ignored here, whereas the library's bar reads settings such as
        // progress and brand from them.
        super(context, attrs);
    }

    public BootstrapProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setBootstrapBrand(BootstrapBrand brand) {
        fillColor = brand.defaultFill(getContext());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.rgb(0xED, 0xED, 0xED));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(fillColor);
        canvas.drawRect(0, 0, getWidth() * progress / (float) MAX, getHeight(), paint);
    }
}
