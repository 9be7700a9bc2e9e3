/*
 * Finishes a capture without a results screen by making sure a face image is stored when one can
 * be found. On a worker thread it decodes the front and back images from Storage. If capture
 * already stored a face, it keeps that face after a 3000 ms pause. Otherwise it crops one from the
 * front and then from the back, each only if its extra allows it, and stores it under the
 * front-face key. It always finishes with RESULT_OK, and the caller checks whether the face is
 * mandatory.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drareza.capture.BitmapUtils;
import com.drareza.capture.DocumentCropper;
import com.drareza.capture.ImageQualityChecker;
import com.drareza.capture.ThemeHelper;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.Storage;

public class FlexibleIDDocumentProcessingActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_CANCELED and finishes with that same code.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_flexible_id_processing);
        // Processing runs off the UI thread and calls finish on its own when done.
        // applyIntentColor runs in parallel on the UI thread.
        new Thread(this::processDocuments).start();
        applyIntentColor();
    }

    private boolean isDetectionAllowed(boolean isFront) {

        // Both default to false here, so an intent missing these extras allows detection on both
        // sides.
        boolean isFrontDetectionPrevented = getIntent().getBooleanExtra("preventFrontFaceDetection", false);
        boolean isBackDetectionPrevented = getIntent().getBooleanExtra("preventBackFaceDetection", false);

        if (isFront) {
            return !isFrontDetectionPrevented;
        } else {
            return !isBackDetectionPrevented;
        }
    }

    private void processDocuments() {
        Bitmap frontBitmap = ImageQualityChecker.decodeBase64(Storage.getInstance().getFrontDocumentImageBase64());
        Bitmap backBitmap = ImageQualityChecker.decodeBase64(Storage.getInstance().getBackDocumentImageBase64());

        // A face stored during capture counts as already found. In that case the front bitmap is
        // never cropped.
        boolean isBiometricReadPerformed = Storage.getInstance().getFrontFaceImageBase64() != null;
        //BiometricRead could be done on Front or Back.
        boolean isFound = false;

        if(isBiometricReadPerformed){
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                //not implemented
            }
        }

        //Try finding face on Front
        if (isDetectionAllowed(true)) {
            if (isBiometricReadPerformed || (frontBitmap != null && saveFaceImage(frontBitmap))) {
                isFound = true;
            }
        }
        //Try finding face on Back
        if (isDetectionAllowed(false) && backBitmap != null) {
            // The back is tried only when the front gave no face and a back image was decoded.
            if (!isFound) {
                if (saveFaceImage(backBitmap)) {
                    isFound = true;
                }
            }
        }

        // Returned even when no face was found, because enforcing a mandatory face is left to the
        // caller.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Stores the upright face crop under the front-face key and recycles the crop once it has been
     * encoded. Returns whether cropping produced an image.
     */
    private boolean saveFaceImage(Bitmap bitmap) {
        Bitmap documentFace = DocumentCropper.cropUpright(bitmap);

        if (documentFace != null) {
            Storage.getInstance().setFrontFaceImageBase64(BitmapUtils.toBase64(documentFace));
            documentFace.recycle();
        }
        return documentFace != null;
    }

    private void applyPrimaryColor(@ColorInt int color) {
        ProgressBar progressbar = findViewById(R.id.progressBar);
        runOnUiThread(() -> {
            ThemeHelper.applyPrimaryColor(this, color);
            progressbar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        });
    }

    private void applyIntentColor() {
        // The document activity always passes primaryColor, and R.color.newPrimary is only the
        // fallback.
        int primaryColor = getIntent().getIntExtra("primaryColor", ContextCompat.getColor(this, R.color.newPrimary));
        applyPrimaryColor(primaryColor);
    }
}
