/*
 * Base screen for capturing one side of an identity document with the camera. It copies intent
 * settings into params, asks for the camera permission, may run a tutorial, then builds and starts
 * a CameraSource whose frames come back through onFrame. Subclass hooks turn each frame into
 * currentBitmap and judge it with the blur, darkness and glare checks and an asynchronous barcode
 * scan; on success PreviewActivity asks the user to confirm the picture. Capture state lives in
 * protected fields shared with the subclasses, cleared together by resetCapture, with the scan
 * flags guarded by the single syncLock. A failure or cancel goes through finishWithError, which
 * releases the camera, sets a cancelled result with an error code and a side-specific number, and
 * posts a trace log.
 */
package com.drareza.vuonboardingsdk.document;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.drareza.capture.BitmapUtils;
import com.drareza.capture.BlurDetector;
import com.drareza.capture.CameraSource;
import com.drareza.capture.CameraTouchFocus;
import com.drareza.capture.DocumentSession;
import com.drareza.capture.ImageQualityChecker;
import com.drareza.capture.OnboardingBaseActivity;
import com.drareza.capture.SoundPlayer;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.camera.CameraSourcePreview;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureBackParameters;
import com.drareza.vuonboardingsdk.document.parameters.DocumentParameters;
import com.drareza.vuonboardingsdk.document.utils.Constants;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.utils.DocumentParser;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.utils.Storage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply the barcode scanner for the chosen country and must give params a value before
 * onCreate runs, because readIntentParams writes into it at once. The class registers itself as
 * the callback of each camera source it builds, so camera frames arrive here first.
 */
public abstract class DocumentActivity extends OnboardingBaseActivity implements CameraSource.CameraCallback {

    /**
     * While true, resetCapture returns without clearing anything; onPreviewResult sets it back to
     * false before acting on the preview answer.
     */
    protected boolean detectionPaused;
    /**
     * Set by a quality check that rejects the current frame; isCaptureLocked refuses the timeout
     * capture until resetCapture clears it again.
     */
    protected boolean captureInvalid;
    /**
     * Both scan callbacks clear it under syncLock, since they may run off the UI thread.
     */
    protected boolean scanInProgress;
    /**
     * Null before createCameraSource, after a failed start and after releaseCamera;
     * onSentToBackground, onPause and the stop methods read null as no capture running.
     */
    protected CameraSource cameraSource = null;
    protected CameraSourcePreview cameraPreview;
    protected DocumentParameters params;
    protected GraphicOverlay graphicOverlay;
    /**
     * The frame that the quality checks and the barcode scan read; updatePreview replaces it and
     * resetCapture clears it.
     */
    protected Bitmap currentBitmap;
    protected Document document;
    /**
     * Start of the current attempt; resetCapture renews it and isCaptureTimedOut measures from it.
     */
    protected Date captureStart;
    protected Bitmap capturedBitmap;
    protected VuBarcodeScanner barcodeScanner;
    protected int layoutId;
    protected Integer qualityLevel;
    protected Date captureCompletedAt;
    /**
     * Bounded queue of the most recent frames, or null when extra images are disabled and no queue
     * was ever built.
     */
    protected Queue<Bitmap> extraImages;
    protected boolean captureFailed;
    protected boolean tutorialCompleted;
    protected String videoPath;
    /**
     * Current mute state: the mute button flips it, and checkAudioVolume sets it when the music
     * stream is at zero.
     */
    private boolean soundMuted = false;
    protected String tutorialImage;
    protected String traceTag;
    /**
     * One monitor for the scan state; analysisLock and processingLock below refer to this same
     * object, so holding any of the three excludes the other two.
     */
    protected final Object syncLock = new Object();
    /**
     * Keeps openPreview from launching a second preview in the same attempt; resetCapture clears
     * it.
     */
    private boolean previewOpened;
    /**
     * Remembers across onPause and onResume whether a camera source existed, so the preview
     * restarts only when one was running.
     */
    private boolean previewPaused;
    private CountDownTimer focusTimer;
    private Button muteButton;
    private MediaPlayer mediaPlayer;
    private MediaRecordComponent recordComponent;
    /**
     * Set in onCreate and sent as the begin time of each trace log this screen posts.
     */
    private Date startTime;

    // DocumentFrontActivity and DocumentBackActivity were written against earlier versions of this
    // base and name some of its members their own way. The members below are those names: each
    // subclass sets or reads only its own, and the base treats both alike.
    protected DocumentParameters parameters;
    protected CaptureBackParameters captureParameters;
    protected int layoutResId;
    protected String helpImageName;
    protected String helpGifName;
    protected String analyticsName;
    protected String screenName;
    /** The latest camera frame, as converted by the front and by the back. */
    protected Bitmap previewBitmap;
    protected Bitmap frameBitmap;
    protected int rotation;
    protected int imageRotation;
    /** A frame is being judged, so no new frames are taken in. */
    protected boolean busy;
    protected boolean captureStarted;
    protected boolean previewing;
    protected boolean previewShown;
    protected boolean dialogShown;
    protected boolean finished;
    /** A barcode scan of the current frame is running. */
    protected boolean analysisStarted;
    protected boolean processing;
    protected final Object analysisLock = syncLock;
    protected final Object processingLock = syncLock;
    /** When a frame first qualified, to wait before accepting it. */
    protected Date waitStart;
    protected Date barcodeDetectedAt;

    /**
     * Each run builds a new queue and drops the frames held by the old one; with extra images
     * disabled it does nothing, so an earlier queue stays as it was.
     */
    private void initExtraImagesQueue() {
        if (!params.getDisableExtraImagesResult()) {
            // Keeps only the most recent frames, up to the configured amount
            extraImages = new LinkedList<Bitmap>() {

                @Override
                public boolean add(Bitmap element) {
                    return this.addBitmap(element);
                }

                public boolean addBitmap(Bitmap element) {
                    // The setting is read again on each add, not only when the queue is built.
                    if (params.getDisableExtraImagesResult()) {
                        return false;
                    } else {
                        // With an amount of 3, a queue already holding three frames removes its
                        // head, the oldest, before the fourth goes in, so it holds at most three;
                        // readIntentParams clamps the amount to 1 through 10.
                        if (size() > params.getExtraImagesAmount() - 1) {
                            super.remove();
                        }
                        return super.add(element);
                    }
                }
            };
        }
    }

    /**
     * With onboarding_resources/closeButton.png present, the close button shows that image scaled
     * to the intrinsic width of the drawable the layout already gave it; without the asset the
     * layout image stays.
     */
    private void loadCloseIcon() {
        InputStream closeButtonStream = openOnboardingAsset("closeButton.png");
        if (closeButtonStream != null) {
            ImageView closeButton = findViewById(R.id.ivClose);
            Bitmap closeButtonBitmap = BitmapFactory.decodeStream(closeButtonStream);
            // The stream is closed as soon as it is decoded, before the view is changed.
            closeStream(closeButtonStream);
            int maxCloseButtonWidth = closeButton.getDrawable().getIntrinsicWidth();
            closeButton.setImageBitmap(BitmapUtils.scaleToWidth(closeButtonBitmap, maxCloseButtonWidth));
        }
    }

    /**
     * The tutorial receives tutorialImage, an orientation flag that is 1 unless portrait mode is
     * on, and the colour and texts from params; its answer comes back through onTutorialResult.
     */
    private void startTutorial() {
        Intent tutorialIntent = new Intent(this, TutorialActivity.class);
        tutorialIntent.putExtra("image", tutorialImage);
        tutorialIntent.putExtra("tutorialOrientation", !params.isEnablePortraitMode() ? 1 : 0);
        tutorialIntent.putExtra(getString(R.string.COLOR_HEX), params.getColorHex());
        tutorialIntent.putExtra(getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), params.getHideTutorialCloseButton());
        tutorialIntent.putExtra(getString(R.string.TUTORIAL_TITLE), params.getTutorialTitle());
        tutorialIntent.putExtra(getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), params.getTutorialDescriptionMessage());
        tutorialIntent.putExtra(getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), params.getTutorialNextButtonLabel());
        resultLauncher.launchWithCallback(tutorialIntent, result -> onTutorialResult((ActivityResult) result));
    }

    /**
     * A failed start releases the source and sets it to null, so later starts, stops and touch
     * focus see no camera and skip their work.
     */
    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                cameraPreview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Only a music stream volume of zero mutes. It runs after setupViews because setSoundMuted
     * changes muteButton, which setupViews looks up.
     */
    private void checkAudioVolume() {
        if (!params.getDisableAudio()) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 1) {
                soundMuted = true;
                setSoundMuted(true);
            }
        }
    }

    /**
     * Runs once the camera permission is granted; with the tutorial enabled, capture starts only
     * after the tutorial returns OK.
     */
    private void showTutorialOrStart() {
        if (!params.getDisableTutorial()) {
            startTutorial();
        } else {
            startCapture();
        }
    }

    /**
     * The change is posted to the UI thread because it touches the button; an exception inside is
     * printed and swallowed, so it does not reach the caller.
     */
    private void setSoundMuted(boolean muted) {
        runOnUiThread(() -> {
            try {
                if (muted) {
                    muteButton.setBackgroundResource(R.drawable.icon_sound_off);
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(0, 0);
                    }
                } else {
                    // Unmuting while the music stream is at zero raises that stream to its maximum
                    // first, so the player volume of 1 can be heard.
                    muteButton.setBackgroundResource(R.drawable.icon_sound_on);
                    if (mediaPlayer != null) {
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (volume < 1) {
                            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
                        }
                        mediaPlayer.setVolume(1, 1);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Stores the recording's path as an extra with RESULT_CANCELED; a later setResult, as in
     * finishWithError, replaces this result.
     */
    private void stopRecording() {
        if (recordComponent != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(MediaRecordComponent.videoPath, recordComponent.stop());
            setResult(Activity.RESULT_CANCELED, resultIntent);
        }
    }

    /**
     * With the tutorial enabled, the source is built only once onTutorialResult has stored a
     * completed tutorial; otherwise cameraSource stays null and the following start does nothing.
     */
    private void createCameraSource() {
        if (params.getDisableTutorial() || (!params.getDisableTutorial() && tutorialCompleted)) {
            // scanCountryId is used as an ordinal of Countries, so it must lie between 0 and the
            // number of countries minus one; readIntentParams uses 0 when the intent gives none.
            Constants.Countries country = Constants.Countries.values()[params.getScanCountryId()];
            barcodeScanner = createBarcodeScanner(country);
            final int orientation = params.isEnablePortraitMode() ? 1 : 0;
            // The two builders differ only in focus mode: auto focus when focus on touch is on, so
            // onFocusTouch can drive it, and continuous picture focus otherwise. Both request a
            // 1600 by 1024 preview at 30 fps.
            if (!params.getDisableFocusOnTouch()) {
                cameraSource = new CameraSource.Builder(getApplicationContext())
                        .setFacing(0)
                        .setRotation(!params.isEnablePortraitMode() ? 1 : 0)
                        .setFocusMode("auto")
                        .setRequestedPreviewSize(1600, 1024)
                        .setRequestedFps(30.0f)
                        .setOrientation(orientation).build();
            } else {
                cameraSource = new CameraSource.Builder(getApplicationContext())
                        .setFocusMode("continuous-picture")
                        .setRotation(!params.isEnablePortraitMode() ? 1 : 0)
                        .setFacing(0)
                        .setRequestedPreviewSize(1600, 1024)
                        .setRequestedFps(30.0f)
                        .setOrientation(orientation).build();
            }
            // Frames from this source come back through onFrame.
            cameraSource.setCameraCallback(this);
        }
    }

    /**
     * Needs setContentView first, since it looks views up. Each path either asks for the camera
     * permission, whose answer comes back in onRequestPermissionsResult under code 2, or starts at
     * once: directly with the tutorial disabled, through showTutorialOrStart otherwise.
     */
    private void initViews() {
        graphicOverlay = (GraphicOverlay) findViewById(R.id.graphicOverlay);
        cameraPreview = (CameraSourcePreview) findViewById(R.id.preview);

        if (!params.isEnablePortraitMode()) {
            cameraPreview.setOrientation(2);
        }

        if (params.getDisableTutorial()) {
            int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (rc != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission();
            } else {
                startCapture();
            }
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            showTutorialOrStart();
        }

        findViewById(R.id.ivClose).setOnClickListener(
                view -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));
    }

    /**
     * Title and instructions come from params, so readIntentParams must already have run.
     */
    private void setupViews() {
        loadCloseIcon();
        ((TextView) findViewById(R.id.tvTitle)).setText(params.getCaptureTitle());
        ((TextView) findViewById(R.id.tvInstructions)).setText(params.getCaptureInstructionsMessage());
        muteButton = findViewById(R.id.btMute);
        if (!params.getDisableAudio()) {
            // soundMuted ^= true flips the flag and passes the new value, so each tap alternates
            // between muted and unmuted.
            muteButton.setOnClickListener(view -> setSoundMuted(soundMuted ^= true));
        } else {
            muteButton.setVisibility(View.INVISIBLE);
        }

        // The guide asset is chosen by exact class: only DocumentFrontActivity itself gets
        // documentFrontGuide.png, and any other class, a subclass of the front included, gets the
        // back guide.
        String customBackgroundFile = getClass().equals(DocumentFrontActivity.class)
                ? "documentFrontGuide.png"
                : "documentBackGuide.png";
        showCustomBackground(customBackgroundFile);

        applyPortraitConstraints();
    }

    /**
     * Only the preview view stops; the source stays built, so onResume can start it again.
     */
    private void stopCameraPreview() {
        if (cameraSource != null) {
            cameraPreview.stopPreview();
        }
    }

    /**
     * Order: the camera source is built and started, the spoken prompts play, the focus timer
     * starts, recording is requested, and last the detection state is reset, which also restarts
     * the timeout clock.
     */
    private void startCapture() {
        createCameraSource();
        startCameraSource();

        if (!params.getDisableAudio()) {
            // The general prompt plays first; its completion listener plays the front or back
            // prompt and replaces mediaPlayer, so muting and unmuting act on the player now
            // sounding.
            mediaPlayer = SoundPlayer.playWithListener(R.raw.documentos, getApplicationContext(), mp -> {
                int documentSound = getClass().equals(DocumentFrontActivity.class) ? R.raw.frente : R.raw.dorso;
                mediaPlayer = SoundPlayer.play(documentSound, getApplicationContext(), soundMuted);
            }, soundMuted);
        }

        startFocusTimer();

        // recordComponent exists only from here on; stopRecording and onPreviewResult check it for
        // null, so with recording disabled no video path is produced.
        if (!params.getDisableScreenRecording()) {
            recordComponent = new MediaRecordComponent(this);
            recordComponent.requestPermission(this);
        }

        resetDetection();
    }

    /**
     * With no rationale to show, it asks at once; otherwise an indefinite snackbar waits for OK
     * before asking. Both use request code 2, which onRequestPermissionsResult treats as the
     * camera.
     */
    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        final Activity thisActivity = this;
        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(thisActivity, permissions, 2);

        Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    /**
     * resetDetection and resetCapture are one step under the two subclasses' names; overriding
     * resetDetection also changes what the quality dialogs' yes button and retryCapture do.
     */
    protected void resetDetection() {
        resetCapture();
    }

    /**
     * Returns the attempt to its starting state: a new empty Document, cleared frames, flags and
     * times, no document type in the session, both stored side images cleared, and a fresh extra
     * images queue.
     */
    protected void resetCapture() {
        if (detectionPaused) {
            return;
        }
        captureInvalid = false;
        currentBitmap = null;
        this.document = new Document();
        capturedBitmap = null;
        Log.d("NULL OBJ", "resetDetection: ");
        // The timeout counts from here, so each retry gets the full timeout again.
        captureStart = new Date();
        captureFailed = false;
        captureCompletedAt = null;
        busy = captureStarted = previewing = previewShown = dialogShown = false;
        waitStart = barcodeDetectedAt = null;
        previewOpened = false;
        DocumentSession.getInstance().setDocumentType(null);
        Storage.getInstance().setBackDocumentImageBase64(null);
        Storage.getInstance().setFrontDocumentImageBase64(null);
        initExtraImagesQueue();
    }

    /**
     * The timer is created in a task posted to the main looper, so it runs there whatever thread
     * calls this; nothing starts with focus on touch disabled.
     */
    protected void startFocusTimer() {
        if (!params.getDisableFocusOnTouch()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                focusTimer = new FocusTimer(this, 1000L, 1000L).start();
            });
        }
    }

    /**
     * The work is posted to the UI thread, so cameraSource can still be non-null right after this
     * returns; the null check makes a repeated call do nothing.
     */
    protected void releaseCamera() {
        runOnUiThread(() -> {
            if (cameraSource != null) {
                cameraSource.stop();
                cameraSource.release();
                cameraPreview.stopPreview();
                cameraSource = null;
            }
        });
    }

    /**
     * The camera source is used through its CameraTouchFocus type; with no source the touch is
     * ignored.
     */
    protected void onFocusTouch(MotionEvent motionEvent) {
        CameraTouchFocus cameraTouchFocus = cameraSource;
        if (cameraTouchFocus != null)
            cameraTouchFocus.onTouch(motionEvent, getWindow().getDecorView());
    }

    /**
     * Leaving the app while a camera source exists ends the capture with step 6; before the camera
     * starts or after its release, this does nothing.
     */
    @Override
    protected void onSentToBackground() {
        if (cameraSource != null) {
            finishWithError("Fin incorrecto: No est\u00e1 permitida la salida a segundo plano",
                    "BACKGROUND_TASKING_ERROR", 6);
        }
    }

    /**
     * Returns true when the frame is rejected: blur detection is on, the frame is blurred against
     * blurThreshold, and prevention is on. A blurred frame with prevention off still returns
     * false. The dialog appears later on the UI thread; yes retries through resetDetection, no
     * ends the capture with the given step.
     */
    protected boolean checkBlur(int step) {
        if (!params.isDisableBlurDetection()) {
            boolean blurred = BlurDetector.isBlurred(currentBitmap, params.getBlurThreshold(),
                    true);
            // captureInvalid is set before the dialog is posted, so the timeout capture cannot
            // take this frame while the user decides.
            if (params.isPreventCaptureWhenBlurDetected() && blurred) {
                captureInvalid = true;
                runOnUiThread(() -> {
                    // In each lookup the argument after the intent is the fallback text and the
                    // rest are intent keys, as in readIntentParams.
                    String title = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageBlurredTitle),
                            getString(R.string.IMAGE_BLURRED_TITLE));
                    String message = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageBlurredMessage),
                            getString(R.string.IMAGE_BLURRED_MESSAGE));
                    String positiveText = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.yesLabel),
                            getString(R.string.YES_LABEL),
                            getString(R.string.YES_TEXT));
                    String negativeText = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.noLabel),
                            getString(R.string.NO_LABEL),
                            getString(R.string.NO_TEXT));
                    MessageDialog.Builder builder = new MessageDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveText(positiveText)
                            .setNegativeText(negativeText)
                            .setOnPositiveListener(this::resetDetection)
                            .setOnNegativeListener(() -> finishWithError("Fin incorrecto: La imagen est\u00e1 borrosa",
                                    "IMAGE_BLURRED", step));
                    builder.build().show();
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Same flow as checkBlur, with ImageQualityChecker.isDark and darkThreshold; readIntentParams
     * leaves dark detection off unless the intent turns it on, while prevention defaults to on.
     */
    protected boolean checkDarkness(int step) {
        if (!params.isDisableDarkDetection()) {
            boolean dark = ImageQualityChecker.isDark(currentBitmap, params.getDarkThreshold());
            if (params.isPreventCaptureWhenDarkDetected() && dark) {
                captureInvalid = true;
                runOnUiThread(() -> {
                    String title = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageDarkenedTitle),
                            getString(R.string.IMAGE_DARKENED_TITLE));
                    String message = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageDarkenedMessage),
                            getString(R.string.IMAGE_DARKENED_MESSAGE));
                    String positiveText = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.yesLabel),
                            getString(R.string.YES_LABEL),
                            getString(R.string.YES_TEXT));
                    String negativeText = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.noLabel),
                            getString(R.string.NO_LABEL),
                            getString(R.string.NO_TEXT));
                    MessageDialog.Builder builder = new MessageDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveText(positiveText)
                            .setNegativeText(negativeText)
                            .setOnPositiveListener(this::resetDetection)
                            .setOnNegativeListener(() -> finishWithError("Fin incorrecto: La imagen est\u00e1 oscura",
                                    "IMAGE_DARK", step));
                    builder.build().show();
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Same flow again, for glare with glareThreshold; the defaults match darkness: detection off,
     * prevention on.
     */
    protected boolean checkGlare(int step) {
        if (!params.isDisableGlareDetection()) {
            boolean glared = ImageQualityChecker.isGlared(currentBitmap, params.getGlareThreshold());
            if (params.isPreventCaptureWhenGlareDetected() && glared) {
                captureInvalid = true;
                runOnUiThread(() -> {
                    String title = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageGlaredTitle),
                            getString(R.string.IMAGE_GLARED_TITLE));
                    String message = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.imageGlaredMessage),
                            getString(R.string.IMAGE_GLARED_MESSAGE));
                    String positiveText = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.yesLabel),
                            getString(R.string.YES_LABEL),
                            getString(R.string.YES_TEXT));
                    String negativeText = OnboardingUtils.getIntentString(getIntent(),
                            getString(R.string.noLabel),
                            getString(R.string.NO_LABEL),
                            getString(R.string.NO_TEXT));
                    MessageDialog.Builder builder = new MessageDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveText(positiveText)
                            .setNegativeText(negativeText)
                            .setOnPositiveListener(this::resetDetection)
                            .setOnNegativeListener(() -> finishWithError(
                                    "Fin incorrecto: La imagen presenta un destello de luz",
                                    "IMAGE_GLARED", step));
                    builder.build().show();
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Scans currentBitmap asynchronously. A non-empty text becomes the new document and is parsed
     * for the configured country unless that country is DESCONOCIDO; a missing or empty text
     * leaves the current document. Both callbacks clear scanInProgress under syncLock, then hand
     * control back to onScanComplete.
     */
    protected void scanBarcode() {
        VuBarcodeScanner.ScanCallback callback = new VuBarcodeScanner.ScanCallback() {

            @Override
            public void onComplete() {
                synchronized (syncLock) {
                    scanInProgress = false;
                }
                onScanComplete();
            }

            @Override
            public void onResult(VuBarcodeScanner.ScanResult result) {
                if (result.getText() != null && !result.getText().isEmpty()) {
                    document = new Document(result.getText());
                    if (Constants.Countries.values()[params.getScanCountryId()] != Constants.Countries.DESCONOCIDO) {
                        DocumentParser.parseDocument(document, Constants.Countries.values()[params.getScanCountryId()], getApplicationContext());
                    }
                }
                synchronized (syncLock) {
                    scanInProgress = false;
                }
                onScanComplete();
            }
        };
        barcodeScanner.scan(currentBitmap, 0, callback);
    }

    /**
     * Copies the queue, oldest first, into output bitmaps. Widths from 1000 to 2000 are kept;
     * others are scaled to 1000 wide, so frames 720 and 2400 pixels wide both come out 1000 wide.
     * With extra images disabled the list is empty.
     */
    protected List extraImagesList() {
        List<Bitmap> outImages = new ArrayList<>();
        if (!params.getDisableExtraImagesResult()) {
            Iterator iterator = extraImages.iterator();
            while (iterator.hasNext()) {
                Bitmap bitmap = (Bitmap) iterator.next();
                if (bitmap.getWidth() >= 1000 && bitmap.getWidth() <= 2000) {
                    outImages.add(BitmapUtils.toOutputBitmap(bitmap));
                } else {
                    bitmap = BitmapUtils.scaleToWidth(bitmap, 1000);
                    outImages.add(BitmapUtils.toOutputBitmap(bitmap));
                }
            }
        }
        return outImages;
    }

    /**
     * createCameraSource calls this with the country from scanCountryId and keeps the result in
     * barcodeScanner until releaseBarcodeScanner.
     */
    protected abstract VuBarcodeScanner createBarcodeScanner(Constants.Countries country);

    /**
     * finishWithError calls this right after it releases the camera.
     */
    protected void onCaptureReset() {
        releaseDetectors();
    }

    protected void releaseDetectors() {
        releaseBarcodeScanner();
    }

    /**
     * Set to null after release, so a second call does nothing.
     */
    protected void releaseBarcodeScanner() {
        if (barcodeScanner != null) {
            barcodeScanner.release();
            barcodeScanner = null;
        }
    }

    /**
     * Judges the frame again once its barcode scan ends, unless a frame is already being judged.
     */
    protected void onScanComplete() {
        // Once the flags are cleared, a frame is judged again only when nothing is busy, no
        // capture has started and the activity is not finishing, so a scan ending after finish
        // starts no new work.
        synchronized (syncLock) {
            analysisStarted = false;
            processing = false;
        }
        if (!busy && !captureStarted && !finished) {
            evaluateFrame();
        }
    }

    /**
     * The base judges nothing: checkCapturedImage is empty. A subclass fills in one of the two,
     * and overriding evaluateFrame bypasses checkCapturedImage.
     */
    protected void evaluateFrame() {
        checkCapturedImage();
    }

    protected void checkCapturedImage() {
    }

    /**
     * The chain ends in the empty onCaptureAccepted; onPreviewResult starts it once the user
     * confirms the preview. Overriding an earlier link skips the later ones.
     */
    protected void onCaptureComplete() {
        onCaptureFinished();
    }

    protected void onCaptureFinished() {
        onCaptureAccepted();
    }

    protected void onCaptureAccepted() {
    }

    /**
     * Frames from the camera. The front handles them here, the back in onFrameAvailable.
     */
    @Override
    public void onFrame(ByteBuffer data, int width, int height, int rotation) {
        onFrameAvailable(data, width, height, rotation);
    }

    /**
     * Empty in the base; only a subclass gives it work.
     */
    public void onFrameAvailable(ByteBuffer data, int width, int height, int rotation) {
    }

    /**
     * Takes in a converted, upright frame: it is the one judged and scanned next, and it joins the
     * extra images.
     */
    protected void updatePreview(Bitmap frame) {
        currentBitmap = frame;
        addExtraImage(frame);
    }

    /**
     * Alias of updatePreview.
     */
    protected void updateFrame(Bitmap frame) {
        updatePreview(frame);
    }

    /**
     * Both names start a scan of currentBitmap, so a frame must be in place first.
     */
    protected void startAnalysis() {
        scanBarcode();
    }

    protected void processFrame() {
        scanBarcode();
    }

    /**
     * After the timeout the capture stops waiting for a barcode or a face and takes the current
     * frame, unless one is already being judged or was just rejected.
     */
    protected boolean isCaptureLocked() {
        // With a 20 second timeout, a frame arriving 25 seconds after the last reset is taken only
        // if no check marked it invalid and no other frame is busy or being captured.
        return !captureInvalid && !busy && !captureStarted && isCaptureTimedOut();
    }

    /**
     * Alias of isCaptureLocked.
     */
    protected boolean isManualCapture() {
        return isCaptureLocked();
    }

    /**
     * These names pass the step through to the checks, which use it only when the user declines to
     * retry.
     */
    protected boolean rejectIfBlurred(int step) {
        return checkBlur(step);
    }

    protected boolean checkBlurred(int step) {
        return checkBlur(step);
    }

    protected boolean rejectIfNotBright(int step) {
        return checkDarkness(step);
    }

    protected boolean checkBrightness(int step) {
        return checkDarkness(step);
    }

    protected boolean rejectIfGlare(int step) {
        return checkGlare(step);
    }

    /**
     * openPreview stores this string as the session's document type.
     */
    protected void showPreview(String base64Image) {
        openPreview(base64Image);
    }

    /**
     * Alias of resetDetection.
     */
    protected void retryCapture() {
        resetDetection();
    }

    /**
     * Alias of releaseCamera, so the release also runs later on the UI thread.
     */
    protected void stopCapture() {
        releaseCamera();
    }

    /**
     * The part of the capture inside the document frame the screen shows (vSquarePoints), then
     * scaled. The preview shows the capture scaled to cover its view and centred, so the frame's
     * bounds map back onto the capture the same way. A frame that is not shown keeps the whole
     * capture.
     */
    protected Bitmap cropDocument(Bitmap bitmap) {
        // Needs the views laid out; before layout, widths are zero and the whole bitmap is kept.
        View frame = findViewById(R.id.vSquarePoints);
        int viewWidth = cameraPreview.getWidth(), viewHeight = cameraPreview.getHeight();
        if (frame.getWidth() > 0 && frame.getHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            float scale = Math.max((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
            // Example: a 1000 by 1000 view and a 2000 by 1000 bitmap give scale max(0.5, 1) = 1,
            // so offsetX = (1000 - 2000) / 2 = -500 and the capture spills 500 pixels past each
            // side.
            float offsetX = cameraPreview.getLeft() + (viewWidth - bitmap.getWidth() * scale) / 2;
            float offsetY = cameraPreview.getTop() + (viewHeight - bitmap.getHeight() * scale) / 2;
            // Continuing that example, a frame left edge at 100 maps to capture column (100 + 500)
            // / 1 = 600. The bounds are clamped to the bitmap, so a frame beyond the visible
            // capture cannot reach outside it.
            int left = Math.max(0, Math.round((frame.getLeft() - offsetX) / scale));
            int top = Math.max(0, Math.round((frame.getTop() - offsetY) / scale));
            int right = Math.min(bitmap.getWidth(), Math.round((frame.getRight() - offsetX) / scale));
            int bottom = Math.min(bitmap.getHeight(), Math.round((frame.getBottom() - offsetY) / scale));
            bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        }
        // Cropped or not, the result goes through scaleBitmap.
        return scaleBitmap(bitmap);
    }

    /**
     * No crop here, only the size rule of scaleBitmap.
     */
    protected Bitmap prepareFinalImage(Bitmap bitmap) {
        return scaleBitmap(bitmap);
    }

    /**
     * The extra images in base64, ready for Storage.
     */
    protected List<String> getExtraImages() {
        // Order follows the queue, oldest frame first.
        List<String> encoded = new ArrayList<>();
        for (Object image : extraImagesList()) {
            encoded.add(BitmapUtils.encodeBase64((Bitmap) image));
        }
        return encoded;
    }

    /**
     * Reports the end of a capture: the step number (100 front, 200 back on success) goes to the
     * trace log.
     */
    protected void reportProgress(int number) {
        saveDocumentLog(number);
    }

    /**
     * Alias of reportProgress.
     */
    protected void notifyStatus(int number) {
        reportProgress(number);
    }

    /**
     * Copies whichever field the subclass filled into params; this must run before onCreate, which
     * reads params.
     */
    protected void configureParameters() {
        params = parameters;
    }

    protected void initCaptureParameters() {
        // After both assignments captureParameters, parameters and params refer to the same
        // object.
        parameters = captureParameters;
        configureParameters();
    }

    @Override
    public void finish() {
        // The flag is set before the activity closes, so a scan callback arriving afterwards does
        // not judge another frame.
        finished = true;
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For MEDIA_PROJECTION_REQUEST_CODE, OK hands the returned data to recordComponent.start.
        // A cancel ends the capture as a screen recording error (step 3).
        if (requestCode == MediaRecordComponent.MEDIA_PROJECTION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                recordComponent.start(resultCode, data);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finishWithError("No se pudo iniciar la grabaci\u00f3n", "SCREEN_RECORDING_ERROR", 3);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Recording stops first; cancelCapture then ends the capture as step 1 and sets the result
        // that replaces the one stopRecording set.
        stopRecording();
        cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
    }

    /**
     * Each link returns the next; the base value is 0 unless a subclass overrides one of them. The
     * result is sent as the screen id in the trace log.
     */
    protected int getScreenId() {
        return getDocumentSide();
    }

    protected int getDocumentSide() {
        return getCaptureSide();
    }

    protected int getCaptureSide() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Intent values are copied into params before super.onCreate, so they are in place for
        // everything that follows. The subclass must already have set its parameters (through
        // configureParameters or initCaptureParameters) and its layout when this runs.
        if (layoutResId != 0) layoutId = layoutResId;
        // helpImageName wins over helpGifName, and analyticsName over screenName; either pair may
        // leave its target null.
        tutorialImage = helpImageName != null ? helpImageName : helpGifName;
        traceTag = analyticsName != null ? analyticsName : screenName;
        readIntentParams();
        super.onCreate(savedInstanceState);

        // startTime is taken after super.onCreate and becomes the begin time of the trace log.
        startTime = new Date();
        // The layout must be set before initViews and setupViews look views up.
        setContentView(layoutId);
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), DocumentSession.getInstance().getCaptureTime(), traceTag);
        // initViews may already start the capture; the resetDetection at the end then restarts the
        // timeout from this point.
        initViews();
        setupViews();
        checkAudioVolume();

        resetDetection();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records whether a source exists before the preview stops, so onResume knows whether to
        // restart it.
        previewPaused = cameraSource != null;
        stopCameraPreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // Code 3 is the storage permission for screen recording: denial or an empty answer ends
        // with step 4, and a grant prepares recording with VIDEO_QUALITY_LEVEL or the default
        // level. Since 3 is not 2, the call then passes to super and returns.
        if (requestCode == 3) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                onPermissionDenied();
                finishWithError("Se deneg\u00f3 el permiso al almacenamiento para grabar la pantalla",
                        "STORAGE_PERMISSION_DENIED", 4);
            } else {
                recordComponent.prepare(this, getIntent().getIntExtra(getString(R.string.VIDEO_QUALITY_LEVEL), MediaRecordComponent.videoQualityLevelDefault));
            }
        }
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // A granted camera continues to the tutorial or the capture; a denial or an empty result,
        // as from an interrupted request, shows a dialog whose OK ends with step 5.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showTutorialOrStart();
            return;
        }

        DialogInterface.OnClickListener listener = (dialog, id) -> finishWithError(
                "Fin incorrecto: No hay permisos para utilizar la camara", "CAMERA_PERMISSION_DENIED", 5);

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only a source that onPause stopped; a null or released source is not rebuilt
        // here.
        if (previewPaused) {
            previewPaused = false;
            startCameraSource();
        }
        if (params.getDisableTutorial()) {
            applyScreenOrientation(params.isEnablePortraitMode());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // Only the finger lift focuses, and only with focus on touch enabled; every event is
        // reported as consumed.
        if (!params.getDisableFocusOnTouch() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            onFocusTouch(motionEvent);
        }
        return true;
    }

    /**
     * Example: a 20 second timeout gives 20000 ms, so an attempt reset at time t times out from t
     * + 20000 ms on; a timeout of 0 counts as timed out at once.
     */
    protected boolean isCaptureTimedOut() {
        long now = new Date().getTime();
        long start = captureStart.getTime();
        return (now - start) >= (params.getCaptureTimeOutSeconds() * 1000L);
    }

    /**
     * Each setting reads its current key first and uses an older key only as the fallback, often
     * inverted. Example: with no DISABLE_TUTORIAL extra, SHOW_TUTORIAL is read with default 1, so
     * the tutorial shows unless SHOW_TUTORIAL is 0.
     */
    protected void readIntentParams() {
        Intent intent = getIntent();
        params.setEnablePortraitMode(intent.getBooleanExtra(getString(R.string.ENABLE_PORTRAIT_MODE), false));
        // SCAN_COUNTRY_ID first, then SCAN_COUNTRY, then 0.
        params.setScanCountryId(intent.getIntExtra(getString(R.string.SCAN_COUNTRY_ID), intent.getIntExtra(getString(R.string.SCAN_COUNTRY), 0)));
        params.setDisableTutorial(intent.getBooleanExtra(getString(R.string.DISABLE_TUTORIAL), intent.getIntExtra(getString(R.string.SHOW_TUTORIAL), 1) == 0));
        params.setDisablePreview(intent.getBooleanExtra(getString(R.string.DISABLE_PREVIEW), intent.getIntExtra(getString(R.string.SHOW_PREVIEW), 1) == 0));
        params.setHideTutorialCloseButton(intent.getBooleanExtra(getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), !intent.getBooleanExtra(getString(R.string.BUTTON_CLOSE_TUTORIAL_ENABLED), true)));
        params.setDisableFocusOnTouch(intent.getBooleanExtra(getString(R.string.DISABLE_FOCUS_ON_TOUCH), !intent.getBooleanExtra(getString(R.string.FOCUS_ON_TOUCH), false)));
        params.setDisableScreenRecording(intent.getBooleanExtra(getString(R.string.DISABLE_SCREEN_RECORDING), !intent.getBooleanExtra(getString(R.string.ENABLE_SCREEN_RECORDING), false)));
        params.setDisableCustomBackground(intent.getBooleanExtra(getString(R.string.DISABLE_CUSTOM_BACKGROUND), !intent.getBooleanExtra(getString(R.string.SHOW_CUSTOM_BACKGROUND), false)));
        params.setDisableBlurDetection(intent.getBooleanExtra(getString(R.string.DISABLE_BLUR_DETECTION), !intent.getBooleanExtra(getString(R.string.ENABLE_BLUR), false)));
        // Dark and glare detection default to off, while their prevention defaults below are on,
        // so they act only once an intent turns detection on.
        params.setDisableDarkDetection(intent.getBooleanExtra(getString(R.string.DISABLE_DARK_DETECTION), true));
        params.setDisableGlareDetection(intent.getBooleanExtra(getString(R.string.DISABLE_GLARE_DETECTION), true));
        params.setDisableAudio(intent.getBooleanExtra(getString(R.string.DISABLE_AUDIO), !intent.getBooleanExtra(getString(R.string.ENABLE_AUDIO), false)));
        // Blur prevention is off unless one of the two keys turns it on.
        params.setPreventCaptureWhenBlurDetected(OnboardingUtils.getIntentBoolean(intent, false,
                getString(R.string.PREVENT_CAPTURE_WHEN_BLUR_DETECTED),
                getString(R.string.BLUR_NOT_TAKE_PHOTO)));
        params.setPreventCaptureWhenDarkDetected(intent.getBooleanExtra(getString(R.string.PREVENT_CAPTURE_WHEN_DARK_DETECTED), true));
        params.setPreventCaptureWhenGlareDetected(intent.getBooleanExtra(getString(R.string.PREVENT_CAPTURE_WHEN_GLARE_DETECTED), true));
        params.setPreviewConfirmationMessage(OnboardingUtils.getIntentString(intent,
                "Si la calidad de la foto le parece correcta, presione el bot\u00f3n Si",
                getString(R.string.PREVIEW_CONFIRMATION_MESSAGE),
                getString(R.string.PREVIEW_CONFIRMATION_TEXT)));
        String defaultColor = getResources().getString(R.string.color);
        params.setColorHex(OnboardingUtils.getIntentString(intent, defaultColor, getString(R.string.COLOR_HEX), getString(R.string.COLOR)));
        params.setTutorialTitle(OnboardingUtils.getIntentString(intent, "", getString(R.string.TUTORIAL_TITLE)));
        params.setTutorialNextButtonLabel(OnboardingUtils.getIntentString(intent, "Continuar", getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT)));
        params.setPreviewConfirmationTitle(OnboardingUtils.getIntentString(intent, "Confirmaci\u00f3n de fotograf\u00eda", getString(R.string.PREVIEW_CONFIRMATION_TITLE)));
        params.setYesPreviewLabel(OnboardingUtils.getIntentString(intent, "Si", getString(R.string.YES_PREVIEW_LABEL), getString(R.string.YES_PREVIEW_TEXT)));
        params.setNoPreviewLabel(OnboardingUtils.getIntentString(intent, "No", getString(R.string.NO_PREVIEW_LABEL), getString(R.string.NO_PREVIEW_TEXT)));
        params.setImageBlurredTitle(OnboardingUtils.getIntentString(intent, getString(R.string.imageBlurredTitle), getString(R.string.IMAGE_BLURRED_TITLE)));
        params.setImageBlurredMessage(OnboardingUtils.getIntentString(intent, getString(R.string.imageBlurredMessage), getString(R.string.IMAGE_BLURRED_MESSAGE)));
        params.setImageDarkenedTitle(OnboardingUtils.getIntentString(intent, getString(R.string.imageDarkenedTitle), getString(R.string.IMAGE_DARKENED_TITLE)));
        params.setImageDarkenedMessage(OnboardingUtils.getIntentString(intent, getString(R.string.imageDarkenedMessage), getString(R.string.IMAGE_DARKENED_MESSAGE)));
        params.setImageGlaredTitle(OnboardingUtils.getIntentString(intent, getString(R.string.imageGlaredTitle), getString(R.string.IMAGE_GLARED_TITLE)));
        params.setImageGlaredMessage(OnboardingUtils.getIntentString(intent, getString(R.string.imageGlaredMessage), getString(R.string.IMAGE_GLARED_MESSAGE)));
        // Defaults when the intent gives none: blur 200, dark 30, glare 7.
        params.setBlurThreshold(intent.getIntExtra(getString(R.string.BLUR_THRESHOLD), 200));
        params.setDarkThreshold(intent.getIntExtra("darkThreshold", 30));
        params.setGlareThreshold(intent.getIntExtra("glareThreshold", 7));
        params.setDisableExtraImagesResult(intent.getBooleanExtra(getString(R.string.DISABLE_EXTRA_IMAGES_RESULT), !intent.getBooleanExtra(getString(R.string.RETURN_EXTRA_IMAGES), false)));
        // The amount is clamped to 1 through 10: 0 or -3 become 1, 15 becomes 10, 4 stays. The
        // queue is built here, before onCreate shows any view.
        if (!params.getDisableExtraImagesResult()) {
            int extraImageResultValue = intent.getIntExtra(getString(R.string.EXTRA_IMAGES_AMOUNT), 1);
            if (extraImageResultValue > 0) {
                if (extraImageResultValue > 10) {
                    extraImageResultValue = 10;
                }
            } else {
                extraImageResultValue = 1;
            }
            params.setExtraImagesAmount(extraImageResultValue);
            initExtraImagesQueue();
        }
    }

    /**
     * Used after the user rejects the preview: openPreview released the camera, so a new source is
     * built and started, the state is reset and the focus timer restarts. No tutorial, prompt or
     * recording request runs again.
     */
    protected void restartCapture() {
        createCameraSource();
        startCameraSource();
        resetDetection();
        startFocusTimer();
    }

    /**
     * Reads from onboarding_resources; a missing asset yields null instead of an exception, and
     * callers check for null and close the stream.
     */
    private InputStream openOnboardingAsset(String filename) {
        final String filePath = String.format("onboarding_resources/%s", filename);
        AssetManager assetManager = getAssets();
        InputStream result = null;
        try {
            result = assetManager.open(filePath);
        } catch (IOException ignored) {

        }
        return result;
    }

    /**
     * Skipped when the session has no face image path, since that path is the trace id. The body
     * carries screen id, begin and end times and the number; the call is asynchronous, and its
     * answer or failure is only logged.
     */
    protected void saveDocumentLog(int errorNumber) {
        if (DocumentSession.getInstance().getFaceImagePath() == null)
            return;

        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), "saveDocumentLog");

        SaveDocumentLogBody saveDocumentLogBody = new SaveDocumentLogBody();
        saveDocumentLogBody.setTraceId(DocumentSession.getInstance().getFaceImagePath());
        saveDocumentLogBody.setScreenId(getScreenId());
        saveDocumentLogBody.setBeginAt(startTime);
        saveDocumentLogBody.setEndAt(new Date());
        saveDocumentLogBody.setCaptureResponseNumber(errorNumber);

        String serviceUrl = VUOnboardingSDK.getInstance().getInstanceServiceURL();
        String serviceApiKey = VUOnboardingSDK.getInstance().getInstanceServiceAPIKEY();
        HashMap<String, String> serviceArgs = VUOnboardingSDK.getInstance().getInstanceServiceArgs();
        VUOnboardingSDK.getInstance().getInstanceOnboardingPin();
        String serviceUrlArgs = VUOnboardingSDK.getInstance().getInstanceServiceUrlArgs();

        Call<GenericResponse> callResponse = new OnboardingLogTraceLoader(serviceUrl, serviceApiKey, serviceArgs)
                .saveDocumentLog(saveDocumentLogBody, serviceUrlArgs);
        callResponse.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(@NonNull Call<GenericResponse> call, @NonNull Response<GenericResponse> response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "saveDocumentLog",  response.body(), response.errorBody());
            }

            @Override
            public void onFailure(@NonNull Call<GenericResponse> call, @NonNull Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "saveDocumentLog", t);
            }
        });
    }

    /**
     * With the custom background on and the asset present, the guide frame and title hide and the
     * asset fills ivCustomBackground. With it off and the asset present, the asset becomes the
     * frame's background and instructions, title and image view hide. On without the asset, the
     * frame hides; off without it, the layout is unchanged.
     */
    protected void showCustomBackground(String filename) {
        Drawable customBg = null;
        InputStream customBgStream = openOnboardingAsset(filename);
        if (customBgStream != null) {
            try {
                // A stream that fails to decode leaves customBg null, so it is handled like a
                // missing asset.
                customBg = Drawable.createFromStream(customBgStream, "watermark");
            } catch (Exception ignored) {
            }
            closeStream(customBgStream);
        }
        View vSquarePoints = findViewById(R.id.vSquarePoints);
        if (customBg != null) {
            if (!params.getDisableCustomBackground()) {
                vSquarePoints.setBackground(null);
                vSquarePoints.setVisibility(View.GONE);
                findViewById(R.id.tvTitle).setVisibility(View.GONE);
                ImageView ivCustomBackground = findViewById(R.id.ivCustomBackground);
                ivCustomBackground.setVisibility(View.VISIBLE);
                ivCustomBackground.setImageDrawable(customBg);
            } else {
                findViewById(R.id.tvInstructions).setVisibility(View.GONE);
                findViewById(R.id.tvTitle).setVisibility(View.GONE);
                findViewById(R.id.ivCustomBackground).setVisibility(View.GONE);
                vSquarePoints.setBackground(null);
                vSquarePoints.setBackground(customBg);
            }
        } else if (!params.getDisableCustomBackground()) {
            vSquarePoints.setBackground(null);
            vSquarePoints.setVisibility(View.GONE);
        }
    }

    /**
     * Portrait mode connects the guide frame, title and instructions to the portrait guidelines;
     * landscape keeps the layout's own constraints.
     */
    private void applyPortraitConstraints() {
        boolean portraitEnable = params.isEnablePortraitMode();
        if (portraitEnable) {
            ConstraintLayout parent = findViewById(R.id.parentConstraintLayout);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(parent);
            constraintSet.connect(R.id.vSquarePoints, ConstraintSet.TOP, R.id.guidelineHP1, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.vSquarePoints, ConstraintSet.BOTTOM, R.id.guidelineHP2, ConstraintSet.BOTTOM, 0);
            constraintSet.connect(R.id.vSquarePoints, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(R.id.vSquarePoints, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);
            constraintSet.connect(R.id.tvInstructions, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(R.id.tvInstructions, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);
            constraintSet.connect(R.id.tvTitle, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(R.id.tvTitle, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);
            constraintSet.connect(R.id.tvTitle, ConstraintSet.TOP, R.id.guidelineHP1, ConstraintSet.TOP, 0);
            constraintSet.applyTo(parent);
        }
    }

    /**
     * A longest side from 720 to 1920 is kept as is; otherwise the longest side becomes 1320 and
     * the other follows the aspect ratio. Example: 3000 by 2000 gives 2000 / ... that is 1320 /
     * 1.5 = 880, so 1320 by 880; 600 by 400 is enlarged to the same 1320 by 880. A square goes to
     * 1320 by 1320.
     */
    protected Bitmap scaleBitmap(Bitmap bitmap) {
        int max = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        if (max >= 720 && max <= 1920) {
            return bitmap;
        } else {
            int otherSize;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                otherSize =
                        (int) (1320 / (((double) bitmap.getWidth()) / bitmap.getHeight()));
            } else {
                otherSize =
                        (int) (1320 / (((double) bitmap.getHeight()) / bitmap.getWidth()));
            }
            return Bitmap.createScaledBitmap(bitmap,
                    bitmap.getWidth() > bitmap.getHeight() ? 1320 : otherSize,
                    bitmap.getWidth() > bitmap.getHeight() ? otherSize : 1320,
                    true);
        }
    }

    /**
     * Frames arriving before the queue exists, or with extra images disabled, are not kept.
     */
    protected void addExtraImage(Bitmap bitmap) {
        if (extraImages != null)
            extraImages.add(bitmap);
    }

    /**
     * OK stores the tutorial's complete extra, true when absent, which createCameraSource checks,
     * and starts the capture; any other result ends it as a user cancel.
     */
    private void onTutorialResult(ActivityResult result) {
        Intent resultIntent = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.tutorialCompleted = resultIntent.getBooleanExtra("complete", true);
            this.startCapture();
        } else {
            cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
        }
    }

    protected void cancelCapture(String message) {
        finishWithError(message, "USER_CANCELLED", 1);
    }

    /**
     * Runs at most once per attempt. The camera is released before PreviewActivity opens with the
     * colour, texts and portrait flag, and the answer goes to onPreviewResult.
     */
    protected void openPreview(String documentSide) {
        if (!previewOpened) {
            previewOpened = true;
            Intent intent = new Intent(this, PreviewActivity.class);
            DocumentSession.getInstance().setDocumentType(documentSide);
            intent.putExtra(getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), params.getPreviewConfirmationMessage());
            intent.putExtra(getString(R.string.COLOR_HEX), params.getColorHex());
            intent.putExtra(getString(R.string.PREVIEW_CONFIRMATION_TITLE), params.getPreviewConfirmationTitle());
            intent.putExtra(getString(R.string.YES_PREVIEW_LABEL), params.getYesPreviewLabel());
            intent.putExtra(getString(R.string.NO_PREVIEW_LABEL), params.getNoPreviewLabel());
            intent.putExtra(getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), params.getTutorialNextButtonLabel());
            intent.putExtra(getString(R.string.ENABLE_PORTRAIT_MODE), params.isEnablePortraitMode());
            releaseCamera();
            resultLauncher.launchWithCallback(intent, result -> onPreviewResult((ActivityResult) result));
        }
    }

    /**
     * OK with correct set stops the recording, keeps its path in videoPath and runs
     * onCaptureComplete; OK without it retries through restartCapture; any other result ends as a
     * user cancel.
     */
    private void onPreviewResult(ActivityResult result) {
        Intent resultIntent = result.getData();
        detectionPaused = false;
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (resultIntent.getBooleanExtra("correct", false)) {
                MediaRecordComponent mediaRecordComponent = recordComponent;
                if (mediaRecordComponent != null) {
                    videoPath = mediaRecordComponent.stop();
                }
                onCaptureComplete();
            } else {
                restartCapture();
            }
        } else {
            cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
        }
    }

    /**
     * Order: camera and detectors are released, the message is logged and the recording stopped,
     * then the result with errorCode and errorNumber is set, replacing the one stopRecording set,
     * the trace log is posted and the activity finishes.
     */
    protected void finishWithError(String message, String code, int number) {
        captureFailed = true;
        // Only the exact DocumentFrontActivity adds 100; any other class adds 200. A denied camera
        // permission on the back side gives 5 + 200 = 205.
        int documentNumber = number + (getClass().equals(DocumentFrontActivity.class) ? 100 : 200);
        releaseCamera();
        onCaptureReset();
        LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), DocumentSession.getInstance().getCaptureTime(), traceTag, message);
        stopRecording();
        Intent intent = new Intent();
        intent.putExtra("errorCode", code);
        intent.putExtra("errorNumber", documentNumber);
        setResult(Activity.RESULT_CANCELED, intent);
        saveDocumentLog(documentNumber);
        finish();
    }

}
