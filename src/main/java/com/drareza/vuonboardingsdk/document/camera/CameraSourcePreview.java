/*
 * Hosts one SurfaceView child and ties the camera to that surface's life. The surface callback
 * sets surfaceAvailable, and start and surfaceCreated both lead into showOnSurface once a surface
 * exists. onLayout sizes the child from the preview size and the current orientation.
 */
package com.drareza.vuonboardingsdk.document.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.drareza.capture.CameraSource;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;

import java.io.IOException;

/**
 * Shows a CameraSource's preview, filling the view without distorting it. The camera starts at
 * once and moves onto the display when the surface is ready; it restarts when the surface comes
 * back after the screen was left.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    /**
     * The holder callback sets and clears this flag; showOnSurface does nothing while it is false.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;
    private int orientation;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        orientation = context.getResources().getConfiguration().orientation;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    showOnSurface();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera keeps running when the surface goes; in this class, only stopPreview
                // stops it.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE: how the frames are laid out.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        if (surfaceAvailable) {
            showOnSurface();
        } else {
            // With no surface yet, the camera starts without a display target, and surfaceCreated
            // later calls start again with the holder.
            cameraSource.start((CameraSource.Callback) null);
        }
    }

    public void stopPreview() {
        // Does nothing if start was never called.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    private void showOnSurface() throws IOException {
        if (cameraSource == null || !surfaceAvailable) {
            return;
        }
        cameraSource.start(surfaceView.getHolder());
        Camera.Size size = cameraSource.getPreviewSize();
        if (overlay != null && size != null) {
            boolean portrait = orientation == Configuration.ORIENTATION_PORTRAIT;
            // In portrait, the width and height are swapped so the overlay matches the upright
            // view: a 1280x720 preview gives 720x1280.
            overlay.setSourceSize(portrait ? size.height : size.width, portrait ? size.width : size.height, 0);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Before start, or while the source reports no size, the child simply fills the view.
        Camera.Size size = cameraSource != null ? cameraSource.getPreviewSize() : null;
        int childWidth = width;
        int childHeight = height;
        if (size != null && width > 0 && height > 0) {
            boolean portrait = orientation == Configuration.ORIENTATION_PORTRAIT;
            float frameWidth = portrait ? size.height : size.width;
            float frameHeight = portrait ? size.width : size.height;
            // Scaled to cover the whole view; the overflow is cut evenly on both sides.
            float scale = Math.max(width / frameWidth, height / frameHeight);
            childWidth = Math.round(frameWidth * scale);
            childHeight = Math.round(frameHeight * scale);
        }
        // This centres the child, and a negative offset crops it. A 1080x2160 portrait view with a
        // 1280x720 preview scales by max(1.5, 1.6875), giving 1215x2160 and x = -67.
        int x = (width - childWidth) / 2;
        int y = (height - childHeight) / 2;
        surfaceView.layout(x, y, x + childWidth, y + childHeight);
    }
}
