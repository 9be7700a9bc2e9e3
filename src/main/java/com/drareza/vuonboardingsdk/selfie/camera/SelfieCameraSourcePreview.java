/*
 * Exposes a public stop() on the document camera preview that calls its stopPreview(). The
 * (Context, AttributeSet) constructor passes straight to the parent so the view can be inflated
 * from XML.
 */
package com.drareza.vuonboardingsdk.selfie.camera;

import android.content.Context;
import android.util.AttributeSet;

import com.drareza.vuonboardingsdk.document.camera.CameraSourcePreview;

/**
 * The selfie screen's camera preview.
 */
public class SelfieCameraSourcePreview extends CameraSourcePreview {

    public SelfieCameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
        stopPreview();
    }
}
