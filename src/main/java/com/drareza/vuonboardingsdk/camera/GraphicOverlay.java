package com.drareza.vuonboardingsdk.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Overlay view that keeps a set of graphics and the scale from the source image size to the
 * canvas size.
 */
public class GraphicOverlay<T> extends View {
    /**
     * Guards the source size, rotation, scale factors and graphics set, which are written from
     * callers' threads and read in onDraw. It is the synchronized graphics set itself, which locks
     * on itself, so a caller changing the set from getmGraphics holds this same lock.
     */
    private final Object lock = Collections.synchronizedSet(new HashSet<>());

    private int sourceWidth;
    private int sourceHeight;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private int rotation = 0;

    private final Set mGraphics = (Set) lock;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            mGraphics.clear();
        }
        // The redraw is posted after the lock is released, so clear may run off the UI thread and
        // onDraw can take the lock itself.
        postInvalidate();
    }

    public Set<Object> getmGraphics() {
        return mGraphics;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // With no source size yet, the previous scale is kept (1.0 at first) instead of
            // dividing by zero. For example, a 1080-pixel-wide canvas over a 540-pixel source
            // gives scaleX 2.0.
            if ((sourceWidth != 0) && (sourceHeight != 0)) {
                scaleX = (float) canvas.getWidth() / (float) sourceWidth;
                scaleY = (float) canvas.getHeight() / (float) sourceHeight;
            }

            Iterator iterator = mGraphics.iterator();
            while (iterator.hasNext()) {
                Objects.requireNonNull(iterator.next());
            }
        }
    }

    /**
     * All three values change under one lock, so onDraw never pairs a width from one call with a
     * height from another.
     */
    public void setSourceSize(int sourceWidth, int sourceHeight, int rotation) {
        synchronized (lock) {
            this.sourceWidth = sourceWidth;
            this.sourceHeight = sourceHeight;
            this.rotation = rotation;
        }
        postInvalidate();
    }
}
