/*
 * Shows the results of an ID capture: the document fields kept in the Storage singleton and a face
 * picture that a background thread looks for. The thread first reuses a stored face image, then
 * tries to crop a face from the stored front document image, then from the back one, and each side
 * is tried only if its intent flag allows it. Any face it crops is written back to Storage as the
 * front face image. Every change to the views from that thread goes through runOnUiThread.
 * Continue finishes with RESULT_OK and back finishes with RESULT_CANCELED.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drareza.capture.BitmapUtils;
import com.drareza.capture.DocumentCropper;
import com.drareza.capture.ImageQualityChecker;
import com.drareza.capture.StatusBarHelper;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;
import com.drareza.vuonboardingsdk.utils.Storage;

public class FlexibleIDResultActivity extends AppCompatActivity {
    /**
     * Set by initViews before the loader thread starts; the thread reaches them only inside
     * runOnUiThread blocks.
     */
    private ImageView profileImage;
    private ProgressBar progressBar;
    private TextView faceNotFoundText;
    private Button continueButton;

    @Override
    public void onBackPressed() {
        // Tells the caller that the user left without confirming, unlike the continue button,
        // which returns RESULT_OK.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_flexible_id);

        fillDocumentData();
        initViews();

        // Started after initViews so the view fields are already set when showFaceImage or the
        // not-found branch uses them; decoding and cropping stay off the main thread.
        new Thread(this::loadFaceImage).start();
    }

    // region Methods
    private void fillDocumentData() {
        Document doc = Storage.getInstance().getDocument();
        // With no stored document nothing is filled in and the views keep their layout text.
        if (doc != null) {
            TextView tvLastName = findViewById(R.id.tvLastName);
            TextView tvName = findViewById(R.id.tvName);
            TextView tvNacionality = findViewById(R.id.tvNacionality);
            TextView tvBirthDay = findViewById(R.id.tvBirthDay);
            TextView tvIssueDay = findViewById(R.id.tvIssueDay);
            TextView tvExpiryDay = findViewById(R.id.tvExpiryDay);
            TextView tvDocument = findViewById(R.id.tvDocument);
            TextView tvId = findViewById(R.id.tvId);

            tvLastName.setText(doc.getLastNames());
            tvName.setText(doc.getNames());
            // These fields come from the document's data map: a missing map or missing key gives
            // an empty string, and a present value is cast to CharSequence.
            tvNacionality.setText(doc.getData() != null && doc.getData().containsKey("nacionality") ? (CharSequence) doc.getData().get("nacionality") : "");
            tvBirthDay.setText(doc.getBirthdate());
            tvIssueDay.setText(doc.getData() != null && doc.getData().containsKey("issueDate") ? (CharSequence) doc.getData().get("issueDate") : "");
            tvExpiryDay.setText(doc.getData() != null && doc.getData().containsKey("expiryDate") ? (CharSequence) doc.getData().get("expiryDate") : "");
            tvDocument.setText(doc.getNumber());
            tvId.setText(doc.getData() != null && doc.getData().containsKey("tramite") ? (CharSequence) doc.getData().get("tramite") : "");
        }
    }

    private boolean isFaceDetectionAllowed(boolean isFrontFace) {
        boolean preventFrontFaceDetection = getIntent().getBooleanExtra(FlexIDParameters.PREVENT_FRONT_FACE_DETECTION, false);
        boolean preventBackFaceDetection = getIntent().getBooleanExtra(FlexIDParameters.PREVENT_BACK_FACE_DETECTION, false);
        // Missing extras default to false, meaning allowed. For example,
        // PREVENT_FRONT_FACE_DETECTION=true gives false for the front side, while the back side is
        // still allowed unless its own flag is true.
        return (isFrontFace && !preventFrontFaceDetection) || (!isFrontFace && !preventBackFaceDetection);
    }

    private Bitmap cropFace(Bitmap raw) {
        // A null result means no face was cropped, and nothing is stored.
        Bitmap face = DocumentCropper.cropUpright(raw);
        if (face != null) {
            // Stored as the front face image whichever side it came from, so the next
            // loadFaceImage returns it at the first step.
            Storage.getInstance().setFrontFaceImageBase64(BitmapUtils.encodeToBase64(face));
        }
        // The source bitmap is always recycled, so callers must not use raw after this call.
        raw.recycle();
        return face;
    }
    // endregion

    // region Methods for UI
    private void showFaceImage(Bitmap face) {
        // Posted to the main thread because loadFaceImage calls this from its worker thread.
        runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            profileImage.setImageBitmap(face);
            continueButton.setVisibility(View.VISIBLE);
        });
    }
    // endregion

    // region Methods to load face from image
    private void loadFaceImage() {
        Bitmap result = null;
        String imgBase64Front = Storage.getInstance().getFrontFaceImageBase64();
        // A null result, as when nothing is stored, sends the search on to cropping.
        result = ImageQualityChecker.decodeBase64Image(imgBase64Front);
        if (result != null) {
            showFaceImage(result);
            return;
        }

        if (isFaceDetectionAllowed(true)) {
            /**
             * 1. Crop Face from Document Front
             */
            imgBase64Front = Storage.getInstance().getFrontDocumentImageBase64();
            Bitmap rawFront = ImageQualityChecker.decodeBase64Image(imgBase64Front);
            if (rawFront != null) {
                result = cropFace(rawFront);
            }
        }

        // The back side is tried only when the front gave no face, either because it was blocked,
        // missing or undecodable, or because the crop failed.
        if (result != null) {
            showFaceImage(result);
            return;
        }

        if (isFaceDetectionAllowed(false)) {
            /**
             * 2. Crop Face from Document Back
             */
            String imgBase64Back = Storage.getInstance().getBackDocumentImageBase64();
            Bitmap rawBack = ImageQualityChecker.decodeBase64Image(imgBase64Back);
            if (rawBack != null) {
                result = cropFace(rawBack);
            }
        }

        if (result != null) {
            showFaceImage(result);
        } else {
            // Without any face, the not-found text appears and continue is still shown.
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                faceNotFoundText.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.VISIBLE);
            });
        }
    }
    // endregion

    //region Listeners
    private void setContinueListener() {
        // Confirms the result screen; the caller receives RESULT_OK.
        findViewById(R.id.btnContinue).setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
    }
    // endregion

    private void initViews() {
        profileImage = findViewById(R.id.imgProfilePhoto);
        progressBar = findViewById(R.id.progressBar);
        faceNotFoundText = findViewById(R.id.tvFaceNotFound);
        continueButton = findViewById(R.id.btnContinue);
        // IS_FACE_MANDATORY starts the screen with continue hidden; it defaults to false when the
        // extra is missing.
        if (getIntent().getBooleanExtra(FlexIDParameters.IS_FACE_MANDATORY, false)) {
            continueButton.setVisibility(View.GONE);
        }
        setContinueListener();

        // Uses the PRIMARY_COLOR intent extra, or the newPrimary color resource when the extra is
        // absent.
        int primaryColor = getIntent().getIntExtra(FlexIDParameters.PRIMARY_COLOR, ContextCompat.getColor(this, R.color.newPrimary));
        applyPrimaryColor(primaryColor);
    }

    private void applyPrimaryColor(int color) {
        this.runOnUiThread(() -> {
            StatusBarHelper.setStatusBarColor(this, color);
            continueButton.setBackground(ImageQualityChecker.createTintedDrawable(R.drawable.btn_ok_bg, color, this));
            // MULTIPLY tints the spinner's indeterminate drawable with the chosen color.
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        });
    }
}
