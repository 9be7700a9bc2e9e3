/*
 * Runs the camera capture of an identity document's front, back or both, and stores the accepted
 * images as Base64 in the shared Storage singleton. onCreate reads intent extras into the
 * CaptureViewModel parameters, binds the views, clears Storage on a fresh start and creates a
 * CameraScanner with this activity as its listener. The scanner callbacks below check the capture
 * results the view model reports, store images, switch from front to back, or count failures. The
 * currentAnimation field gates which feedback animation may start. Worker threads sleep for the
 * length of an animation before they re-enable detection or launch the next screen. The result or
 * processing screen's outcome is then mapped to this activity's result, with a check that a face
 * image exists when one is mandatory.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.drareza.capture.BitmapUtils;
import com.drareza.capture.BoundingBoxOverlay;
import com.drareza.capture.CameraScanner;
import com.drareza.capture.CaptureTimingLogger;
import com.drareza.capture.CaptureViewModel;
import com.drareza.capture.ImageQualityChecker;
import com.drareza.capture.OnboardingBaseActivity;
import com.drareza.capture.PermissionChecker;
import com.drareza.capture.ThemeHelper;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.document.customview.OverlayView;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;
import com.drareza.vuonboardingsdk.utils.DocumentParser;
import com.drareza.vuonboardingsdk.utils.Storage;

import java.util.ArrayList;
import java.util.Date;

/**
 * Receives its own CameraScanner callbacks because onCreate registers it with setListener. Every
 * view change made inside those callbacks goes through runOnUiThread.
 */
public class FlexibleIDDocumentActivity extends OnboardingBaseActivity implements CameraScanner.ScannerListener {
    /**
     * Used with request code 101. onRequestPermissionsResult only reacts to that same code, so the
     * two values must stay equal.
     */
    private final PermissionChecker permissionChecker = new PermissionChecker();

    /**
     * Its session is started at the end of onCreate. The capture callbacks then log each attempt,
     * success, failure, face read and barcode read to it.
     */
    private CaptureTimingLogger feedbackPlayer;
    private CameraScanner documentDetector;
    private OverlayView trackingOverlay;
    private BoundingBoxOverlay overlayDrawer;
    private CaptureViewModel viewModel;

    private ImageView
            frontCheckImage,
            backCheckImage,
            loadingIndicatorOne,
            loadingIndicatorTwo,
            loadingIndicatorThree;
    private TextView titleText;
    private RelativeLayout stateLayout;
    private ImageView stateImage;

    /**
     * Must run after viewModel exists and before bindViews, because bindViews reads the debug flag
     * and the primary color set here. The boolean and integer extras fall back to the literal
     * defaults given, for example a minimum score of 80 and a blur threshold of 20. The guarded
     * extras only override a parameter when the intent actually carries them, so otherwise the
     * parameter keeps the value FlexIDParameters already holds.
     */
    private void readIntentParameters() {
        viewModel.getParameters().setShowTutorial(getIntent().getBooleanExtra("showTutorial", true));
        viewModel.getParameters().setDisableResultsScreen(getIntent().getBooleanExtra("disableResultsScreen", false));
        viewModel.getParameters().setFaceMandatory(getIntent().getBooleanExtra("isFaceMandatory", true));
        viewModel.getParameters().setPreventFrontFaceDetection(getIntent().getBooleanExtra("preventFrontFaceDetection", false));
        viewModel.getParameters().setPreventBackFaceDetection(getIntent().getBooleanExtra("preventBackFaceDetection", true));
        viewModel.getParameters().setDebugMode(getIntent().getBooleanExtra("isDebugMode", false));
        if (getIntent().hasExtra("documentType")) {
            viewModel.getParameters().setDocumentType(
                    (FlexIDParameters.DocumentType) getIntent().getSerializableExtra("documentType"));
        }

        if (getIntent().hasExtra("frontAutocaptureTimeout")) {
            viewModel.getParameters().setFrontAutocaptureTimeOut(getIntent().getIntExtra("frontAutocaptureTimeout", 0));
        }
        if (getIntent().hasExtra("backAutocaptureTimeout")) {
            viewModel.getParameters().setBackAutocaptureTimeOut(getIntent().getIntExtra("backAutocaptureTimeout", 0));
        }
        if (getIntent().hasExtra("frontBarcodeScanner")) {
            viewModel.getParameters().setFrontBarcodeScanner((FlexIDParameters.DetectionState)
                    getIntent().getSerializableExtra("frontBarcodeScanner"));
        }
        if (getIntent().hasExtra("backBarcodeScanner")) {
            viewModel.getParameters().setBackBarcodeScanner((FlexIDParameters.DetectionState)
                    getIntent().getSerializableExtra("backBarcodeScanner"));
        }
        if (getIntent().hasExtra("frontBarcodeFormats")) {
            viewModel.getParameters().setFrontBarcodeFormats((ArrayList)
                    getIntent().getSerializableExtra("frontBarcodeFormats"));
        }
        if (getIntent().hasExtra("backBarcodeFormats")) {
            viewModel.getParameters().setBackBarcodeFormats((ArrayList)
                    getIntent().getSerializableExtra("backBarcodeFormats"));
        }
        viewModel.getParameters().setDetectionMinimumScore(getIntent().getIntExtra("detectionMinimumScore", 80));
        viewModel.getParameters().setBlurThreshold(getIntent().getIntExtra("blurThreshold", 20));
        viewModel.getParameters().setPreventCaptureWhenBlurDetected(getIntent().getBooleanExtra("preventCaptureWhenBlurDetected", false));
        // The default color comes from R.color.newPrimary, the same color onCreate passes to
        // ThemeHelper.applyTheme.
        viewModel.getParameters().setPrimaryColor(getIntent().getIntExtra("primaryColor", ContextCompat.getColor(this, R.color.newPrimary)));
    }

    /**
     * Looks up every view that the callbacks and animations use later, so it must finish before
     * the scanner is created. Debug mode swaps the visible UI: the title is hidden, and txtP1 and
     * vDebug stay visible. Outside debug mode the reverse holds.
     */
    private void bindViews() {
        frontCheckImage = findViewById(R.id.imgCheckFront);
        backCheckImage = findViewById(R.id.imgCheckBack);
        titleText = findViewById(R.id.tvDocumentTitle);

        if (viewModel.getParameters().isDebugMode()) {
            titleText.setVisibility(View.GONE);
        }

        loadingIndicatorOne = findViewById(R.id.imgLoadingIndicator1);
        loadingIndicatorTwo = findViewById(R.id.imgLoadingIndicator2);
        loadingIndicatorThree = findViewById(R.id.imgLoadingIndicator3);

        stateLayout = findViewById(R.id.layoutState);
        stateImage = findViewById(R.id.imgState);

        //setupBoundingBoxOverlay
        overlayDrawer = new BoundingBoxOverlay(this);

        trackingOverlay = ((OverlayView) findViewById(R.id.tracking_overlay));
        // The overlay calls this on each redraw, but boxes are only drawn in debug mode.
        // onDetectionUpdate feeds them through updateDetection and postInvalidate.
        trackingOverlay.addCallback(canvas -> {
            if(viewModel.getParameters().isDebugMode()) overlayDrawer.draw(canvas);
        });
        // A fixed 1080x1920 frame is assumed in portrait, with the sides swapped in landscape.
        // Detection boxes are scaled against these numbers and not against the camera's real frame
        // size.
        Size frame;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            frame = new Size(1920, 1080);
        } else {
            frame = new Size(1080, 1920);
        }
        // The frame size already follows the display's orientation, so the boxes need no rotation.
        overlayDrawer.setFrameConfiguration(frame.getWidth(), frame.getHeight(), 0);

        if (!viewModel.getParameters().isDebugMode()) {
            findViewById(R.id.txtP1).setVisibility(View.GONE);
            findViewById(R.id.vDebug).setVisibility(View.GONE);
        }

        // Called last because it tints the loading indicators found above. Calling it earlier
        // would hit null views.
        applyPrimaryColor(viewModel.getParameters().getPrimaryColor());
    }

    /**
     * The order matters. The view model must exist before parameters are read, the parameters
     * before views are bound, and both before the CameraScanner is built from the view model at
     * the end. The barcode scanner starts with the front formats.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_flexible_id);
        ThemeHelper.applyTheme(this, R.color.newPrimary);
        viewModel = new ViewModelProvider(this).get(CaptureViewModel.class);
        // Resets the barcode flag on every creation, including a recreation, because the view
        // model outlives the activity.
        viewModel.setBarcodeRead(false);
        feedbackPlayer = new CaptureTimingLogger(this);
        readIntentParameters();
        bindViews();
        configureBarcodeScanner(true);

        //Reset storage
        if (savedInstanceState == null) {
            // These keys are cleared only on a fresh start. When the activity is recreated with
            // saved state, for example on rotation, images already captured are kept.
            Storage.getInstance().setFrontDocumentImageBase64(null);
            Storage.getInstance().setBackDocumentImageBase64(null);
            Storage.getInstance().setFrontFaceImageBase64(null);
            Storage.getInstance().setDocument(null);
        }

        // The view model remembers that the tutorial was shown, so a recreated activity does not
        // show it again. If the tutorial returns anything other than RESULT_OK, onTutorialFinished
        // closes this activity.
        if (viewModel.getParameters().isShowTutorial() && !viewModel.isTutorialShown()) {
            Intent tutorialIntent = new Intent(this, FlexibleIDTutorialActivity.class);
            tutorialIntent.putExtra("primaryColor", viewModel.getParameters().getPrimaryColor());
            activityLauncher.launchWithCallback(tutorialIntent, result -> onTutorialFinished((ActivityResult) result));
        }

        //Add empty documents when is front or back
        if (viewModel.getParameters().getDocumentType() == FlexIDParameters.DocumentType.FRONT_ONLY) {
            // For a front-only flow, a 1000x1000 all-black bitmap is encoded as the back image, so
            // that Storage holds both sides when the flow finishes.
            Bitmap backBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
            Canvas backCanvas = new Canvas(backBitmap);
            backCanvas.drawColor(Color.BLACK);
            Storage.getInstance().setBackDocumentImageBase64(BitmapUtils.toBase64(backBitmap));
        }

        if (viewModel.getParameters().getDocumentType() == FlexIDParameters.DocumentType.BACK_ONLY) {
            // For a back-only flow, the front is filled the same way. The title, icon and capture
            // flags are then set so that onAutoCapture goes straight into its back branch.
            Bitmap frontBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
            Canvas frontCanvas = new Canvas(frontBitmap);
            frontCanvas.drawColor(Color.BLACK);
            Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils.toBase64(frontBitmap));

            titleText.setText(R.string.scan_back);
            stateImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_documento_dorso));
            viewModel.setCapturingFront(false);
            viewModel.setCapturingBack(true);
        }

        feedbackPlayer.startSession();

        // The scanner is built last, after every parameter in the view model is final. The camera
        // itself only starts in onResume or after the permission grant.
        documentDetector = new CameraScanner(this, this.viewModel);
        documentDetector.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanner that onCreate created. documentDetector is always non-null here,
        // because onCreate assigns it.
        documentDetector.release();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, and an empty result array, as when a request is
        // interrupted, starts nothing.
        if (requestCode == 101 && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                documentDetector.startCamera();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. When hasPermission returns false, the camera only starts later
        // from onRequestPermissionsResult with code 101.
        if (permissionChecker.hasPermission(this, 101)) {
            documentDetector.startCamera();
        }
    }

    @Override
    protected void configureActivity() {
        //Not Implemented
    }

    /*
    UTILS
     */

    private void applyPrimaryColor(@ColorInt int color) {
        // Wrapped in runOnUiThread so it works the same whether it is called from onCreate or from
        // a background thread.
        runOnUiThread(() -> {
            ThemeHelper.applyPrimaryColor(this, color);
            loadingIndicatorOne.setBackground(ImageQualityChecker.createTintedDrawable(R.drawable.ic_loading_indicator_1, color, this));
            loadingIndicatorTwo.setBackground(ImageQualityChecker.createTintedDrawable(R.drawable.ic_loading_indicator_2, color, this));
            loadingIndicatorThree.setBackground(ImageQualityChecker.createTintedDrawable(R.drawable.ic_loading_indicator_3, color, this));
        });
    }

    private void showGenericFailure() {
        // A null detail puts a null errorMessage extra on the failure screen's intent.
        showFailureScreen(null);
    }

    /**
     * Does nothing while the front-to-back switch or the final success animation is running, so
     * neither is interrupted. Otherwise it hides the indicators, pauses detection, and fades the
     * state layout in for 900 ms. It holds for 700 ms (an animate() call that changes no property
     * only acts as a delay) and fades out for 900 ms. That is 2500 ms in total, which matches the
     * worker thread's sleep below.
     */
    private void showErrorMessage(int icon, String error) {
        if (currentAnimation == AnimationState.ANIM_CHANGE_DOCUMENT) return;
        if (currentAnimation == AnimationState.ANIM_FINISH) return;

        showDocumentNotDetectedAnimation();
        documentDetector.setDetectionEnabled(false);

        runOnUiThread(() -> {
            stateImage.setImageDrawable(AppCompatResources.getDrawable(this, icon));
            titleText.setText(error);
            stateLayout.animate()
                    .setDuration(900)
                    .alpha(1f)
                    .withEndAction(() -> stateLayout.animate()
                            .setDuration(700)
                            .withEndAction(() -> {
                                stateLayout.clearAnimation();
                                stateLayout.animate().setDuration(900).alpha(0f).start();
                            }).start()).start();
        });

        // After the 2500 ms display, this thread restores the check icon and the title for the
        // side being captured, clears the face flag and turns detection back on. If the sleep is
        // interrupted, it resets at once.
        new Thread(() -> {
            try {
                Thread.sleep(2500);
            } catch (InterruptedException e) {
                //Not Implemented
            }

            //Reset
            runOnUiThread(() -> {
                stateImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_check_circle_big));
                titleText.setText(viewModel.isCapturingFront() ? R.string.scan_front : R.string.scan_back);
            });
            viewModel.setFaceDetected(null);
            documentDetector.setDetectionEnabled(true);
        }).start();
        // Set after showDocumentNotDetectedAnimation has already written its own state, so
        // ANIM_ERROR is the state left in place. showCaptureSuccess and runDocumentChangeAnimation
        // read it to hide the state layout.
        currentAnimation = AnimationState.ANIM_ERROR;
        Log.e("currentAnimation", "ERROR");
    }

    /**
     * The tutorial is launched from onCreate. Cancelling it closes capture without setting a
     * result.
     */
    private void onTutorialFinished(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            viewModel.setTutorialShown(true);
        } else {
            finish();
        }
    }

    /**
     * Handles the result of the result or processing screen launched by showCaptureSuccess. Any
     * code other than RESULT_OK, such as RESULT_CANCELED from a back press, is passed on
     * unchanged. RESULT_OK still has to pass the face check.
     */
    private void handleDocumentResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
            setResult(result.getResultCode());
            finish();
        } else {
            finishIfFaceValid();
        }
    }

    private void showFailureScreen(String detail) {
        // The capture is restarted and detection stays off before the failure screen opens. The
        // failure screen gets every original extra, and the primaryColor put after putExtras
        // overrides any incoming one.
        viewModel.restartCapture();
        documentDetector.setDetectionEnabled(false);
        Intent failedResultIntent = new Intent(this, FlexibleIDResultFailedActivity.class);
        failedResultIntent.putExtra("errorMessage", detail);
        failedResultIntent.putExtras(getIntent());
        failedResultIntent.putExtra("primaryColor", viewModel.getParameters().getPrimaryColor());
        activityLauncher.launch(failedResultIntent);
    }

    /**
     * Despite its name, isFaceMandatory is true only when a face is required and none was stored.
     * For example, a required face with a stored image gives false, which leads to RESULT_OK. A
     * required face with nothing stored opens the failure screen with a retry message.
     */
    private void finishIfFaceValid() {
        boolean isFaceMandatory = viewModel.getParameters().isFaceMandatory()
                && Storage.getInstance().getFrontFaceImageBase64() == null;

        if (!isFaceMandatory) {
            setResult(RESULT_OK);
            finish();
        } else {
            showFailureScreen(getString(R.string.face_not_found_retry));
        }
    }

    /**
     * Maps the display's Surface rotation constant to degrees. Any value other than 90, 180 or 270
     * maps to 0.
     */
    protected int getDisplayRotationDegrees() {
        final int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /*
    DOCUMENT EVENTS
     */

    @Override
    public void onTooClose(boolean isDetecting) {
        // isDetecting true restarts the three-indicator animation and stamps the time. false hides
        // the indicators only after at least 500 ms without a detection. For example, a detection
        // at t=1000 ms followed by false at 1300 ms leaves them shown, while false at 1600 ms
        // hides them. Before the first detection the date is null, so nothing happens.
        if (viewModel.getParameters().isDebugMode()) return;
        if (isDetecting) {
            showDocumentDetectedAnimation();
            viewModel.setLastDetectionDate(new Date());
        } else if (viewModel.getLastDetectionDate() != null) {
            if ((new Date().getTime() - viewModel.getLastDetectionDate().getTime()) >= 500) {
                showDocumentNotDetectedAnimation();
            }
        }
    }

    @Override
    public void onTooBright() {
        if (viewModel.getParameters().isDebugMode()) return;
        // Skipped while detection is paused, so a message already on screen is not restarted every
        // frame.
        if (!documentDetector.isDetectionEnabled()) return;
        showErrorMessage(R.drawable.ic_alert, getString(R.string.alejar));
    }

    @Override
    public void onBlurDetected() {
        if (viewModel.getParameters().isDebugMode()) return;
        if (!documentDetector.isDetectionEnabled()) return;
        showErrorMessage(R.drawable.ic_alert, getString(R.string.has_blur));
    }

    @Override
    public void onBlurDetected_() {
        // Unlike the two handlers above, this one has no debug-mode check, so it also shows its
        // message in debug mode.
        if (!documentDetector.isDetectionEnabled()) return;
        showErrorMessage(R.drawable.ic_alert, getString(R.string.evitar_brillo));
    }


    /**
     * The view model decides the outcome through getFrontCaptureResult and getBackCaptureResult.
     * The value 1 means accepted, -1 means a failed attempt, and any other value changes nothing.
     * Both success paths clear the front and back flags synchronously, so a front success never
     * falls through into the back block in the same call.
     */
    @Override
    public void onAutoCapture(Bitmap imageBitmap, int errorValue) {
        if (viewModel.getParameters().isDebugMode()) return;
        if (!documentDetector.isDetectionEnabled()) return;

        // Starts the capture timing on the first frame that arrives while captureStart is still
        // null.
        if (viewModel.getCaptureStart() == null) {
            viewModel.restartCapture();
        }
        if (viewModel.isCapturingFront()) {
            feedbackPlayer.logFrontCaptureAttempt();
            int isOkFrontCapture = viewModel.getFrontCaptureResult();

            if (isOkFrontCapture == 1) {
                feedbackPlayer.logFrontCaptured();

                // Stored only when the view model asks for it. An image narrower than 1000 px is
                // scaled to a width of 1000 before encoding, so an 800-px capture is stored as
                // 1000 px wide. A wider image is stored as it is.
                if (viewModel.shouldStoreFrontImage()) {
                    //Check minimum width and store imageBitmap
                    if (imageBitmap.getWidth() >= 1000) {
                        Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils.toBase64(imageBitmap));
                    } else {
                        Bitmap scaledImageCaptured = BitmapUtils.scaleToWidth(imageBitmap, 1000);
                        Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils.toBase64(scaledImageCaptured));
                    }
                }

                // A back side captured earlier finishes the flow. Otherwise FRONT_BACK moves on to
                // the back side, and FRONT_ONLY finishes. Any other document type leaves the front
                // flag set.
                if (viewModel.isBackCaptured()) {
                    showCaptureSuccess();
                } else if (viewModel.getParameters().getDocumentType() == FlexIDParameters.DocumentType.FRONT_BACK) {
                    runDocumentChangeAnimation();
                } else if (viewModel.getParameters().getDocumentType() == FlexIDParameters.DocumentType.FRONT_ONLY) {
                    showCaptureSuccess();
                }
            } else if (isOkFrontCapture == -1) {
                // Each failed attempt restarts the capture and increments the counter. Reaching
                // getMaxAttempts opens the failure screen, and reaching only getWarningAttempts
                // shows the error message. For example, with a warning limit of 3 and a maximum of
                // 5, attempts 3 and 4 warn and attempt 5 fails.
                feedbackPlayer.logCaptureFailed();
                viewModel.restartCapture();
                viewModel.setFailedAttempts(viewModel.getFailedAttempts() + 1);
                if (viewModel.getFailedAttempts() >= viewModel.getMaxAttempts()) {
                    showGenericFailure();
                } else if (viewModel.getFailedAttempts() >= viewModel.getWarningAttempts()) {
                    showErrorMessage(R.drawable.ic_error, "Ha ocurrido un error");
                    // Returns only in the warning case. The max-attempts case still falls through
                    // to the back check below.
                    return;
                }
            }
        }

        // Reached directly in a back-only flow, or after the worker in runDocumentChangeAnimation
        // sets capturingBack again.
        if (viewModel.isCapturingBack()) {
            feedbackPlayer.logBackCaptureAttempt();
            int isOkBackCapture = viewModel.getBackCaptureResult();
            if (isOkBackCapture == 1) {

                // The back image follows the same storage and 1000-px scaling rule as the front,
                // and success always ends the flow.
                feedbackPlayer.logBackCaptured();
                //Check minimum width and store imageBitmap
                if (viewModel.shouldStoreBackImage()) {
                    if (imageBitmap.getWidth() >= 1000) {
                        Storage.getInstance().setBackDocumentImageBase64(BitmapUtils.toBase64(imageBitmap));
                    } else {
                        Bitmap scaledImageCaptured = BitmapUtils.scaleToWidth(imageBitmap, 1000);
                        Storage.getInstance().setBackDocumentImageBase64(BitmapUtils.toBase64(scaledImageCaptured));
                    }
                }
                showCaptureSuccess();
            } else if (isOkBackCapture == -1) {
                // Failures are counted the same way as on the front. runDocumentChangeAnimation
                // resets the counter to 0 when the flow switches sides.
                feedbackPlayer.logCaptureFailed();
                viewModel.restartCapture();
                viewModel.setFailedAttempts(viewModel.getFailedAttempts() + 1);
                if (viewModel.getFailedAttempts() >= viewModel.getMaxAttempts()) {
                    showGenericFailure();
                } else if (viewModel.getFailedAttempts() >= viewModel.getWarningAttempts()) {
                    showErrorMessage(R.drawable.ic_error, "Ha ocurrido un error");
                }
            }
        }
    }

    @Override
    public void onDocumentCropped(Bitmap documentImage) {
        if (viewModel.getParameters().isDebugMode()) return;
        feedbackPlayer.logFaceRead();
        viewModel.setFaceDetected(true);
        Storage.getInstance().setFrontFaceImageBase64(BitmapUtils.toBase64(documentImage));
    }

    @Override
    public void onDetectionUpdate(RectF rectF, float score, boolean isOkToCapture) {
        // Only debug mode shows live detection data. It updates the validity text and hands the
        // box and score to the overlay drawer for its next redraw.
        if (!viewModel.getParameters().isDebugMode()) return;
        TextView txtP1 = findViewById(R.id.txtP1);

        runOnUiThread(() -> {
            txtP1.setText(String.format("Valid Document: %s", (isOkToCapture) ? "Yes" : "No"));
            trackingOverlay.postInvalidate();
            overlayDrawer.updateDetection(rectF, score);
        });
    }

    @Override
    public void onPassportMode(boolean isPassport) {
        // Only forwards the scanner's passport flag into the view model.
        viewModel.setPassportMode(isPassport);
    }

    @Override
    public void onBarcodeRead(Bitmap barcodeBitmap, String barcode) {
        // The barcode text is parsed into a Document with country analysis and stored. The frame
        // that held the barcode then replaces the stored image of the side currently being
        // captured, without the 1000-px scaling that onAutoCapture applies.
        if (viewModel.getParameters().isDebugMode()) return;
        feedbackPlayer.logBarcodeRead();
        viewModel.setBarcodeRead(true);
        Storage.getInstance().setDocument(DocumentParser.analyzeCountry(new Document(barcode), getApplicationContext()));

        if (viewModel.isCapturingFront()) {
            Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils.toBase64(barcodeBitmap));
        } else if (viewModel.isCapturingBack()) {
            Storage.getInstance().setBackDocumentImageBase64(BitmapUtils.toBase64(barcodeBitmap));
        }
    }

    /**
     * Feedback states that decide which animation may start. ANIM_CHANGE_DOCUMENT and ANIM_FINISH
     * block the detected, not-detected and error animations.
     */
    enum AnimationState {
        ANIM_DOCUMENT_DETECTED,
        ANIM_DOCUMENT_NOT_DETECTED,
        ANIM_CHANGE_DOCUMENT,
        ANIM_FINISH,
        ANIM_ERROR
    }

    /**
     * Null until the first animation runs. Both the UI thread and the worker threads started below
     * write to it.
     */
    private AnimationState currentAnimation;

    /**
     * Hides whatever feedback is showing, pauses detection, clears both capture flags and switches
     * the barcode scanner to the back formats. It then runs a flip animation whose steps last
     * 900+700+900+900+700+900 = 5000 ms. That total matches the worker thread's sleep, so capture
     * resumes when the animation ends.
     */
    private void runDocumentChangeAnimation() {
        if (currentAnimation == AnimationState.ANIM_DOCUMENT_DETECTED) {
            showDocumentNotDetectedAnimation();
        } else if (currentAnimation == AnimationState.ANIM_ERROR) {
            runOnUiThread(() -> stateLayout.setAlpha(0f));
        }

        documentDetector.setDetectionEnabled(false);
        viewModel.setCapturingFront(false);
        viewModel.setCapturingBack(false);
        configureBarcodeScanner(false);

        runOnUiThread(() -> {
            stateLayout.clearAnimation();
            stateImage.clearAnimation();

            stateLayout.animate()
                    .setDuration(900)
                    .alphaBy(1f)
                    .withEndAction(() -> {
                        stateLayout.animate()
                                .setDuration(700)
                                .withEndAction(() -> {
                                    // Midway through the animation, it marks the front as done and
                                    // changes the title to the back prompt.
                                    frontCheckImage.setVisibility(View.VISIBLE);
                                    titleText.setText(R.string.scan_back);
                                    stateImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_documento_frente));
                                    stateImage.animate()
                                            .setDuration(900)
                                            .rotationYBy(90f)
                                            .withEndAction(() -> {
                                                stateImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_documento_dorso));
                                                stateImage.animate()
                                                        .setDuration(900)
                                                        .rotationY(90f)
                                                        .rotationYBy(90f)
                                                        .withEndAction(() -> {
                                                            stateLayout.animate()
                                                                    .setDuration(700)
                                                                    .withEndAction(() -> {
                                                                        stateLayout.clearAnimation();
                                                                        stateLayout.setAlpha(1f);
                                                                        stateLayout.animate().setDuration(900).alpha(0f).start();
                                                                    }).start();
                                                        })
                                                        .start();
                                            }).start();
                                }).start();
                    }).start();
        });

        // After 5000 ms it unblocks the other animations, resets the failure count and the face
        // flag, and turns on back capture before re-enabling detection. Until this runs, the
        // CHANGE_DOCUMENT state set below holds.
        new Thread(() -> {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                //Not Implemented
            }
            currentAnimation = AnimationState.ANIM_DOCUMENT_NOT_DETECTED;
            viewModel.setFailedAttempts(0);
            viewModel.setFaceDetected(null);
            viewModel.setCapturingBack(true);
            documentDetector.setDetectionEnabled(true);
        }).start();
        currentAnimation = AnimationState.ANIM_CHANGE_DOCUMENT;
        Log.e("currentAnimation", "CHANGE_DOCUMENT");
    }

    private void showDocumentDetectedAnimation() {
        // The third indicator at full alpha means the sequence has already run, so it is not
        // restarted. The three indicators fade in one after another, 200 ms each, 600 ms in total.
        if (currentAnimation == AnimationState.ANIM_CHANGE_DOCUMENT) return;
        if (currentAnimation == AnimationState.ANIM_FINISH) return;
        if (loadingIndicatorThree.getAlpha() == 1f) return;

        runOnUiThread(() -> {
            loadingIndicatorOne.animate()
                    .setDuration(200)
                    .alpha(1f)
                    .withEndAction(() -> loadingIndicatorTwo.animate()
                            .setDuration(200)
                            .alpha(1f)
                            .withEndAction(() -> loadingIndicatorThree.animate()
                                    .setDuration(200)
                                    .alpha(1f)
                                    .start()
                            ).start()
                    ).start();
        });
        currentAnimation = AnimationState.ANIM_DOCUMENT_DETECTED;
        Log.e("currentAnimation", "DOCUMENT_DETECTED");
    }

    private void showDocumentNotDetectedAnimation() {
        if (currentAnimation == AnimationState.ANIM_CHANGE_DOCUMENT) return;
        if (currentAnimation == AnimationState.ANIM_FINISH) return;
        // The first indicator at alpha 0 means the indicators are already hidden. They fade out in
        // reverse order, 100 ms each, 300 ms in total.
        if (loadingIndicatorOne.getAlpha() == 0f) return;

        runOnUiThread(() -> {
            loadingIndicatorThree.animate()
                    .setDuration(100)
                    .alpha(0f)
                    .withEndAction(() -> loadingIndicatorTwo.animate()
                            .setDuration(100)
                            .alpha(0f)
                            .withEndAction(() -> loadingIndicatorOne.animate()
                                    .setDuration(100)
                                    .alpha(0f)
                                    .start()
                            ).start()
                    ).start();
        });
        currentAnimation = AnimationState.ANIM_DOCUMENT_NOT_DETECTED;
        Log.e("currentAnimation", "DOCUMENT_NOT_DETECTED");
    }

    private void showCaptureSuccess() {
        // Depending on the state when this runnable runs, it clears either the loading indicators
        // or a shown error layout before the success display.
        runOnUiThread(() -> {
            if (currentAnimation == AnimationState.ANIM_DOCUMENT_DETECTED) {
                loadingIndicatorOne.setAlpha(0);
                loadingIndicatorTwo.setAlpha(0);
                loadingIndicatorThree.setAlpha(0);
            } else if (currentAnimation == AnimationState.ANIM_ERROR) {
                stateLayout.setAlpha(0f);
            }
        });

        documentDetector.setDetectionEnabled(false);
        viewModel.setCapturingFront(false);
        viewModel.setCapturingBack(false);

        // Shows the back check and the check icon, and resets the rotation left over from the
        // flip. It then fades in for 900 ms and holds for 1000 ms, 1900 ms in total, which matches
        // the sleep before the next screen opens.
        runOnUiThread(() -> {
            backCheckImage.setVisibility(View.VISIBLE);
            stateImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_check_circle_big));
            stateImage.setRotationY(0f);
            stateLayout.animate().setDuration(900).alpha(1f).withEndAction(() -> {
                stateLayout.animate().setDuration(1000).start();
            }).start();
            new Thread(() -> {
                try {
                    Thread.sleep(1900);
                } catch (InterruptedException e) {
                    //Not Implemented
                }
                // The results screen is used unless it is disabled, in which case the processing
                // screen runs instead. Either one passes its result back through
                // handleDocumentResult.
                Class<?> nextActivity = !viewModel.getParameters().isDisableResultsScreen()
                        ? FlexibleIDResultActivity.class : FlexibleIDDocumentProcessingActivity.class;
                Intent intent = new Intent(this, nextActivity);
                intent.putExtra("isFaceMandatory", viewModel.getParameters().isFaceMandatory());
                intent.putExtra("preventFrontFaceDetection", viewModel.getParameters().isPreventFrontFaceDetection());
                intent.putExtra("preventBackFaceDetection", viewModel.getParameters().isPreventBackFaceDetection());
                intent.putExtra("primaryColor", viewModel.getParameters().getPrimaryColor());
                activityLauncher.launchWithCallback(intent, result -> handleDocumentResult((ActivityResult) result));

            }).start();
        });
        // ANIM_FINISH blocks every later feedback animation and error message for this activity.
        currentAnimation = AnimationState.ANIM_FINISH;
    }

    /**
     * A new VuBarcodeScanner replaces the old one in the view model. onCreate builds it with the
     * front formats, and runDocumentChangeAnimation rebuilds it with the back formats.
     */
    private void configureBarcodeScanner(boolean isFront) {
        if (isFront) {
            viewModel.setBarcodeScanner(new VuBarcodeScanner(viewModel.getParameters().getFrontBarcodeFormats()));
        } else {
            viewModel.setBarcodeScanner(new VuBarcodeScanner(viewModel.getParameters().getBackBarcodeFormats()));
        }
    }
}
