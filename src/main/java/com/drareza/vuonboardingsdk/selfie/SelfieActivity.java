/*
 * Runs a selfie liveness test: the camera source hands each frame to onFrame, which turns it into
 * a rotated bitmap, runs the face detector, and passes every face to onFaceDetected, or calls
 * onNoFace when none is found. Faces centred in the frame are collected until a baseline face
 * exists; a neutral gesture is then recorded, and the configured gestures are popped from
 * pendingGestures into currentGesture one at a time. Each gesture that passes moves into
 * completedGestures. finishTest and finishCapture end the run: they upload selfies, send a trace
 * log and set the activity result, or they open a results screen so the user can retry. Intent
 * extras are parsed once into fields that the view-binding and flow methods read later, so
 * readIntentExtras must run before bindViews.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.TypefaceProvider;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.android.material.snackbar.Snackbar;
import com.drareza.capture.OnboardingBaseActivity;
import com.drareza.capture.ImageQualityChecker;
import com.drareza.capture.BitmapUtils;
import com.drareza.capture.Baseline;
import com.drareza.capture.HeadTurnGesture;
import com.drareza.capture.BrandColors;
import com.drareza.capture.DocumentSession;
import com.drareza.capture.BrandColors2;
import com.drareza.capture.WhiteBackgroundDetector;
import com.drareza.capture.CameraSource;
import com.drareza.capture.GestureFactory;
import com.drareza.capture.SoundPlayer;
import com.drareza.capture.GestureStatus;
import com.drareza.capture.FaceInfo;
import com.drareza.capture.Gesture;
import com.drareza.capture.FaceDetectorWrapper;
import com.drareza.capture.GestureChecks;
import com.drareza.capture.Detector;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;
import com.drareza.vuonboardingsdk.customs.CustomBootstrapProgressBar;
import com.drareza.vuonboardingsdk.customs.VuTextView;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.selfie.camera.SelfieCameraSourcePreview;
import com.drareza.vuonboardingsdk.selfie.camera.SelfieOverlayStatusView;
import com.drareza.vuonboardingsdk.selfie.results.CaptureSelfieResult;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.FaceAntispoofLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.utils.Storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The camera source calls onFrame for every preview frame. The whole gesture state machine runs
 * from that callback, while view changes are posted to the UI thread with runOnUiThread or a
 * main-looper Handler.
 */
public class SelfieActivity extends OnboardingBaseActivity implements CameraSource.FrameListener {
    private static final String activityName = "com.drareza.vuonboardingsdk.selfie.SelfieActivity";

    /**
     * Closed in releaseFaceDetector when the capture ends, whether it succeeds or exits with an
     * error. Every frame goes through it in onFrame.
     */
    FaceDetectorWrapper faceDetector = new FaceDetectorWrapper(true);
    /**
     * Faces seen inside the frame before the baseline exists. GestureChecks.buildBaseline reads
     * them to produce bestFace. The list is cleared in resetState and when the tracked face goes
     * missing before a baseline is built.
     */
    private List analysisFaces;
    private OrientationEventListener orientationListener;
    /**
     * Number of gestures in the sequence from GestureFactory. It is fixed when the sequence is
     * created and does not count the neutral face-centre gesture.
     */
    private int requiredGestureCount;
    /**
     * One timer slot shared by the pre-countdown and the inactivity timer. The timerRunning flag
     * ensures that at most one of them is started at a time.
     */
    private CountDownTimer countDownTimer;
    private SelfieOverlayStatusView overlayStatusView;
    String keepPhoneFirmMessage;
    private GraphicOverlay graphicOverlay;
    private SelfieCameraSourcePreview previewView;
    /**
     * The first entry is the neutral face-centre gesture added when the baseline is built, so the
     * number of real gestures done is size() - 1.
     */
    private List completedGestures;
    /**
     * Gestures still to perform. advanceGesture removes the head of the list into currentGesture
     * and sets the field to null once the list is empty; updateProgress reads null as 100%.
     */
    private List pendingGestures;
    private Detector currentGesture = null;
    private MediaPlayer currentAudio;
    /**
     * Baseline face built from analysisFaces. While it is null the activity is still in the
     * centring phase, and every gesture is evaluated against it.
     */
    private Baseline bestFace;
    /**
     * Latest frame, rotated upright. onFrame replaces it on every callback, and gestures store it
     * as their captured image.
     */
    protected Bitmap currentFrame;
    private Date captureStartTime;
    private String backgroundColor;
    private String textColor;
    private String title;
    private boolean hideCloseButton;
    private String progressCirclesColor;
    private boolean hideCircleProgressBar;
    private boolean hideRoundedTopBar;
    private String progressBarColor;
    private boolean hideGestureAnimation;
    private boolean placeInstructionsAtCenterFlag;
    private String welcomeMessage;
    private boolean instructionsAtBottom;
    private boolean disableHorizontalProgressBar;
    private boolean disableBottomTip;
    private String bottomTipMessage;
    private boolean hideStageIndicator;
    private String stageIndicatorColor;
    private boolean hideSoundButton;
    private boolean largeSoundIndicator;
    private String soundIndicatorMessage;
    private String validatingLabel;
    private String centerProgressColor;
    private boolean disableCenterProgress;
    private String closeLabel;
    private boolean showCloseButtonBorders;
    private boolean hideBottomCloseText;
    private boolean disableFrameValidation = false;
    private String bottomCloseTextColor;
    private String bottomCloseLabel;
    private boolean validateWhiteBackground;
    /**
     * Frame that the sudden-movement check compares against. It is updated only when a comparison
     * does not end the capture.
     */
    protected Bitmap previousFrame;
    private boolean returnAnalysisSelfies = false;
    /**
     * Parsed in readIntentExtras with a default of 60. startInactivityTimer multiplies it by 1000
     * to get the timer length in milliseconds.
     */
    private long maxInactivitySeconds = 0L;
    private int maxFailsBeforeExit;
    /**
     * Holds the parsed "disable" value, so onResume passes its negation to the overlay.
     */
    private boolean startupDarkEffect = true;
    private boolean placeInstructionsAtMiddleFlag;
    private boolean placeInstructionsAtLeftFlag;
    private View topDivisor;
    private VuTextView stepsTextView;
    private boolean hideInstructionsTextFlag;
    private ImageView closeButton;
    /**
     * Tracking id of the face that produced the baseline, or -1 before then. Once a gesture is
     * running, other faces are ignored whenever more than one face is in view.
     */
    private Integer faceId = -1;
    private Button soundButton;
    private boolean soundMuted = false;
    private String faceCenterMessage = "Ubic\u00e1 tu rostro";
    /**
     * Count of invalid gestures. registerBlock compares it with maxFailsBeforeExit, and resetState
     * does not clear it.
     */
    private int blockCount;
    private Button soundButtonTransparent;
    private boolean closeButtonHidden = false;
    private BootstrapButton bottomCloseButton;
    protected boolean useBackCamera = false;
    private CircleProgress progressStep1;
    private CircleProgress progressStep2;
    private CircleProgress progressStep3;
    private CircleProgress progressStep4;
    private RelativeLayout loaderLayout;
    private VuTextView stageIndicatorView;
    private MediaPlayer.OnCompletionListener welcomeAudioListener;
    private MediaPlayer.OnCompletionListener instructionAudioListener;
    private StringBuilder resultLog;
    protected CameraSource cameraSource = null;
    private boolean welcomeDone = false;
    /**
     * Set by repeatCurrentGesture. While it is true, onFaceDetected stops starting the current
     * gesture early from an evaluation; the gesture is started by the audio or the delayed repeat
     * instead.
     */
    private boolean restartPending = false;
    private String faceAntispoofUrl;
    private Boolean screenRecordingDisabled = Boolean.FALSE;
    private MediaRecordComponent screenRecorder;
    /**
     * Frame rate from the intent. A value of 0 keeps the default captureFps of 60.
     */
    private int cameraFrames;
    /**
     * A value of 1 starts the static tutorial before the test; any other value starts the test
     * directly.
     */
    private int tutorialMode;
    private String avoidMovementsMessage;
    /**
     * Time of the first frame seen by the movement check. The background comparison starts only
     * once more than 2000 ms have passed since then.
     */
    private long lastMovementTime;
    private int imageMovements = 0;
    protected Float captureFps = 60.0F;
    /**
     * Set once finishCapture has produced a result, so later frames and timers cannot finish
     * twice. handleRetryResult clears it for a new attempt.
     */
    private boolean resultSent = false;
    /**
     * Set by a successful finishTest so that onFaceDetected and onNoFace ignore later frames.
     * resetState clears it.
     */
    boolean finished = false;
    boolean showingResults = false;
    private boolean tutorialEnabled = false;
    /**
     * Result of the tutorial screen. openCamera will not build a camera while a tutorial is
     * enabled and not yet completed.
     */
    private boolean testCompleted = false;
    /**
     * Set synchronously before the timer is posted to the main thread, so a second start request
     * made from the frame thread before the post runs is ignored.
     */
    private boolean timerRunning = false;

    private final String logSource = "CaptureSelfie";
    /**
     * Collects one TestResult per attempt. It is returned to the caller on both success and error
     * exits.
     */
    private final CaptureSelfieResult captureResult = new CaptureSelfieResult();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of the steps below matters. The front-camera check runs first, extras are
        // parsed into fields, and then bindViews reads those fields to build the UI.
        super.onCreate(savedInstanceState);
        TypefaceProvider.registerDefaultIconSets();
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), DocumentSession.getInstance().getCaptureTime(), logSource);

        if (getIntent().getBooleanExtra("useLandscapeMode", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.vu_activity_selfie);

        checkFrontCamera();

        readIntentExtras();

        bindViews();

        // A non-zero cameraFrames value replaces the 60 fps default before openCamera uses
        // captureFps.
        if (cameraFrames != 0)
            captureFps = (float) cameraFrames;

        // When tutorialMode is 1, the screen-recording request and the welcome audio are not
        // started here; handleTutorialResult starts them once the tutorial returns.
        if (tutorialMode == 1) {
            tutorialEnabled = true;
            startTutorial();
        }

        // The end of the welcome audio is the moment the test starts. Setting welcomeDone lets
        // onFaceDetected begin processing, and the inactivity timer starts counting.
        welcomeAudioListener = mp -> {
            welcomeDone = true;
            updateTestBegun(true);
            startInactivityTimer();
            mp.release();
        };

        // Decides the initial mute state from the current media volume before any audio plays.
        adjustSoundForVolume();

        if (tutorialMode != 1) {
            // When recording is enabled, the welcome audio waits for the user's consent in
            // onActivityResult, so the whole test is recorded.
            if (!screenRecordingDisabled) {
                screenRecorder = new MediaRecordComponent(this);
                screenRecorder.requestPermission(this);
            }
            else {
                playWelcomeAudio();
            }
        }

        // Starts the current gesture once its instruction audio has finished playing. Exceptions
        // are swallowed because the gesture may already have been cleared by a reset.
        instructionAudioListener = mp -> {
            mp.release();
            try {
                repeatCurrentGesture();
            } catch (Exception e) {
            }
        };

        // Builds the gesture sequence and resets all capture state before the first frame arrives.
        beginSession();

        // Loads the animated loader image into its view; toggleLoader only changes its visibility
        // later.
        Glide.with(getApplicationContext())
                .load(R.drawable.cargando)
                .into((ImageView) findViewById(R.id.loading_gif));
    }

    @Override
    protected void onDestroy() {
        // Stops any playing audio and releases the camera source; the face detector is not closed
        // here.
        super.onDestroy();
        try {
            OnboardingUtils.stopAudio(currentAudio);
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }

        releaseCameraSource();
    }

    @Override
    protected void onPause() {
        // Only the preview is stopped here. onResume builds a new camera source through
        // openCamera.
        super.onPause();
        try {
            OnboardingUtils.stopAudio(currentAudio);
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }

        pausePreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Request code 3 is handled as the storage permission for screen recording. An empty
        // result counts as a denial and exits with number 4, which becomes 304.
        if (requestCode == 3) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                onPermissionDenied();
                exitWithError(
                        "Se deneg\u00f3 el permiso al almacenamiento para grabar la pantalla",
                        "STORAGE_PERMISSION_DENIED", 4);
            } else {
                // With storage granted, the recorder is prepared at the video quality from the
                // intent, or at the component's default level.
                screenRecorder.prepare(this,
                        getIntent().getIntExtra(
                                getString(R.string.VIDEO_QUALITY_LEVEL),
                                MediaRecordComponent.videoQualityLevelDefault));
            }
        }

        // Code 2 is the camera request from requestCameraPermission. Every other code, including 1
        // (the write-storage request in onResume), goes to the superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
            return;
        }

        // A denied or empty camera result shows a dialog, and its OK button exits with number 5,
        // which becomes 305.
        Log.e(activityName, "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
        DialogInterface.OnClickListener listener = (dialog, id) -> exitWithError("Fin incorrecto: No hay permisos para utilizar la camara", "CAMERA_PERMISSION_DENIED", 5);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name)
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes audio that was paused; any failure to restart is ignored.
            if (currentAudio != null && !currentAudio.isPlaying()) currentAudio.start();
        } catch (Exception e) { /*Do Nothing*/ }
        // Opens a new camera source when permission is already held. Otherwise it asks for the
        // permission, and the grant result calls openCamera.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestCameraPermission();
        }

        // Writing logs to disk needs the external storage permission, requested here with code 1.
        // Without it, writeLogFile cannot create its file.
        if (getIntent().getBooleanExtra("saveLogsToDisk", false)) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(activityName, "Write Permission is granted");
            } else ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        }

        // The field holds the "disable" setting. For example, when neither extra is set the field
        // is true, so the startup dark effect is switched off.
        overlayStatusView.setEnableStartupDarkEffect(!startupDarkEffect);

        // Attaches the preview to the camera source; this does nothing if the source is null.
        startCameraPreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            OnboardingUtils.stopAudio(currentAudio);
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }

        pausePreview();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The text height depends on the on-screen positions of views, which are only known once
        // the window has been laid out.
        adjustPreviewHeight();
    }

    /**
     * Shows the loader. true hides the close controls and shows either the full-screen loader or
     * the small animated image; false hides only the small image.
     */
    private void toggleLoader(boolean toggle) {
        runOnUiThread(() -> {
            ImageView imageView = findViewById(R.id.loading_gif);
            if (toggle) {
                if (findViewById(R.id.bottomCloseButton).getVisibility() ==
                        View.VISIBLE) {
                    findViewById(R.id.bottomCloseButton).setVisibility(View.INVISIBLE);
                }

                if (findViewById(R.id.txtBottomClose).getVisibility() ==
                        View.VISIBLE) {
                    findViewById(R.id.txtBottomClose).setVisibility(View.INVISIBLE);
                }

                if (closeButton.getVisibility() == View.VISIBLE) closeButton.setVisibility(View.INVISIBLE);

                // The full-screen loader is used when SHOW_FULL_SCREEN_LOADER is set. Without it,
                // the default is the negation of DISABLE_FULL_SCREEN_LOADER, which itself defaults
                // to true, so the small image is shown by default.
                if (getIntent().getBooleanExtra(getString(R.string.SHOW_FULL_SCREEN_LOADER),
                        !getIntent().getBooleanExtra(getString(R.string.DISABLE_FULL_SCREEN_LOADER), true))) {
                    if (soundButton.getVisibility() == View.VISIBLE) soundButton.setVisibility(View.INVISIBLE);
                    loaderLayout.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Swaps the mute icons and sets the volume of the current player. The field soundMuted is
     * updated by the callers, not here.
     */
    private void setSoundMuted(boolean b) {
        runOnUiThread(() -> {
            try {
                if (b) {
                    loadSoundOffIcons();
                    if (currentAudio != null) {
                        currentAudio.setVolume(0, 0);
                    }
                } else {
                    loadSoundOnIcons();
                    if (currentAudio != null) {

                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                        // When unmuting while the media stream is at 0, the stream is raised to
                        // its maximum so the instructions can be heard.
                        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 1) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                        }

                        currentAudio.setVolume(1.0f, 1.0f);
                    }
                }
            } catch (Exception ex) {
                Log.d("XYZ", "ERROR_SOUND " + ex.getMessage());
            }
        });
    }

    /**
     * A 2-second timer whose only effect is to hold timerRunning. While it runs,
     * startInactivityTimer does nothing; it is used when the face is lost during a head-turn
     * gesture.
     */
    private void startPreCountdown() {
        if (!timerRunning) {
            timerRunning = true;
            Handler handler1 = new Handler(Looper.getMainLooper());
            handler1.post(() -> countDownTimer = new PreCountdownTimer(2000, 2000).start());
        }
    }

    /**
     * The tick interval equals the total length, so only onFinish matters. With the default of 60
     * seconds, the timer fires after 60000 ms and ends the capture with the face-centre message.
     */
    private void startInactivityTimer() {
        if (!timerRunning) {
            timerRunning = true;
            Handler handler1 = new Handler(Looper.getMainLooper());
            handler1.post(() -> {
                long inactivityMillis = maxInactivitySeconds * 1000L;
                countDownTimer = new InactivityTimer(inactivityMillis, inactivityMillis).start();
            });
        }
    }

    /**
     * Opens a file from the onboarding_resources asset folder. It returns null when the file is
     * missing, so callers fall back to the bundled drawables.
     */
    private InputStream loadAssetStream(String filename) {
        InputStream stream = null;
        String filePath = String.format("onboarding_resources/%s", filename);
        AssetManager assetManager = getAssets();
        try {
            stream = assetManager.open(filePath);
        } catch (IOException ignored) {
        }
        return stream;
    }

    /**
     * Moves to the next gesture. It returns true only when no gestures are left, and it then sets
     * pendingGestures to null so that updateProgress shows 100%.
     */
    private boolean advanceGesture() {
        // A size of 1 means only the neutral baseline is done, so the face is now confirmed: the
        // success sound plays and the overlay is marked.
        if (completedGestures.size() == 1) {
            updateFaceDetected(true);
        }

        if (pendingGestures.size() == 0) {
            pendingGestures = null;
            return true;
        }

        currentGesture = (Detector) pendingGestures.get(0);
        pendingGestures.remove(0);

        setStepText(currentGesture.getText());

        // The completed count includes the neutral entry. With 3 gestures, the first gesture shows
        // "1 / 3" and the second shows "2 / 3".
        updateStageIndicator(completedGestures.size(), requiredGestureCount);

        boolean disableAudios = getIntent().
                getBooleanExtra(getString(R.string.DISABLE_INSTRUCTIONS_AUDIOS), false);

        // The sudden-movement counter starts again for each gesture.
        imageMovements = 0;

        // A gesture that is not ready, or middle-placement mode, starts at once while its
        // instructions play.
        if (!currentGesture.isReady() || placeInstructionsAtMiddleFlag) {
            if (!disableAudios)
                currentAudio = SoundPlayer.play(currentGesture.getInstructionResId(), getApplicationContext(), soundMuted);
            showGestureImage(currentGesture.getImageResId());
            currentGesture.start();
        } else {
            // A ready gesture waits, showing the neutral image. The instruction audio listener, or
            // a 3-second repeat when audio is disabled, starts it. Clearing restartPending lets
            // onFaceDetected start it earlier if evaluate passes.
            restartPending = false;
            showGestureImage(R.drawable.gesture_neutral);
            if (!disableAudios)
                currentAudio = SoundPlayer.playWithListener(currentGesture.getInstructionResId(),
                        getApplicationContext(), instructionAudioListener, soundMuted);
            else scheduleGestureRepeat(currentGesture.getGestureName());
        }

        return false;
    }

    /**
     * Plays the welcome audio, whose listener sets welcomeDone. When the audio is disabled,
     * welcomeDone is set directly, and the test-begun overlay and the inactivity timer are not
     * started here.
     */
    private void playWelcomeAudio() {

        if (!getIntent().getBooleanExtra(getString(R.string.DISABLE_WELCOME_AUDIO), false)) {
            currentAudio = SoundPlayer.playWithListener(R.raw.selfie_audio, getApplicationContext(), welcomeAudioListener, soundMuted);
            welcomeDone = false;
        } else {
            welcomeDone = true;
        }
    }

    /**
     * Loads the face-centre and neutral animations from assets, or from drawables if the assets
     * are missing. The face-centre image is skipped in middle-placement mode.
     */
    private void loadInstructionGifs() {
        String faceCenterImageKey =
                getResources().getResourceEntryName(R.drawable.gesture_facecenter);
        InputStream faceCenterStream =
                openAssetStream(String.format("onboarding_resources/%s.gif", faceCenterImageKey));
        if (!placeInstructionsAtMiddleFlag) loadGifInto(faceCenterImageKey, faceCenterStream,
                R.drawable.gesture_facecenter, (ImageView)
                        findViewById(R.id.gesture_instruction_facecenter));
        closeStream(faceCenterStream);

        String neutralImageKey =
                getResources().getResourceEntryName(R.drawable.gesture_neutral);
        InputStream neutralStream =
                openAssetStream(String.format("onboarding_resources/%s.gif", neutralImageKey));
        loadGifInto(neutralImageKey, neutralStream, R.drawable.gesture_neutral, (ImageView)
                findViewById(R.id.gesture_instruction_neutral));
        closeStream(neutralStream);
    }

    private void releaseCameraSource() {
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    /**
     * Asks directly when no rationale is needed. Otherwise an indefinite Snackbar is shown, and
     * its OK button asks again. Both paths use code 2, which onRequestPermissionsResult handles.
     */
    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(
                    this, permissions, 2);
            return;
        }

        final Activity thisActivity = this;

        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(
                thisActivity, permissions, 2);

        Snackbar.make(getWindow().getDecorView(), R.string.no_camera_permission,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    private void beginSession() {
        resetState(true);
    }

    /**
     * Sets all four step circles to 0, applies the configured or primary colour, and makes the
     * percentage text transparent. Any circle missing from the layout is skipped.
     */
    private void resetProgressCircles() {
        runOnUiThread(() -> {
            int color = getResources().getColor(R.color.colorPrimary);
            if (progressCirclesColor != null && !progressCirclesColor.isEmpty()) {
                color = Color.parseColor(progressCirclesColor);
            }

            if (progressStep1 != null) {
                progressStep1.setProgress(0);
                progressStep1.setFinishedColor(color);
                progressStep1.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep2 != null) {
                progressStep2.setProgress(0);
                progressStep2.setFinishedColor(color);
                progressStep2.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep3 != null) {
                progressStep3.setProgress(0);
                progressStep3.setFinishedColor(color);
                progressStep3.setTextColor(getResources().getColor(R.color.transparent));
            }
            if (progressStep4 != null) {
                progressStep4.setProgress(0);
                progressStep4.setFinishedColor(color);
                progressStep4.setTextColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    /**
     * Clears the flag at once so that a new timer can start. The cancel itself runs on the main
     * thread, after any pending start post.
     */
    private void cancelTimer() {
        timerRunning = false;
        Handler handler1 = new Handler(Looper.getMainLooper());
        handler1.post(() -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        });
    }

    /**
     * The anti-spoof upload runs only when a non-empty URL was given in the intent.
     */
    private boolean hasAnalysisUrl() {
        return faceAntispoofUrl != null &&
                !faceAntispoofUrl.equals("");
    }

    /**
     * Sends each stored analysis selfie in a separate asynchronous request. Responses are only
     * logged and do not affect the result.
     */
    private void uploadAnalysisSelfies() {
        if (hasAnalysisUrl()) {
            List<SelfieBody>
                    analysisSelfies = Storage.getInstance().getAnalysisSelfies();

            for (SelfieBody selfieBody : analysisSelfies) {
                uploadAntispoofSelfie(selfieBody.getFile());
            }
        }
    }

    /**
     * Requires cameraSource to be non-null; finishTest calls it only on the success path.
     */
    private boolean isCameraRunning() {
        return cameraSource.isRunning();
    }

    /**
     * Stops only the preview view; the camera source itself stays allocated.
     */
    private void pausePreview() {
        if (cameraSource != null && previewView != null) {
            previewView.stop();
        }
    }

    /**
     * Replaces the close icon with the asset file when present. The file is decoded at the
     * intrinsic size of the current drawable and scaled to its width, so the layout size is kept.
     */
    private void loadCloseButtonImage() {
        InputStream input = loadAssetStream("closeButton.png");

        if (input != null) {
            closeButton.setImageBitmap(BitmapUtils.scale(
                    OnboardingUtils.decodeBitmapStream(input,
                            closeButton.getDrawable().getIntrinsicWidth(),
                            closeButton.getDrawable().getIntrinsicHeight())
                    , closeButton.getDrawable().getIntrinsicWidth()));
            closeStream(input);
        }
    }

    /**
     * Each icon comes from the assets, or from the bundled drawable when the asset is missing. The
     * small button is skipped when hidden, and the large indicator is set only when enabled.
     */
    private void loadSoundOffIcons() {
        if (!hideSoundButton) {
            InputStream input = loadAssetStream("icon_sound_off.png");

            if (input != null) {
                soundButton.setBackground(Drawable.createFromStream(input, null));
                closeStream(input);
            } else {
                soundButton.setBackgroundResource(R.drawable.icon_sound_off);
            }
        }

        if (largeSoundIndicator) {
            InputStream input = loadAssetStream("icon_sound_off_transparent.png");

            if (input != null) {
                soundButtonTransparent.setBackground(Drawable.createFromStream(input, null));
                closeStream(input);
            } else {
                soundButtonTransparent.setBackgroundResource(R.drawable.icon_sound_off_transparent);
            }
        }
    }

    private void loadSoundOnIcons() {
        if (!hideSoundButton) {
            InputStream input = loadAssetStream("icon_sound_on.png");

            if (input != null) {
                soundButton.setBackground(Drawable.createFromStream(input, null));
                closeStream(input);
            } else {
                soundButton.setBackgroundResource(R.drawable.icon_sound_on);
            }
        }

        if (largeSoundIndicator) {
            InputStream input = loadAssetStream("icon_sound_on_transparent.png");

            if (input != null) {
                soundButtonTransparent.setBackground(Drawable.createFromStream(input, null));
                closeStream(input);
            } else {
                soundButtonTransparent.setBackgroundResource(R.drawable.icon_sound_on_transparent);
            }
        }
    }

    /**
     * One drawable from the assets is shared by the four progress overlays. If the asset is
     * missing, the layout images stay.
     */
    private void loadProgressTransparency() {
        InputStream input = loadAssetStream("progress_transparence.png");

        if (input != null) {
            Drawable drawable = Drawable.createFromStream(input, null);
            closeStream(input);

            ImageView transparence =
                    findViewById(R.id.transparence_progress_1);
            transparence.setImageDrawable(drawable);

            transparence =
                    findViewById(R.id.transparence_progress_2);
            transparence.setImageDrawable(drawable);

            transparence =
                    findViewById(R.id.transparence_progress_3);
            transparence.setImageDrawable(drawable);

            transparence =
                    findViewById(R.id.transparence_progress_4);
            transparence.setImageDrawable(drawable);
        }
    }

    /**
     * Parses all configuration extras into fields. Many flags read a "hide" or "disable" key whose
     * default is the negation of a "show" or "enable" key. For example, with neither key set,
     * SHOW_ROUNDED_TOP_BAR defaults to false, so hideRoundedTopBar is true.
     */
    private void readIntentExtras() {
        useBackCamera = getIntent().getBooleanExtra(getString(R.string.USE_BACK_CAMERA), false);

        backgroundColor = OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.BACKGROUND_COLOR_HEX), getString(R.string.BACKGROUND_COLOR));
        textColor = OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.TEXT_COLOR_HEX), getString(R.string.TEXT_COLOR));
        title = OnboardingUtils.getIntentString(getIntent(), "Captura de selfies", getString(R.string.TOP_BAR_TITLE));
        hideCloseButton = getIntent().getBooleanExtra(getString(R.string.HIDE_CLOSE_BUTTON), !getIntent().getBooleanExtra(getString(R.string.BUTTON_CLOSE_ENABLED), true));
        progressCirclesColor = OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.PROGRESS_CIRCLES_COLOR_HEX), getString(R.string.PROGRESS_CIRCLES_COLOR));
        hideCircleProgressBar = getIntent().getBooleanExtra(getString(R.string.HIDE_CIRCLE_PROGRESS_BAR), false);
        hideRoundedTopBar = getIntent().getBooleanExtra(getString(R.string.HIDE_ROUNDED_TOP_BAR), !getIntent().getBooleanExtra(getString(R.string.SHOW_ROUNDED_TOP_BAR), false));
        progressBarColor = OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.PROGRESS_BAR_COLOR_HEX), getString(R.string.PROGRESS_BAR_COLOR));
        hideGestureAnimation = getIntent().getBooleanExtra(getString(R.string.HIDE_GESTURE_INSTRUCTION_ANIMATION), false);
        placeInstructionsAtCenterFlag = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_CENTER), getString(R.string.CENTER_INSTRUCTION_GIF));
        placeInstructionsAtMiddleFlag = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_MIDDLE), getString(R.string.MIDDLE_INSTRUCTION_GIF));
        placeInstructionsAtLeftFlag = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_LEFT_CORNER), getString(R.string.SHOW_LEFT_INSTRUCTION_GIF));
        hideInstructionsTextFlag = getIntent().getBooleanExtra(getString(R.string.HIDE_INSTRUCTIONS_TEXT), false);
        welcomeMessage = OnboardingUtils.getIntentString(getIntent(), "Ubique su rostro dentro del circulo hasta que el mismo se torne verde", getString(R.string.WELCOME_MESSAGE), getString(R.string.WELCOME_TEXT));
        instructionsAtBottom = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.SHOW_INSTRUCTIONS_AT_BOTTOM), getString(R.string.TEXT_STEPS_MOVE_TO_BOTTOM));
        disableHorizontalProgressBar = getIntent().getBooleanExtra(getString(R.string.DISABLE_HORIZONTAL_PROGRESS_BAR), !getIntent().getBooleanExtra(getString(R.string.SHOW_HORIZONTAL_PROGRESS), false));
        disableBottomTip = getIntent().getBooleanExtra(getString(R.string.DISABLE_BOTTOM_TIP), !getIntent().getBooleanExtra(getString(R.string.SHOW_BOTTOM_TIP), false));
        bottomTipMessage = OnboardingUtils.getIntentString(getIntent(), "Cuando escuches el sonido, significa que lo hiciste bien", getString(R.string.BOTTOM_TIP_MESSAGE), getString(R.string.BOTTOM_TIP_TEXT));
        hideStageIndicator = getIntent().getBooleanExtra(getString(R.string.HIDE_STAGE_INDICATOR), !getIntent().getBooleanExtra(getString(R.string.SHOW_STAGE_INDICATOR), false));
        stageIndicatorColor = OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.STAGE_INDICATOR_COLOR_HEX), getString(R.string.STAGE_INDICATOR_COLOR));
        hideSoundButton = getIntent().getBooleanExtra(getString(R.string.HIDE_SOUND_BUTTON), false);
        largeSoundIndicator = OnboardingUtils.getIntentBoolean(getIntent(), false, getString(R.string.DISPLAY_LARGE_SOUND_INDICATOR), getString(R.string.SHOW_LARGE_SOUND_INDICATOR));
        soundIndicatorMessage = OnboardingUtils.getIntentString(getIntent(), "Activ\u00e1 el sonido para escuchar las indicaciones", getString(R.string.SOUND_INDICATOR_MESSAGE), getString(R.string.SOUND_INDICATOR_INSTRUCTIONS));
        validatingLabel = OnboardingUtils.getIntentString(getIntent(), "Validando su identidad...", getString(R.string.VALIDATING_LABEL), getString(R.string.VALIDATING_TEXT));
        centerProgressColor = OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.CENTER_PROGRESS_CIRCLE_COLOR_HEX), getString(R.string.CENTER_PROGRESS_CIRCLE_COLOR));
        disableCenterProgress = getIntent().getBooleanExtra(getString(R.string.DISABLE_CENTER_PROGRESS_CIRCLE), !getIntent().getBooleanExtra(getString(R.string.SHOW_CENTER_PROGRESS_CIRCLE), false));
        closeLabel = OnboardingUtils.getIntentString(getIntent(), "CERRAR", getString(R.string.CLOSE_LABEL), getString(R.string.CLOSE_TEXT));
        showCloseButtonBorders = getIntent().getBooleanExtra(getString(R.string.SHOW_CLOSE_BUTTON_BORDERS), false);
        hideBottomCloseText = getIntent().getBooleanExtra(getString(R.string.HIDE_BOTTOM_CLOSE_TEXT), !getIntent().getBooleanExtra(getString(R.string.SHOW_BOTTOM_CLOSE_TEXT), true));
        bottomCloseTextColor = OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.BOTTOM_CLOSE_TEXT_COLOR_HEX), getString(R.string.BOTTOM_CLOSE_TEXT_COLOR));
        bottomCloseLabel = OnboardingUtils.getIntentString(getIntent(), "CERRAR", getString(R.string.BOTTOM_CLOSE_LABEL), getString(R.string.BOTTOM_CLOSE_TEXT));
        disableFrameValidation = getIntent().getBooleanExtra(getString(R.string.DISABLE_FRAMES_VALIDATION), !getIntent().getBooleanExtra(getString(R.string.VALIDATE_FRAMES), true));
        cameraFrames = getIntent().getIntExtra("cameraFrames", 0);

        // SHOW_TUTORIAL is read as an int. Its default is 1 only when DISABLE_TUTORIAL is
        // explicitly false, and 0 otherwise.
        tutorialMode = getIntent().getIntExtra(getString(R.string.SHOW_TUTORIAL), !getIntent().getBooleanExtra(getString(R.string.DISABLE_TUTORIAL), true) ? 1 : 0);
        faceAntispoofUrl = getIntent().getStringExtra("faceAntispoofURL");

        keepPhoneFirmMessage = OnboardingUtils.getIntentString(getIntent(), "Mantener firme y a la misma distancia el celular durante todo el proceso.", getString(R.string.KEEP_MOBILE_FIRM_MESSAGE), getString(R.string.KEEP_MOBILE_FIRM));
        avoidMovementsMessage = OnboardingUtils.getIntentString(getIntent(), "Evitar los movimientos bruscos del celular.", getString(R.string.AVOID_MOBILE_MOVEMENTS_MESSAGE), getString(R.string.AVOID_MOBILE_MOVES));
        returnAnalysisSelfies = getIntent().getBooleanExtra(getString(R.string.RETURN_ANALYSIS_SELFIES), false);
        validateWhiteBackground = getIntent().getBooleanExtra("validateWhiteBackground", false);
        faceCenterMessage = OnboardingUtils.getIntentString(getIntent(), "Ubic\u00e1 tu rostro", getString(R.string.FACE_CENTER_MESSAGE), getString(R.string.FACE_CENTER_TEXT));
        maxInactivitySeconds = getIntent().getIntExtra(getString(R.string.MAX_INACTIVITY_SECONDS), 60);
        // By default up to 5 invalid gestures are allowed; registerBlock exits on the next one.
        maxFailsBeforeExit = OnboardingUtils.getIntentInt(getIntent(), 5, getString(R.string.MAX_FAILS_UNTIL_EXIT), getString(R.string.MAX_RESETS_BEFORE_BLOCK));
        screenRecordingDisabled = getIntent().getBooleanExtra(getString(R.string.DISABLE_SCREEN_RECORDING), !getIntent().getBooleanExtra(getString(R.string.ENABLE_SCREEN_RECORDING), false));
        startupDarkEffect = getIntent().getBooleanExtra(getString(R.string.DISABLE_STARTUP_DARK_EFFECT), !getIntent().getBooleanExtra(getString(R.string.ENABLE_STARTUP_DARK_EFFECT), false));
    }

    /**
     * Forwards colours and texts to the tutorial screen. handleTutorialResult receives its result
     * through the base class launcher.
     */
    private void startTutorial() {
        Intent intent = new Intent(this, StaticTutorialActivity.class);

        intent.putExtra(getString(R.string.COLOR_HEX), OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.COLOR_HEX), getString(R.string.COLOR)));
        intent.putExtra(getString(R.string.CLEAR_BACKGROUND_INSTRUCTION_MESSAGE), OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.CLEAR_BACKGROUND_INSTRUCTION_MESSAGE), getString(R.string.CLEAR_BACKGROUND_RECOMMENDATION)));
        intent.putExtra(getString(R.string.LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE), OnboardingUtils.getIntentString(getIntent(), "Busc\u00e1 un lugar bien iluminado", getString(R.string.LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE), getString(R.string.LIGHT_ENVIRONMENT_RECOMMENDATION)));
        intent.putExtra(getString(R.string.CLEAR_FACE_INSTRUCTION_MESSAGE), OnboardingUtils.getIntentString(getIntent(), "Sin anteojos ni cabello en la cara", getString(R.string.CLEAR_FACE_INSTRUCTION_MESSAGE), getString(R.string.CLEAR_FACE_RECOMMENDATION)));
        intent.putExtra(getString(R.string.CENTER_MOBILE_INSTRUCTION_MESSAGE), OnboardingUtils.getIntentString(getIntent(), "Ubic\u00e1 el celular a la altura de tu cara", getString(R.string.CENTER_MOBILE_RECOMMENDATION), getString(R.string.CENTER_MOBILE_INSTRUCTION_MESSAGE)));
        intent.putExtra(getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), OnboardingUtils.getIntentString(getIntent(), "Continuar", getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT)));
        activityLauncher.launchWithCallback(intent, result -> handleTutorialResult((ActivityResult) result));
    }

    /**
     * If the preview cannot start, the camera source is released and set to null, so later calls
     * skip it until openCamera builds a new one.
     */
    private void startCameraPreview() {
        if (cameraSource != null) {
            try {
                previewView.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Runs on the UI thread. It stops and releases the source, stops the preview, and clears the
     * field so that later frames and calls see no camera.
     */
    private void stopCamera() {
        if (cameraSource != null) {
            runOnUiThread(() -> {
                cameraSource.stop();
                cameraSource.release();
                previewView.stop();
                cameraSource = null;
            });
        }
    }

    /**
     * The face-centre and neutral images are only brought to the front. Any other gesture image is
     * loaded as an animation into the corner or middle view, which hides the middle welcome text.
     */
    private void showGestureImage(int imageResId) {
        runOnUiThread(() -> {
            int bringToFront = imageResId;
            ImageView gestureImage;
            if (bringToFront == R.drawable.gesture_facecenter) {
                if (!placeInstructionsAtMiddleFlag)
                    findViewById(R.id.gesture_instruction_facecenter).bringToFront();
            } else if (bringToFront == R.drawable.gesture_neutral) {
                findViewById(R.id.gesture_instruction_neutral).bringToFront();
            } else {
                findViewById(R.id.middle_welcome_text).setVisibility(View.INVISIBLE);
                if (placeInstructionsAtMiddleFlag) {
                    findViewById(R.id.middle_textView_steps).setVisibility(View.VISIBLE);
                    findViewById(R.id.gesture_instruction_middle).setVisibility(View.VISIBLE);
                }
                String gestureImageKey = getResources().getResourceEntryName(imageResId);
                InputStream gestureStream =
                        openAssetStream(String.format("onboarding_resources/%s.gif", gestureImageKey));
                gestureImage = findViewById(placeInstructionsAtMiddleFlag ?
                        R.id.gesture_instruction_middle : R.id.gesture_instruction);
                loadGifInto(gestureImageKey, gestureStream, imageResId, gestureImage);
                closeStream(gestureStream);
                findViewById(placeInstructionsAtMiddleFlag ?
                        R.id.gesture_instruction_middle : R.id.gesture_instruction).bringToFront();
            }
        });
    }

    private void releaseFaceDetector() {
        if (faceDetector != null) {
            faceDetector.close();
        }
    }

    /**
     * Despite the variable name, it holds the current media volume. With the sound button visible
     * and the volume at 0, the test starts muted; with the button hidden, sound is forced on
     * because the user cannot toggle it.
     */
    private void adjustSoundForVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (!hideSoundButton && maxVolume < 1) {
            soundMuted = true;
            setSoundMuted(true);
        } else if (hideSoundButton) {
            soundMuted = false;
            setSoundMuted(false);
        }
    }

    /**
     * Passes when no error message was given and enough gestures are valid according to
     * hasEnoughGestures.
     */
    private boolean isValidationPassed(String errorMessage) {
        String[] helpMessages = GestureChecks.getInvalidGestureMessages(completedGestures);
        return errorMessage == null && hasEnoughGestures(helpMessages.length);
    }

    /**
     * Sends one selfie, with the device info string attached, to the anti-spoof URL. Success or
     * failure is only logged.
     */
    private void uploadAntispoofSelfie(String encodedSelfie) {
        FaceAntispoofBody faceAntispoofBody =
                new FaceAntispoofBody(encodedSelfie);
        faceAntispoofBody.setInfo(buildDeviceInfo());

        FaceAntispoofLoader faceAntispoofLoader = new FaceAntispoofLoader(faceAntispoofUrl);
        faceAntispoofLoader.upload(faceAntispoofBody).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable e) {
                Log.d("FAS", "FAS: KO");
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d("FAS", "FAS: OK");
            }
        });
    }

    /**
     * Updates the main instruction text. The colour extra is re-read on every call, and the middle
     * text view is left unchanged for the face-centre message.
     */
    private void setStepText(String text) {
        runOnUiThread(() -> {
            stepsTextView.setText(text);

            String color = OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.TEXT_COLOR_HEX), getString(R.string.TEXT_COLOR));

            if (color != null && !color.isEmpty()) {
                stepsTextView.setTextColor(Color.parseColor(color));
            }

            if (!text.equals(faceCenterMessage))
                ((VuTextView) findViewById(R.id.middle_textView_steps)).setText(text);
        });
    }

    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 500 ms.
        vibrator.vibrate(500);
    }

    /**
     * Called when the instruction audio ends, or from the delayed repeat. Setting restartPending
     * stops onFaceDetected from starting the gesture early, and a gesture that is not yet active
     * is started here.
     */
    private void repeatCurrentGesture() {
        if (currentGesture != null) {
            restartPending = true;
            if (!currentGesture.isActive()) {
                showGestureImage(currentGesture.getImageResId());
                currentGesture.start();
            }
        }
    }

    /**
     * Writes the log to Documents/vulogs, in a file named with a timestamp down to the second. A
     * failure to create the folder or write the file is only logged.
     */
    private void writeLogFile(String logContent) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss");
            String currentDateAndTime = sdf.format(new Date());

            String fileName = String.format("vu_sdk_logs_%s.txt", currentDateAndTime);

            File documentsDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

            File logsDirectory = new File(documentsDirectory,
                    "vulogs");

            boolean success = logsDirectory.isDirectory() || logsDirectory.mkdirs();

            if (success) {
                File file = new File(logsDirectory, fileName);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(logContent.getBytes());
                }
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e);
        }
    }

    /**
     * Scans the cameras with the legacy Camera API. If none faces the front, a dialog is shown
     * whose positive button exits with number 5.
     */
    private void checkFrontCamera() {
        boolean frontalAvailable = false;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();

        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontalAvailable = true;
                break;
            }
        }

        if (!frontalAvailable) {
            String title = OnboardingUtils.getIntentString(getIntent(), "Camara no disponible.", getString(R.string.CAMERA_NOT_AVAILABLE_TITLE));
            String message = OnboardingUtils.getIntentString(getIntent(), "La aplicaci\u00f3n requiere camara frontal para poder funcionar.", getString(R.string.CAMERA_NOT_AVAILABLE_MESSAGE), getString(R.string.CAMERA_NOT_AVAILABLE_DESCRIPTION));
            String positiveText = OnboardingUtils.getIntentString(getIntent(), "Entendido", getString(R.string.UNDERSTOOD_LABEL), getString(R.string.UNDERSTOOD_TEXT));

            runOnUiThread(() -> new MessageDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveText(positiveText)
                    .setNegativeText("No")
                    .setOnPositiveListener(() ->
                            exitWithError("Fin incorrecto: No hay permisos " +
                                    "para utilizar la camara", "CAMERA_PERMISSION_DENIED", 5))
                    .build()
                    .show());
        }
    }

    /**
     * Stops the recording and stores the video path in a canceled result. An error exit then sets
     * its own result data afterwards.
     */
    private void stopScreenRecording() {
        if (screenRecorder != null) {
            Intent data = new Intent();
            data.putExtra(MediaRecordComponent.videoPath, screenRecorder.stop());
            setResult(Activity.RESULT_CANCELED, data);
        }
    }

    /**
     * Skipped while a tutorial is enabled and not completed. Otherwise any previous source is
     * stopped, and a new 640x480 source is built at captureFps. The facing value is 1 unless the
     * back camera is requested, in which case it is 0.
     */
    private void openCamera() {
        if (!tutorialEnabled || (tutorialEnabled && testCompleted)) {
            stopCamera();
            int facing = !useBackCamera ? 1 : 0;
            cameraSource = new CameraSource.Builder(getApplicationContext()).setSize(640, 480).setFacing(facing).setFps(captureFps).build();
            // The frame listener is registered after the source is started; from then on onFrame
            // receives every frame.
            cameraSource.start((CameraSource.Callback) null);
            cameraSource.setFrameListener(this);
        }
    }

    private void disableOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    /**
     * Builds a pipe-separated text with a timestamp, the SDK source, and the device model, maker
     * and OS release and codename.
     */
    private String buildDeviceInfo() {
        String currentDateAndTime =
                new SimpleDateFormat("dd-MM-yy:HH:mm:ss").format(new Date());

        String deviceInfo = String.format("| Timestamp: %s|", currentDateAndTime);

        deviceInfo += "Source: VU ONBOARDING SDK|";

        deviceInfo += String.format("Device Name: %s|", Build.MODEL);

        deviceInfo += String.format("Device Manufacturer: %s|", Build.MANUFACTURER);

        deviceInfo += String.format("OS Version: %s|", Build.VERSION.RELEASE);

        deviceInfo += String.format("OS Name: %s|", Build.VERSION.CODENAME);

        return deviceInfo;
    }

    /**
     * Head-turn gestures skip the frame check because the face is meant to move. For any other
     * case, a face outside the frame ends the capture at once with the silhouette message, which
     * is why callers return when this is false.
     */
    private boolean isCentered(FaceInfo faceInfo) {
        boolean isFaceInsideFrame = (currentGesture != null && !currentGesture.getClass().equals(HeadTurnGesture.class)) ?
                GestureChecks.isFaceInsideFrame(faceInfo) :
                true;

        if (!isFaceInsideFrame) {
            LogUtils.addSecurityEventMessage("La cara no est\u00e1 centrada con respecto al foco de la c\u00e1mara");
            String message = OnboardingUtils.getIntentString(getIntent(), "Coloc\u00e1 tu rostro dentro de la silueta.", getString(R.string.PLACE_FACE_IN_SILHOUETTE_MESSAGE), getString(R.string.PLACE_FACE_IN_SILHOUETTE));
            finishCapture(message);
        }

        return isFaceInsideFrame;
    }

    /**
     * Returns true when WhiteBackgroundDetector.measureDifference between the two frames, with the
     * given face, is greater than 0.15.
     */
    private boolean isBackgroundChanged(Bitmap frame1, Bitmap frame2, FaceInfo faceInfo) {
        return WhiteBackgroundDetector.measureDifference(frame1, frame2, faceInfo) > 0.15;
    }

    /**
     * onFinish only clears timerRunning, so while this timer runs it just blocks a new inactivity
     * timer.
     */
    private class PreCountdownTimer extends CountDownTimer {
        PreCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) { }

        public void onFinish() {
            timerRunning = false;
        }
    }

    // Ends the capture when no face activity happens within the configured time.
    private class InactivityTimer extends CountDownTimer {
        InactivityTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) { }

        /**
         * The non-null message sends finishCapture down its failure path.
         */
        public void onFinish() {
            timerRunning = false;
            finishCapture(faceCenterMessage);
        }
    }

    /**
     * Unlike loadAssetStream, this takes a full asset path and prints the stack trace when the
     * file is missing.
     */
    private InputStream openAssetStream(String filePath) {
        InputStream input = null;
        AssetManager assetManager = getAssets();
        try {
            input = assetManager.open(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return input;
    }

    /**
     * isValidationPassed chooses the caption and icon. A custom success or failure message from
     * the intent replaces the default caption.
     */
    private void showResultMessage(String message) {
        String resultCaption;
        int resultIconResId;

        if (isValidationPassed(message)) {
            resultCaption = "Validaci\u00f3n" + " correcta";
            String customCaption = getIntent().getStringExtra(getString(R.string.FINAL_SUCCESS_MESSAGE));
            if (customCaption != null) resultCaption = customCaption;
            resultIconResId = R.drawable.selfie_success;
        } else {
            resultCaption = "Validaci\u00f3n" + " incorrecta";
            String customCaption = getIntent().getStringExtra(getString(R.string.FINAL_FAIL_MESSAGE));
            if (customCaption != null) resultCaption = customCaption;
            resultIconResId = R.drawable.selfie_fail;
        }

        final String caption = resultCaption;

        runOnUiThread(() -> {
            bottomCloseButton.setVisibility(View.INVISIBLE);
            stageIndicatorView.setVisibility(View.INVISIBLE);
        });

        showFinalIndicator(resultIconResId);

        setStepText(caption);
    }

    /**
     * This is the non-success branch of finishTest. It only captures a labelled analysis selfie
     * when returnAnalysisSelfies is on; callers pass a gesture key as the label.
     */
    private void endTestWithMessage(String finalMessage) {
        finishTest(finalMessage, false);
    }

    @Override
    protected void initialize() { }

    /**
     * Exit number 1, reported as 301.
     */
    protected void cancelCapture(String message) {
        exitWithError(message, "USER_CANCELLED", 1);
    }

    /**
     * Exit number 9 becomes 309, which exitWithError does not log because finishCapture has
     * already sent a 309 log.
     */
    protected void onLivenessFailed(String[] helpMessages) {
        exitWithError("Fin incorrecto: El usuario reprob\u00f3 la prueba de vida", "TEST_FAILED", 9, helpMessages);
    }

    /**
     * true plays the success sound and switches the overlay to the detected state and tint; false
     * only resets the overlay.
     */
    private void updateFaceDetected(Boolean isDetected) {
        if (isDetected) {
            currentAudio = SoundPlayer.play(R.raw.correct, getApplicationContext(), soundMuted);
        }

        runOnUiThread(() -> {
            overlayStatusView.setFaceDetected(isDetected);

            if (isDetected)
                overlayStatusView.setBackgroundColor(getResources().getColor(R.color.overlay_transparent));
            else
                overlayStatusView.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_2));

        });
    }

    /**
     * When the welcome audio is disabled, DISABLE_PREVIEW_AT_STARTUP is forced to false in the
     * intent, so the overlay is only changed when starting without a preview and with the welcome
     * audio enabled.
     */
    private void updateTestBegun(Boolean testBegun) {
        if (getIntent().getBooleanExtra(getString(R.string.DISABLE_WELCOME_AUDIO), false)) {
            getIntent().putExtra(getString(R.string.DISABLE_PREVIEW_AT_STARTUP), false);
        }

        if (overlayStatusView != null && OnboardingUtils.getIntentBoolean(getIntent(), false,
                getString(R.string.DISABLE_PREVIEW_AT_STARTUP), getString(R.string.BEGIN_WITHOUT_PREVIEW))) {
            runOnUiThread(() -> {
                overlayStatusView.setTestBegun(testBegun);

                if (testBegun)
                    overlayStatusView.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_3));
                else
                    overlayStatusView.setBackgroundColor(getResources().getColor(R.color.overlay_transparent_4));
            });
        }
    }

    protected void exitWithError(String errorDescription, String errorCode, int errorNumber) {
        exitWithError(errorDescription, errorCode, errorNumber, null);
    }

    /**
     * Stops the camera, closes the detector, logs the cause and stops recording before building
     * the canceled result. The error number is offset by 300; for example, 5 becomes 305.
     */
    protected void exitWithError(String errorDescription, String errorCode, int errorNumber, String[] messages) {
        stopCamera();
        releaseFaceDetector();
        LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), DocumentSession.getInstance().getCaptureTime(), logSource, errorDescription);
        stopScreenRecording();

        Intent data = new Intent();

        data.putExtra("errorCode", errorCode != null ? errorCode : "USER_CANCELLED");
        errorNumber += 300;
        // 309 is skipped because finishCapture sends the 309 log itself before a failed test
        // exits.
        if (errorNumber != 309)
            sendSelfieLog(errorNumber, null);

        data.putExtra("errorNumber", errorNumber);
        data.putExtra("captureSelfieResult", captureResult);

        if (messages != null) {
            data.putExtra("helpMessages", messages);
        }
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // MEDIA_PROJECTION_REQUEST_CODE is the screen-capture consent result. Recording starts
        // before the welcome audio, so the whole test is recorded; a refusal ends with 303.
        if (requestCode == MediaRecordComponent.MEDIA_PROJECTION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                screenRecorder.start(resultCode, data);
                playWelcomeAudio();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                exitWithError("No se pudo iniciar la grabaci\u00f3n", "SCREEN_RECORDING_ERROR", 3);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called; cancelCapture finishes the activity with a canceled
        // result.
        stopScreenRecording();
        cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
    }

    /**
     * On OK the tutorial reports whether it was completed, and the default is true. This unblocks
     * openCamera, then recording consent or the welcome audio starts as in onCreate. Any other
     * result cancels the capture.
     */
    private void handleTutorialResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            showingResults = false;
            testCompleted = data.getBooleanExtra("complete", true);
            if (!screenRecordingDisabled) {
                screenRecorder = new MediaRecordComponent(this);
                screenRecorder.requestPermission(this);
            }
            else {
                playWelcomeAudio();
            }
        } else {
            cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente");
        }
    }

    /**
     * Sets the steps text height to the distance between the guideline and the top of the preview,
     * using on-screen positions. Left-corner mode keeps the zero size set in bindViews.
     */
    private void adjustPreviewHeight() {
        int[] previewPos = new int[2];
        int[] guidelinePos = new int[2];
        int[] dividerPos = new int[2];

        findViewById(R.id.layoutPreview).getLocationOnScreen(previewPos);
        findViewById(R.id.guidelineH0).getLocationOnScreen(guidelinePos);
        topDivisor.getLocationOnScreen(dividerPos);

        ViewGroup.LayoutParams textParams = stepsTextView.getLayoutParams();

        if (!placeInstructionsAtLeftFlag) {
            textParams.height = placeInstructionsAtLeftFlag ? guidelinePos[1] :
                    previewPos[1] - guidelinePos[1];
        }

        stepsTextView.setLayoutParams(textParams);
    }

    /**
     * The stream only shows that the asset exists. Glide loads the animation from the asset URI;
     * if the stream is missing or loading throws, the drawable with a positive id is used instead.
     */
    private void loadGifInto(String imageResTag, InputStream imageStream,
                             int imageResId, ImageView gestureImage) {
        boolean assetLoadSuccess = false;
        if (imageStream != null) {
            try {
                Glide.with(getApplicationContext())
                        .load(Uri.parse(String.format("file:///android_asset/onboarding_resources/%s.gif",
                                imageResTag)))
                        .into(gestureImage);
                assetLoadSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!assetLoadSuccess && imageResId > 0) {
            Glide.with(getApplicationContext())
                    .load(imageResId)
                    .into(gestureImage);
        }
    }

    /**
     * Shows the success or failure animation in the final indicator and hides the middle gesture
     * image.
     */
    private void showFinalIndicator(int resourceId) {
        runOnUiThread(() -> {
            String imageResTag = getResources().getResourceEntryName(resourceId);
            InputStream input = openAssetStream(String.format("onboarding_resources/%s.gif", imageResTag));
            ImageView indicator = findViewById(R.id.final_indicator);

            loadGifInto(imageResTag, input, resourceId, indicator);
            closeStream(input);

            findViewById(R.id.gesture_instruction_middle).setVisibility(View.INVISIBLE);

            indicator.setVisibility(View.VISIBLE);

        });
    }

    /**
     * Produces the result once per attempt. A null message means the gestures decide the outcome;
     * a non-null message is a failure reason shown to the user.
     */
    private void finishCapture(String message) {
        if (!resultSent) {
            updateProgress(1.0);

            if (message != null) {
                if (getIntent().getBooleanExtra(getString(R.string.SHOW_FINAL_MESSAGE),
                        !getIntent().getBooleanExtra(getString(R.string.DISABLE_FINAL_MESSAGE), true))) {
                    showResultMessage(message);
                } else {
                    toggleLoader(true);
                    setStepText(OnboardingUtils.getIntentString(getIntent(), "Procesando",
                            getString(R.string.PROCESSING_LABEL), getString(R.string.PROCESSING_TEXT)));
                }
                // The calling thread pauses 1.5 seconds so the final text or loader stays visible
                // before the result is acted on.
                SystemClock.sleep(1500L);
            }

            disableOrientationListener();
            resultSent = true;

            Intent data = new Intent();
            // A failure reason becomes the single help message. Otherwise the messages for invalid
            // gestures are used, and their count feeds hasEnoughGestures.
            String[] helpMessages = new String[1];
            if (message != null) {
                helpMessages[0] = message;
            } else {
                helpMessages = GestureChecks.getInvalidGestureMessages(completedGestures);
            }

            TestResult testResult = new TestResult(
                    getIntent().getIntExtra(getString(R.string.MINIMUM_VALID_GESTURES), requiredGestureCount),
                    completedGestures);
            captureResult.addTestResult(testResult);

            // Success needs no failure reason and enough valid gestures. For example, with 3
            // gestures done, a minimum of 2 and 1 invalid, 3 - 1 = 2 passes.
            if (hasEnoughGestures(helpMessages.length) && message == null) {
                stopCamera();
                releaseFaceDetector();

                // Only gestures that stored a frame become selfies, each keyed by its gesture key.
                List<SelfieBody> selfies = new ArrayList<>();
                for (Detector gesture : (List<Detector>) completedGestures) {
                    if (gesture.getFrame() != null) {
                        String encodedFrame = gesture.getEncodedFrame();
                        selfies.add(new SelfieBody(encodedFrame, gesture.getKey()));
                    }
                }
                Storage.getInstance().setSelfies(selfies);

                if (screenRecorder != null) {
                    data.putExtra(MediaRecordComponent.videoPath, screenRecorder.stop());
                }
                setResult(Activity.RESULT_OK, data);

                if (getIntent().getBooleanExtra("saveLogsToDisk", false)) {
                    writeLogFile(LogUtils.getLog(true));
                }

                uploadAnalysisSelfies();
                LogUtils.log(LogUtils.getLogBody());
                // Return code 300 marks a successful capture in the trace log.
                sendSelfieLog(300, testResult);
                data.putExtra("captureSelfieResult", captureResult);
                finish();
            } else {
                // Return code 309 marks a failed test in the trace log.
                sendSelfieLog(309, testResult);

                if (getIntent().getBooleanExtra("saveLogsToDisk", false)) {
                    writeLogFile(LogUtils.getLog(false));
                }

                LogUtils.log(LogUtils.getLogBody());

                // By default the failure results screen is shown, because DISABLE_FAILURE_RESULTS
                // defaults to false. handleRetryResult then handles its result; otherwise the
                // activity exits through onLivenessFailed.
                if (getIntent().getBooleanExtra(getString(R.string.SHOW_RESULT_IN_FAILURE),
                        !getIntent().getBooleanExtra(getString(R.string.DISABLE_FAILURE_RESULTS), false))) {
                    data.putExtra("helpMessages", helpMessages);

                    Intent resultIntent = new Intent(this, SelfieResultActivity.class);
                    resultIntent.putExtra("helpMessages", helpMessages);
                    resultIntent.putExtra(getString(R.string.COLOR_HEX),
                            OnboardingUtils.getIntentString(getIntent(), "", getString(R.string.COLOR_HEX), getString(R.string.COLOR)));
                    resultIntent.putExtra(getString(R.string.RESULTS_TITLE),
                            getIntent().getStringExtra(getString(R.string.RESULTS_TITLE)));
                    resultIntent.putExtra(getString(R.string.RESULTS_SUBTITLE),
                            getIntent().getStringExtra(getString(R.string.RESULTS_SUBTITLE)));
                    resultIntent.putExtra(getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL),
                            OnboardingUtils.getIntentString(getIntent(), "CONTINUAR",
                                    getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL),
                                    getString(R.string.RESULTS_CONTINUE_BUTTON_TEXT)));
                    resultIntent.putExtra(getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL),
                            OnboardingUtils.getIntentString(getIntent(), "Ver recomendaciones nuevamente",
                                    getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL),
                                    getString(R.string.WATCH_RECOMMENDATIONS_AGAIN)));
                    resultIntent.putExtra(getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX),
                            OnboardingUtils.getIntentString(getIntent(), "",
                                    getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX),
                                    getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR)));
                    resultIntent.putExtra(getString(R.string.DISABLE_RESULTS_COMPACT_VERSION),
                            getIntent().getBooleanExtra(getString(R.string.DISABLE_RESULTS_COMPACT_VERSION),
                                    !getIntent().getBooleanExtra(getString(R.string.RESULTS_COMPACT_VERSION), false)));
                    resultIntent.putExtra("titleColor", getIntent().getStringExtra("resultsTitleColor"));

                    if (tutorialEnabled) {
                        resultIntent.putExtra(getString(R.string.DISABLE_TUTORIAL), false);
                    }

                    // showingResults marks that the failure screen is up. The camera is stopped
                    // while it shows, and openCamera builds a new one on return.
                    showingResults = true;
                    uploadAnalysisSelfies();
                    stopCamera();
                    activityLauncher.launchWithCallback(resultIntent, result -> handleRetryResult((ActivityResult) result));
                } else {
                    onLivenessFailed(helpMessages);
                }
            }
        }
    }

    /**
     * success=true ends the whole test: the UI is set to final, further frames are blocked and the
     * result is then produced. success=false only captures an analysis frame, and only when
     * returnAnalysisSelfies is on.
     */
    private void finishTest(String message, boolean success) {
        boolean cameraRunning;
        if (success) {
            updateProgress(1.0);
            finished = true;

            if (getIntent().getBooleanExtra(getString(R.string.SHOW_FINAL_MESSAGE),
                    !getIntent().getBooleanExtra(getString(R.string.DISABLE_FINAL_MESSAGE), true))) {
                showResultMessage(null);
            } else {
                toggleLoader(true);
                setStepText(OnboardingUtils.getIntentString(getIntent(), "Procesando",
                        getString(R.string.PROCESSING_LABEL), getString(R.string.PROCESSING_TEXT)));
            }

            showGestureImage(R.drawable.gesture_neutral);

            if (requiredGestureCount > 0) {
                updateFaceDetected(false);
            }

            // Read before the pause below, so the final-frame capture is skipped if the camera has
            // already gone.
            cameraRunning = isCameraRunning();

            if (returnAnalysisSelfies) {
                SystemClock.sleep(2000L);
            } else {
                SystemClock.sleep(1000L);
            }
        } else {
            cameraRunning = success;
        }

        // && binds tighter than ||. A final frame is captured on every non-success call, or on
        // success while the camera runs; with analysis selfies off, a success goes straight to
        // finishCapture.
        if (returnAnalysisSelfies && !success || returnAnalysisSelfies && success && cameraRunning) {
            captureFinalFrame(message, success);
        } else if (success) {
            finishCapture(null);
        }
    }

    /**
     * Runs only once the welcome is done, a gesture is in progress and some faces were collected.
     * A lost face during a head turn only starts the short pre-countdown.
     */
    protected void onNoFace(List facelist) {
        if (welcomeDone && !finished && currentGesture != null && !analysisFaces.isEmpty()) {
            if (currentGesture.getClass().equals(HeadTurnGesture.class)) {
                startPreCountdown();
            } else {
                boolean isCorrectFaceMissing = true;

                // A null or empty list skips the loop, so the face counts as missing. Any entry
                // whose tracking id equals faceId clears the flag.
                for (int i = 0; facelist != null && i < facelist.size(); i++) {
                    isCorrectFaceMissing &= !((facelist.get(i) != null) &&
                            (((FaceInfo) facelist.get(i)).getTrackingId() == faceId));
                }

                // When the tracked id is not listed: after the baseline, the capture ends with the
                // keep-phone-firm message; before it, the collected faces are dropped. In both
                // cases the inactivity timer starts if none is running.
                if (isCorrectFaceMissing) {
                    if (bestFace != null) {
                        LogUtils.addSecurityEventMessage("La cara se alej\u00f3 de la c\u00e1mara");
                        finishCapture(keepPhoneFirmMessage);
                    }
                    else {
                        analysisFaces = new ArrayList<>();
                    }

                    startInactivityTimer();
                }
            }
        }
    }

    /**
     * The core of the state machine, run for each face in each frame. It covers the centring and
     * baseline phase, then early gesture start, frame and movement checks, and finally the
     * gesture's time status, which can complete, advance or reset the sequence.
     */
    protected void onFaceDetected(List facelist, FaceInfo faceInfo) {
        // Frames that arrive after a successful finish or a sent result are ignored.
        if (finished || resultSent || faceInfo == null)
            return;
        // Once a gesture is running and several faces are in view, only the tracked face is
        // processed; a single face is processed whatever its id.
        if (currentGesture != null &&
                (faceInfo.getTrackingId() != faceId && facelist.size() > 1)) {
            return;
        }

        // Captured before any step below can change restartPending or the current gesture.
        boolean gestureActive =
                (currentGesture != null && currentGesture.isReady() && !restartPending);

        // Any detected face cancels the pending inactivity timer or pre-countdown.
        cancelTimer();


        if (!welcomeDone) {
            return;
        }

        else if ((completedGestures.size() - 1) == requiredGestureCount) {
            // completedGestures includes the neutral entry, so size - 1 equal to
            // requiredGestureCount means every gesture is done.
            return;
        }

        // Centring phase: faces inside the frame are collected until a baseline can be built. The
        // face that completes it is tracked, and its frame is stored as the neutral gesture, which
        // becomes the first completed entry.
        if (currentGesture == null && GestureChecks.isFaceInsideFrame(faceInfo)) {
            analysisFaces.add(faceInfo);

            if (bestFace == null && (bestFace = GestureChecks.buildBaseline(analysisFaces)) != null) {
                faceId = faceInfo.getTrackingId();
                Gesture faceCenterGesture =
                        GestureFactory.createNeutralGesture(getIntent());
                faceCenterGesture.storeFrame(currentFrame, faceInfo);
                completedGestures.add(faceCenterGesture);
                endTestWithMessage(faceCenterGesture.getKey());
            }

            // advanceGesture pops the first real gesture. It returns true only for an empty
            // sequence, in which case the test ends right after the neutral capture.
            if (bestFace != null && advanceGesture()) {
                if (requiredGestureCount == 0) {
                    vibrateDevice();
                    finishTest("SD", true);
                }
                else
                    finishCapture(null);
            }

            // The frame that built the baseline, or any centring frame, is not evaluated as a
            // gesture.
            return;
        }

        // During a head turn, the latest frame with a neutral face and open eyes is kept as the
        // gesture's image.
        if (currentGesture != null && currentGesture.getClass().equals(HeadTurnGesture.class) && GestureChecks.isNeutralEyesOpen(faceInfo, bestFace)) currentGesture.storeFrame(currentFrame, faceInfo);

        // Moves the progress bars and the current circle by the gesture's elapsed fraction.
        if (currentGesture != null) updateProgress((double) currentGesture.getElapsedRatio());

        // Early start: a ready gesture that is not yet active starts when its evaluation passes.
        // Until then the frame goes no further.
        if (gestureActive && !currentGesture.isActive()) {
            if (currentGesture.evaluate(faceInfo, bestFace)) {
                currentGesture.start();
                showGestureImage(currentGesture.getImageResId());
            }

            if (!currentGesture.isActive()) {
                return;
            }
        }

        // A face that is not centred has already ended the capture inside isCentered.
        if (!isCentered(faceInfo)) {
            return;
        }

        // Movement check for non-head-turn gestures. Two changed comparisons in a row end the
        // capture. For example, after 2 s frame A sets previousFrame, a changed frame B makes the
        // count 1, and a changed frame C makes it 2, which ends the capture.
        if (currentGesture != null && !disableFrameValidation &&
                !currentGesture.getClass().equals(HeadTurnGesture.class)) {
            if (lastMovementTime > 0) {
                if (new Date().getTime() - lastMovementTime > 2000) {
                    if (previousFrame != null && isBackgroundChanged(currentFrame, previousFrame, faceInfo)) {
                        imageMovements++;
                    } else {
                        imageMovements = 0;
                    }

                    if (imageMovements > 1) {
                        LogUtils.addSecurityEventMessage("Se detect\u00f3 un movimiento brusco en frente de la camara");
                        finishCapture(avoidMovementsMessage);
                        return;
                    } else {
                        previousFrame = currentFrame;
                    }
                }
            } else {
                lastMovementTime = new Date().getTime();
            }
        }

        if (currentGesture != null) {
            // Short-circuit order: the frame is stored only when evaluate passes, and the
            // white-background check runs only if storing succeeded and validation is on. A
            // background that is not white ends the capture.
            if (currentGesture.evaluate(faceInfo, bestFace) && (currentGesture.storeFrame(currentFrame, faceInfo)) && validateWhiteBackground && !WhiteBackgroundDetector.hasWhiteBackground(currentFrame, faceInfo)) {
                LogUtils.addSecurityEventMessage("El fondo de la cara a validar debe ser blanco");
                String message = OnboardingUtils.getIntentString(getIntent(), "Recorda realizar el proceso con un fondo claro.", getString(R.string.CLEAR_BACKGROUND_RECOMMENDATION_MESSAGE), getString(R.string.CLEAR_BACKGROUND_PROCESS_RECOMMENDATION));
                finishCapture(message);
                return;
            }
        }

        if (currentGesture != null && currentGesture.isActive()) {

           // Alert captures an analysis frame and plays a delayed sound while the gesture stays
           // active. Valid records the gesture, stores a frame if none exists, appends to
           // resultLog, then advances the sequence or finishes. Invalid counts a block and
           // restarts the sequence.
           GestureStatus timeStatus = currentGesture.getTimeStatus();
           if (timeStatus.equals(GestureStatus.Alert)) {
               endTestWithMessage(currentGesture.getKey());
               vibrateDevice();
               SoundPlayer.playDelayed(R.raw.correct, getApplicationContext());
           } else if (timeStatus.equals(GestureStatus.Valid)) {
               if (!currentGesture.getClass().equals(HeadTurnGesture.class)) {
                   endTestWithMessage(currentGesture.getKey());
                   vibrateDevice();
               }

               LogUtils.addGestureToLog(currentGesture);
               currentAudio = SoundPlayer.play(R.raw.correct, getApplicationContext(), soundMuted);
               if (currentGesture.getFrame() == null) currentGesture.storeFrame(currentFrame, faceInfo);
               resultLog.append(String.format("Gesto %s", completedGestures.size() + 1));
               resultLog.append(System.getProperty("line.separator"));
               resultLog.append(String.format("Detalle: %s", currentGesture.getSummary()));
               resultLog.append(System.getProperty("line.separator"));
               completedGestures.add(currentGesture);
               if (advanceGesture()) finishTest("SD", true);
           } else if (timeStatus.equals(GestureStatus.Invalid)) {
               vibrateDevice();
               registerBlock();
               // A null argument avoids a second vibration after the one above.
               resetState(null);
           }
        }
    }

    /**
     * After 3 seconds, the current gesture is started only if it is still the one with this name,
     * so repeats left over from an earlier gesture are skipped.
     */
    private void scheduleGestureRepeat(String gestureId) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (gestureId.equals(currentGesture.getGestureName())) {
                repeatCurrentGesture();
            }
        }, 3000);
    }

    /**
     * Restarts the sequence: true is used for a fresh start or a retry, false vibrates when a
     * gesture was in progress, and null means silent.
     */
    private void resetState(Boolean toHome) {
        // A null value means the caller already gave feedback, so no vibration here.
        if (Boolean.FALSE.equals(toHome) && currentGesture != null) {
            vibrateDevice();
        }

        // All per-attempt state is cleared, including the tracked face, the baseline and the
        // movement reference frame; blockCount and resultSent are kept.
        currentGesture = null;

        completedGestures = null;
        faceId = -1;
        bestFace = null;
        previousFrame = null;

        showGestureImage(R.drawable.gesture_facecenter);

        // A new sequence is built from the intent for each attempt, and its size becomes the new
        // required count.
        pendingGestures = GestureFactory.createGestureSequence(this, getIntent());
        requiredGestureCount = pendingGestures.size();

        runOnUiThread(() -> {
            // The bottom close button stays hidden whenever bindViews marked it hidden, for
            // example when the bottom close text replaces it.
            bottomCloseButton.setVisibility(closeButtonHidden ? View.INVISIBLE : View.VISIBLE);
            closeButton.setVisibility(hideCloseButton ? View.INVISIBLE : View.VISIBLE);

            findViewById(R.id.final_indicator).setVisibility(View.INVISIBLE);
        });

        completedGestures = new ArrayList<>();
        analysisFaces = new ArrayList<>();

        this.lastMovementTime = 0;

        resultLog = new StringBuilder();

        finished = false;

        updateFaceDetected(false);
        updateTestBegun(false);
        resetProgressCircles();
        cancelTimer();
        // Clears the previous attempt's selfies so that a retry only returns the new ones.
        Storage.getInstance().clearSelfies();
        toggleLoader(false);
        setStepText(" ");

        setStepText(faceCenterMessage);
        updateProgress((double) 0);
        // Start time of this attempt, sent as beginAt in the trace log.
        captureStartTime = new Date();

        imageMovements = 0;
    }

    /**
     * percent is a fraction from 0 to 1. Overall progress is (completed - 1 + percent) * 100 /
     * (pending + completed). For example, with 3 gestures, the second gesture at half done gives
     * (1 + 0.5) * 100 / 3 = 50.
     */
    private void updateProgress(Double percent) {
        runOnUiThread(() -> {
            // Values outside 0 to 100, or a call made before the list exists, are ignored.
            Double progressPercent = percent * 100;
            if (completedGestures == null || progressPercent == null ||
                    progressPercent < 0 || progressPercent > 100 ||
                    (progressPercent != null && (progressPercent < 0 || progressPercent > 100))) {
                return;
            }

            if (!disableCenterProgress || !disableHorizontalProgressBar) {

                double progress;
                if (pendingGestures != null) {
                    progress =
                            (((double) completedGestures.size() - 1) + percent) * 100 /
                                    ((double) pendingGestures.size() + completedGestures.size());
                } else {
                    progress = 100;
                }

                if (progress >= 0 && progress <= 100) {
                    if (!disableCenterProgress) {
                        ProgressBar progressBar = findViewById(R.id.centerProgressBar);
                        progressBar.setProgress((int) progress);
                    }
                    if (!disableHorizontalProgressBar) {
                        CustomBootstrapProgressBar progressBar =
                                findViewById(R.id.horizontalProgress);
                        progressBar.setProgress((int) progress);
                    }
                } else if (percent == 0) {
                    if (!disableCenterProgress) {
                        ProgressBar progressBar = findViewById(R.id.centerProgressBar);
                        progressBar.setProgress(0);
                    }
                    if (!disableHorizontalProgressBar) {
                        CustomBootstrapProgressBar progressBar =
                                findViewById(R.id.horizontalProgress);
                        progressBar.setProgress(0);
                    }
                }
            }

            // The completed count picks the circle that shows partial progress, and the circles
            // before it are set to 100. Counts of 0 or above 4 leave the circles unchanged.
            switch (completedGestures.size()) {
                case 1:
                    if (progressStep1 != null)
                        progressStep1.setProgress(progressPercent.intValue());
                    break;
                case 2:
                    if (progressStep1 != null)
                        progressStep1.setProgress(100);
                    if (progressStep2 != null)
                        progressStep2.setProgress(progressPercent.intValue());
                    break;
                case 3:
                    if (progressStep1 != null)
                        progressStep1.setProgress(100);
                    if (progressStep2 != null)
                        progressStep2.setProgress(100);
                    if (progressStep3 != null)
                        progressStep3.setProgress(progressPercent.intValue());
                    break;
                case 4:
                    if (progressStep1 != null)
                        progressStep1.setProgress(100);
                    if (progressStep2 != null)
                        progressStep2.setProgress(100);
                    if (progressStep3 != null)
                        progressStep3.setProgress(100);
                    if (progressStep4 != null)
                        progressStep4.setProgress(progressPercent.intValue());
            }
        });
    }

    /**
     * Shows "current / maximum" unless the indicator is hidden, and makes the view visible on
     * first use.
     */
    private void updateStageIndicator(int current, int maximum) {
        if (!hideStageIndicator) {
            runOnUiThread(() -> {
                if (stageIndicatorView.getVisibility() != View.VISIBLE) {
                    stageIndicatorView.setVisibility(View.VISIBLE);
                }

                stageIndicatorView.setText(String.format("%s / %s", current, maximum));
            });
        }
    }

    /**
     * The camera pauses before taking the picture. On success the camera is then stopped, so that
     * finishCapture runs after the analysis selfie is saved.
     */
    private void captureFinalFrame(String message, boolean success) {
        cameraSource.pause();
        cameraSource.takePicture(null,
                data -> {
                    if (success && cameraSource != null) {
                        stopCamera();
                    }
                    saveSelfieBody(data, message, success);
                });
    }

    /**
     * OK resets the attempt and restores the controls hidden by the loader. It then retries with
     * the welcome audio, reopens the tutorial, or exits with 309. resultSent is cleared after the
     * reset so the next attempt can finish.
     */
    private void handleRetryResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            resetState(true);
            resultSent = false;
            boolean retry = data.getBooleanExtra("restart", false);
            if (placeInstructionsAtMiddleFlag) {
                findViewById(R.id.middle_textView_steps).setVisibility(View.INVISIBLE);
                findViewById(R.id.gesture_instruction_middle).setVisibility(View.INVISIBLE);
                findViewById(R.id.middle_welcome_text).setVisibility(View.VISIBLE);
            }
            loaderLayout.setVisibility(View.INVISIBLE);
            if (!hideSoundButton) soundButton.setVisibility(View.VISIBLE);
            if (!hideBottomCloseText) {
                findViewById(R.id.txtBottomClose)
                        .setVisibility(View.VISIBLE);
            }
            soundButtonTransparent.setVisibility(View.VISIBLE);

            if (retry) {
                showingResults = false;
                startInactivityTimer();
                playWelcomeAudio();
            } else if (data.getBooleanExtra("tutorial", false)) {
                // Clearing testCompleted keeps openCamera from building a camera until the
                // tutorial returns.
                testCompleted = false;
                startTutorial();
            } else {
                exitWithError("Fin incorrecto: El usuario reprob\u00f3 la prueba de vida", "TEST_FAILED", 9);
            }
        } else {
            exitWithError("Fin incorrecto: El usuario reprob\u00f3 la prueba de vida", "TEST_FAILED", 9);
        }
    }

    /**
     * Uses the minimum from the intent, clamped to the number of real gestures. For example, with
     * 3 gestures and a minimum of 0 the minimum becomes 3, and with 1 invalid gesture 3 - 1 = 2
     * fails.
     */
    private boolean hasEnoughGestures(int invalidGestureCount) {
        int totalGestures = completedGestures.size() - 1;
        int minRequired = getIntent().getIntExtra(getString(R.string.MINIMUM_VALID_GESTURES), totalGestures);

        if (minRequired < 1 || minRequired > totalGestures) {
            minRequired = totalGestures;
        }

        return (totalGestures - invalidGestureCount) >= minRequired;
    }

    /**
     * The count is compared before it is incremented. With the default of 5, the sixth invalid
     * gesture exits with 7, which becomes 307.
     */
    private void registerBlock() {
        if (blockCount++ >= maxFailsBeforeExit) {
            exitWithError("Fin incorrecto: Se supero el maximo de bloqueos", "MAX_BLOCK_DETECTED", 7);
        }
    }

    /**
     * Binds the views and applies the parsed configuration, so it must run after readIntentExtras.
     */
    protected void bindViews() {
        previewView = findViewById(R.id.preview);
        graphicOverlay = findViewById(R.id.graphicOverlay);

        previewView.setVisibility(View.VISIBLE);

        ConstraintLayout topLayout = findViewById(R.id.topLayout);
        ConstraintLayout progressLayout =
                findViewById(R.id.linearLayout_progress);
        closeButton = findViewById(R.id.btClose);

        progressStep1 = findViewById(R.id.circle_progress_step_1);
        progressStep2 = findViewById(R.id.circle_progress_step_2);
        progressStep3 = findViewById(R.id.circle_progress_step_3);
        progressStep4 = findViewById(R.id.circle_progress_step_4);

        ImageView roundedTopBar = findViewById(R.id.roundedTopBar);
        ImageView closeButtonLeft = findViewById(R.id.btClose_left);
        VuTextView roundHeaderTitle =
                findViewById(R.id.round_header_title);
        RelativeLayout facecenterImage =
                findViewById(R.id.gesture_instruction_container);
        topDivisor = findViewById(R.id.topDivisor);
        stepsTextView = findViewById(R.id.textView_steps);
        overlayStatusView = findViewById(R.id.overlay_siluette);
        RelativeLayout middleContainer =
                findViewById(R.id.gesture_instruction_container_middle);
        VuTextView middleTextST =
                findViewById(R.id.middle_welcome_text);
        CustomBootstrapProgressBar bootstrapProgressBar = findViewById(R.id.horizontalProgress);
        VuTextView bottomTipTextView = findViewById(R.id.txtBottomTip);
        stageIndicatorView = findViewById(R.id.stageIndicator);
        soundButton = findViewById(R.id.btMute);
        ConstraintLayout layoutSound = findViewById(R.id.layout_sound);
        soundButtonTransparent = findViewById(R.id.btMute_transparent);
        TextView muteText = findViewById(R.id.muteText);
        bottomCloseButton = findViewById(R.id.bottomCloseButton);
        VuTextView bottomCloseTextView =
                findViewById(R.id.txtBottomClose);
        loaderLayout = findViewById(R.id.relativeLayout_loader);
        ImageView middleGesture = findViewById(placeInstructionsAtMiddleFlag ?
                R.id.gesture_instruction_middle : R.id.gesture_instruction);

        if (backgroundColor != null && !backgroundColor.isEmpty()) topLayout.setBackgroundColor(Color.parseColor(backgroundColor));

        // The rounded top bar has its own left close button, so the corner close button is hidden
        // when that bar is shown.
        if (hideCloseButton || !hideRoundedTopBar) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);

            loadCloseButtonImage();

            closeButton.setOnClickListener(view -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));
        }

        resetProgressCircles();
        // A separate sequence is built only to count the gestures, and the unused circles are
        // hidden; for example, 2 gestures hide circles 3 and 4.
        requiredGestureCount = GestureFactory.createGestureSequence(this, getIntent()).size();

        if (requiredGestureCount < 4)
            progressStep4.setVisibility(View.GONE);

        if (requiredGestureCount < 3)
            progressStep3.setVisibility(View.GONE);

        if (requiredGestureCount < 2)
            progressStep2.setVisibility(View.GONE);

        if (requiredGestureCount < 1)
            progressStep1.setVisibility(View.GONE);

        loadProgressTransparency();

        // The circle progress row is hidden when it is disabled or when the rounded top bar is
        // shown.
        if (hideCircleProgressBar || !hideRoundedTopBar) {
            progressLayout.setVisibility(View.GONE);
        } else {
            if (progressBarColor != null && !progressBarColor.isEmpty()) {
                progressLayout.setBackgroundColor(Color.parseColor(progressBarColor));
            }
        }

        if (!hideRoundedTopBar) {
            roundedTopBar.setVisibility(View.VISIBLE);
            closeButtonLeft.setVisibility(View.VISIBLE);

            closeButtonLeft.setOnClickListener(v -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));

            if (title == null) title = "Captura de selfies";

            roundHeaderTitle.setVisibility(View.VISIBLE);
            roundHeaderTitle.setText(title);
        }

        // middleGesture was chosen by the middle-placement flag; it is hidden with the rounded bar
        // or when animations are off, and otherwise the instruction animations are loaded.
        if (hideGestureAnimation || !hideRoundedTopBar) {
            middleGesture.setVisibility(View.GONE);
        }
        else {
            loadInstructionGifs();
        }

        // Only one placement mode is applied, checked in the order middle, centre, left corner.
        if (placeInstructionsAtMiddleFlag) {
            if (welcomeMessage != null) middleTextST.setText(welcomeMessage);

            stepsTextView.setVisibility(View.GONE);
            facecenterImage.setVisibility((View.GONE));
            middleContainer.setVisibility(View.GONE);

        } else if (placeInstructionsAtCenterFlag) {
            ConstraintSet set = new ConstraintSet();
            set.clone(topLayout);
            set.connect(R.id.gesture_instruction_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, (int) (getResources().getDimension(R.dimen._8sdp)));
            set.applyTo(topLayout);
        } else if (placeInstructionsAtLeftFlag) {
            // Left-corner mode places the text to the right of the instruction image, at zero size
            // with constraints on both sides, so the text fills the space next to the image.
            progressLayout.setVisibility(View.GONE);

            ViewGroup.LayoutParams textParams = stepsTextView.getLayoutParams();

            textParams.width = 0;
            textParams.height = 0;
            stepsTextView.setLayoutParams(textParams);

            ConstraintSet set = new ConstraintSet();
            set.clone(topLayout);

            set.clear(R.id.gesture_instruction_container, ConstraintSet.END);

            set.connect(R.id.gesture_instruction_container, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START,
                    (int) (getResources().getDimension(R.dimen._8sdp)));

            set.setMargin(R.id.gesture_instruction_container, ConstraintSet.TOP, (int) (getResources().getDimension(R.dimen._8sdp)));

            set.clear(R.id.textView_steps, ConstraintSet.BOTTOM);

            set.clear(R.id.textView_steps, ConstraintSet.START);
            set.connect(R.id.textView_steps, ConstraintSet.START, R.id.gesture_instruction_container, ConstraintSet.END, (int) (getResources().getDimension(R.dimen._8sdp)));


            set.connect(R.id.textView_steps, ConstraintSet.TOP,
                    R.id.gesture_instruction_container,
                    ConstraintSet.TOP);

            set.connect(R.id.textView_steps, ConstraintSet.BOTTOM,
                    R.id.gesture_instruction_container,
                    ConstraintSet.BOTTOM);

            set.setMargin(R.id.textView_steps, ConstraintSet.END, (int) (getResources().getDimension(R.dimen._8sdp)));

            set.constrainDefaultWidth(R.id.textView_steps,
                    ConstraintSet.MATCH_CONSTRAINT_SPREAD);
            set.constrainDefaultHeight(R.id.textView_steps,
                    ConstraintSet.MATCH_CONSTRAINT_SPREAD);
            set.applyTo(topLayout);

            facecenterImage.bringToFront();

            stepsTextView.setGravity(Gravity.CENTER_VERTICAL);
            topDivisor.setVisibility(View.VISIBLE);
        }

        // Hiding the instruction text is applied after the placement modes, so it overrides them.
        if (hideInstructionsTextFlag) {
            stepsTextView.setVisibility(View.GONE);
        }

        if (instructionsAtBottom) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) stepsTextView.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.textView_close);
        }

        if (!disableHorizontalProgressBar) {
            bootstrapProgressBar.setBootstrapBrand(new BrandColors2(this));
            bootstrapProgressBar.setVisibility(View.VISIBLE);
        }

        if (!disableBottomTip) {
            if (textColor != null && !textColor.isEmpty()) {
                bottomTipTextView.setTextColor(Color.parseColor(textColor));
            }

            if (bottomTipMessage != null)
                bottomTipTextView.setText(bottomTipMessage);
            bottomTipTextView.setVisibility(View.VISIBLE);
        }

        if (!hideStageIndicator) {
            if (stageIndicatorColor != null && !stageIndicatorColor.isEmpty()) {
                stageIndicatorView.setTextColor(Color.parseColor(stageIndicatorColor));
            }
        }

        // SOUND ICON

        loadSoundOnIcons();

        // With the sound button hidden, the bottom close text gets side margins. Otherwise each
        // tap flips soundMuted and applies the new value.
        if (hideSoundButton) {
            soundButton.setVisibility(View.GONE);
            if (bottomCloseTextView.getVisibility() == View.VISIBLE) {
                ConstraintSet set = new ConstraintSet();
                set.clone(topLayout);
                set.setMargin(R.id.txtBottomClose, ConstraintSet.START, (int) (getResources().getDimension(R.dimen._8sdp)));

                set.setMargin(R.id.txtBottomClose, ConstraintSet.END, (int) (getResources().getDimension(R.dimen._8sdp)));
                set.applyTo(topLayout);
            }
        } else {
            soundButton.setOnClickListener(v -> setSoundMuted((soundMuted = !soundMuted)));
        }

        // The large indicator replaces the small sound button and the bottom close button.
        if (largeSoundIndicator) {
            layoutSound.setVisibility(View.VISIBLE);
            soundButton.setVisibility(View.GONE);
            bottomCloseButton.setVisibility(View.GONE);

            if (soundIndicatorMessage != null)
                muteText.setText(soundIndicatorMessage);

            soundButtonTransparent.setOnClickListener(v -> setSoundMuted(soundMuted = !soundMuted));
        }

        if (validatingLabel != null) {
            ((VuTextView) findViewById(R.id.validatingText)).setText(validatingLabel);
        }

        if (!disableCenterProgress) {
            ProgressBar helpProgress = findViewById(R.id.centerProgressBar);
            if (centerProgressColor != null && !centerProgressColor.isEmpty()) {
                helpProgress.getProgressDrawable().setColorFilter
                        (Color.parseColor(centerProgressColor),
                                PorterDuff.Mode.SRC_IN);
            }
            helpProgress.setVisibility(View.VISIBLE);

        }

        // An empty close label hides the bottom close button. Otherwise it is styled in the text
        // colour, with a border of the same colour only when borders are enabled; edge colour 0 is
        // fully transparent.
        if (closeLabel == null || closeLabel.isEmpty()) {
            closeButtonHidden = true;
            bottomCloseButton.setVisibility(View.GONE);
        } else {
            BrandColors brandColors = new BrandColors();
            closeButtonHidden = false;

            if (textColor != null && !textColor.isEmpty()) {
                brandColors.setTextColor(Color.parseColor(textColor));
            } else {
                brandColors.setTextColor(getResources().getColor(R.color.primarySOP));
            }

            if (showCloseButtonBorders) {
                if (textColor != null && !textColor.isEmpty()) {
                    brandColors.setEdgeColor(Color.parseColor(textColor));
                } else {
                    brandColors.setEdgeColor(getResources().getColor(R.color.primarySOP));
                }
            } else {
                brandColors.setEdgeColor(0);
            }

            bottomCloseButton.setText(closeLabel);
            bottomCloseButton.setBootstrapBrand(brandColors);
            bottomCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            bottomCloseButton.setOnClickListener(v -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));

            bottomCloseButton.setVisibility(View.VISIBLE);
        }

        // When the bottom close text is shown, it replaces the bottom close button;
        // closeButtonHidden keeps that button hidden after resets.
        if (!hideBottomCloseText) {
            closeButtonHidden = true;
            bottomCloseButton.setVisibility(View.GONE);
            bottomCloseTextView.setOnClickListener(v -> cancelCapture("Fin incorrecto: El usuario finalizo la captura manualmente"));

            if (bottomCloseLabel != null)
                bottomCloseTextView.setText(bottomCloseLabel);

            if (bottomCloseTextColor != null && !bottomCloseTextColor.isEmpty()) {
                bottomCloseTextView.setTextColor(Color.parseColor(bottomCloseTextColor));
            }

            bottomCloseTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decodes in two passes: first bounds only to choose a sample size, then the scaled bitmap.
     * The result is encoded as base64 at quality 95 and stored with the given label. On success
     * the capture is then finished.
     */
    protected void saveSelfieBody(byte[] frameData,
                                  String encodedSelfie,
                                  boolean success) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(frameData, 0, frameData.length, options);

        int width_tmp = options.outWidth, height_tmp = options.outHeight;
        options.inSampleSize = OnboardingUtils.calculateSize(options, width_tmp, height_tmp);

        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(frameData, 0, frameData.length, options);
        String sBase64 =  BitmapUtils.encodeBase64(bitmap, 95);
        SelfieBody selfieBody = new SelfieBody(sBase64, encodedSelfie);

        Storage.getInstance().addAnalysisSelfies(selfieBody);

        if (success) finishCapture(null);
    }

    @Override
    public void onFrame(ByteBuffer data, int width, int height, int rotation) {
        // Converts the raw buffer into a fresh bitmap and rotates it by rotation quarter turns;
        // for example, 1 becomes 90 degrees.
        currentFrame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ImageQualityChecker.toBitmap(getApplicationContext(), width, height, data.array()).copyTo(currentFrame);
        currentFrame = ImageQualityChecker.rotate(currentFrame, (float) (rotation * 90));

        List faces = null;
        faces = faceDetector.detectFaces(currentFrame);

        // No faces sends the frame to onNoFace. Otherwise each face is handled separately, along
        // with the full list so the tracked face can be recognised.
        if (faces == null || faces.isEmpty()) {
            onNoFace(faces);
            return;
        }

        for (int i = 0; i < faces.size(); i++) {
            FaceInfo faceInfo = (FaceInfo)faces.get(i);
            onFaceDetected(faces, faceInfo);
        }
    }

    /**
     * Sends the trace log asynchronously. The return code is 300 for success, 309 for a failed
     * test, or 300 plus the exit number. Nothing is sent when the session has no face image path,
     * because that path is the trace id.
     */
    private void sendSelfieLog(int returnCode, TestResult testResult) {
        if (DocumentSession.getInstance().getFaceImagePath() == null) return;

        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), "saveSelfieLog");
        SaveSelfieLogBody body = new SaveSelfieLogBody(testResult);
        body.setTraceId(DocumentSession.getInstance().getFaceImagePath());

        Date captureTime = captureStartTime;
        // The span starts at captureStartTime from the last reset and ends now.
        body.setBeginAt(captureTime);
        body.setEndAt(new Date());
        body.setCaptureResponseNumber(returnCode);

        String url = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceURL();
        String apiKey = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceAPIKEY();
        HashMap<String, String> args = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceArgs();
        String argsUrl = VUOnboardingSDK.getInstance().getInstanceLogTraceServiceUrlArgs();
        OnboardingLogTraceLoader logTraceLoader = new OnboardingLogTraceLoader(url, apiKey, args);
        logTraceLoader.saveSelfieLog(body, argsUrl).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "saveSelfieLog", t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "saveSelfieLog", (GenericResponse) response.body(), response.errorBody());
            }
        });
    }
}
