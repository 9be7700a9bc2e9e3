/*
 * Records the current activity's screen to an MP4 file in the public DCIM directory by mirroring a
 * MediaProjection into a MediaRecorder surface. Callers must call prepare() first. It configures
 * the recorder from the display size and the high camcorder profile and, while no projection
 * exists, launches the screen-capture consent screen. The granted result code and data then go to
 * start(), which starts MediaRecorderService, builds the projection and virtual display, and
 * begins encoding. stop() tears all of this down and returns the file path. The recorder,
 * projection, display and active flag are fields shared across these calls.
 */
package com.drareza.vuonboardingsdk.document.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;

import com.drareza.vuonboardingsdk.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaRecordComponent {
    /**
     * Request code passed with the screen-capture consent intent in recordScreen().
     */
    public static final int MEDIA_PROJECTION_REQUEST_CODE = 2503;
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    private final Activity activity;
    /**
     * Level 3 maps to 1024 * 1024 bits per second in getEncodingBitRate().
     */
    public static Integer videoQualityLevelDefault = 3;
    public static String videoPath = "videoPath";

    /**
     * Stays empty until initScreenRecorder() builds a path, so stop() returns "" if recording was
     * never prepared.
     */
    private String fileScreenRecord = "";
    /**
     * Guards stop(), so only the first stop after start() touches the recorder.
     */
    private Boolean isRecordActive = false;
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private MediaRecorder screenRecorder;
    private RecordingInfo recordingInfo;

    public MediaRecordComponent(Activity activity) {
        this.activity = activity;
    }

    /**
     * Immutable video width, height, frame rate and density, computed once per
     * initializeScreenRecorder() call and read when the recorder and virtual display are
     * configured.
     */
    static final class RecordingInfo {
        final int width;
        final int height;
        final int frameRate;
        final int densityDpi;

        RecordingInfo(int width, int height, int frameRate, int densityDpi) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.densityDpi = densityDpi;
        }
    }

    /**
     * scaleFactor is a percentage, so 100 keeps the display size. When both input sizes are -1 the
     * scaled display size is used directly. Otherwise the profile size is turned to match the
     * device orientation, and if it is smaller on either side the frame is shrunk to fit that
     * side. For example, a portrait 1440x3040 display with a 1920x1080 profile gives camera
     * 1080x1920. Since 1080 < 1440, the frame becomes 1080 wide and 3040*1080/1440 = 2280 high. A
     * landscape 3040x1440 display gives 3040*1080/1440 = 2280 by 1080.
     */
    private RecordingInfo calculateRecordingInfo(int displayWidth, int displayHeight, int densityDpi, boolean isLandscapeDevice, int inputVideoWidth, int inputVideoHeight, int inputVideoFrameRate, int scaleFactor) {
        int videoWidth = displayWidth * scaleFactor / 100;
        int videoHeight = displayHeight * scaleFactor / 100;
        if (inputVideoWidth == -1 && inputVideoHeight == -1) {
            return new RecordingInfo(videoWidth, videoHeight, inputVideoFrameRate, densityDpi);
        }
        int cameraVideoWidth = isLandscapeDevice ? inputVideoWidth : inputVideoHeight;
        int cameraVideoHeight = isLandscapeDevice ? inputVideoHeight : inputVideoWidth;
        int frameWidth;
        int frameHeight;
        if ((cameraVideoWidth < videoWidth) || (cameraVideoHeight < videoHeight)) {
            if (isLandscapeDevice) {
                frameWidth = videoWidth * cameraVideoHeight / videoHeight;
                frameHeight = cameraVideoHeight;
            } else {
                frameWidth = cameraVideoWidth;
                frameHeight = videoHeight * cameraVideoWidth / videoWidth;
            }
        } else {
            frameWidth = videoWidth;
            frameHeight = videoHeight;
        }
        return new RecordingInfo(frameWidth, frameHeight, inputVideoFrameRate, densityDpi);
    }

    /**
     * The virtual display renders straight into the recorder's input surface, so screenRecorder
     * must already be prepared and mediaProjection obtained.
     */
    private VirtualDisplay createVirtualDisplay() {
        return mediaProjection.createVirtualDisplay("Activity",
                recordingInfo.width, recordingInfo.height, recordingInfo.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, screenRecorder.getSurface(), null, null);
    }

    /**
     * Also stops the service started in start(), even when no projection is held.
     */
    private void destroyMediaProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        activity.stopService(new Intent(activity, MediaRecorderService.class));
    }

    /**
     * Unknown levels fall back to the same rate as level 3.
     */
    private Integer getEncodingBitRate(Integer videoQualityLevel) {
        switch (videoQualityLevel) {
            case 1:
                return 400 * 1024;
            case 2:
                return 750 * 1024;
            case 3:
                return 1024 * 1024;
            case 4:
                return 1280 * 1024;
            case 5:
                return 1536 * 1024;
            default:
                return 1024 * 1024;
        }
    }

    /**
     * Maps the capturing activity's simple class name to the label used in the output file name.
     * Front and back captures from both activity families share a label.
     */
    private String getNameByActivityName(String activityName) {
        switch (activityName) {
            case "DocumentFrontActivity":
                return "CaptureFront";
            case "DocumentBackActivity":
                return "CaptureBack";
            case "DocumentBarcodeActivity":
                return "CaptureQR";
            case "CaptureFrontActivity":
                return "CaptureFront";
            case "CaptureBackActivity":
                return "CaptureBack";
            case "SelfieActivity":
                return "CaptureSelfie";
            default:
                return "NO_ACTIVITY";
        }
    }

    /**
     * Setter order follows MediaRecorder's required sequence: source, then format, then encoder,
     * size and rate, and prepare() last.
     */
    private void initScreenRecorder(Activity activity, Integer videoQualityLevel){
        try {
            initializeScreenRecorder();
            // Setup Video recording here.
            screenRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            screenRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            screenRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            screenRecorder.setVideoSize(recordingInfo.width, recordingInfo.height);
            screenRecorder.setVideoFrameRate(recordingInfo.frameRate);
            // Produces DCIM/Onboarding_<label>_<dd-MM-yyyy-HH_mm_ss>.mp4, so two recordings
            // started in the same second share a name.
            fileScreenRecord = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                    "/Onboarding_" + getNameByActivityName(activity.getClass().getSimpleName()) + "_" + new SimpleDateFormat("dd-MM-yyyy-HH_mm_ss").format(new Date()) + ".mp4";
            screenRecorder.setOutputFile(fileScreenRecord);
            screenRecorder.setVideoEncodingBitRate(getEncodingBitRate(videoQualityLevel));
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int orientation = ORIENTATIONS.get(rotation + 90);
            screenRecorder.setOrientationHint(orientation);

            screenRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            screenRecorder.release();
            screenRecorder = null;
        }
    }

    /**
     * getRealMetrics reports the full physical display, system bars included. Any earlier recorder
     * is released before a fresh one replaces it.
     */
    private void initializeScreenRecorder() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRealMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;
        int densityDpi = metrics.densityDpi;
        boolean isLandscapeDevice = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Without a camcorder profile the display size is used as is
        int cameraVideoWidth = -1;
        int cameraVideoHeight = -1;
        int videoFrameRate = 30;
        CamcorderProfile cpHigh = CamcorderProfile
                .get(CamcorderProfile.QUALITY_HIGH);
        if (cpHigh != null) {
            cameraVideoWidth = cpHigh.videoFrameWidth;
            cameraVideoHeight = cpHigh.videoFrameHeight;
            videoFrameRate = cpHigh.videoFrameRate;
        }
        // 100 is the scale factor, so the display size is not reduced before fitting to the
        // profile.
        recordingInfo = calculateRecordingInfo(displayWidth, displayHeight, densityDpi, isLandscapeDevice, cameraVideoWidth, cameraVideoHeight, videoFrameRate, 100);
        if (screenRecorder != null) {
            screenRecorder.release();
        }
        screenRecorder = new MediaRecorder();
        mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * With no projection, only the consent screen is launched and the active flag is left
     * unchanged.
     */
    private void recordScreen(Activity activity) {
        if (mediaProjection == null) {
            activity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), MEDIA_PROJECTION_REQUEST_CODE);
            return;
        }
        isRecordActive = true;
    }

    /**
     * Returns early when no virtual display exists, which leaves any projection and the service
     * untouched.
     */
    private void stopRecordScreen() {
        if (virtualDisplay == null) {
            return;
        }
        virtualDisplay.release();
        destroyMediaProjection();
    }

    /**
     * The intent extra key is the text of a string resource; a missing extra falls back to the
     * built-in Spanish message.
     */
    protected String getRecordingNotAvailableMessage(Activity activity){
        String recordingNotAvailableDefaultMessage = "La grabación no esta disponible en este sistema operativo";
        String message =  activity.getIntent().getStringExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE));
        return message == null ? recordingNotAvailableDefaultMessage : message;
    }

    public void prepare(Activity activity, Integer videoQualityLevel){
        initScreenRecorder(activity, videoQualityLevel);
        recordScreen(activity);
    }

    public void requestPermission(Activity activity) {
        String message = getRecordingNotAvailableMessage(activity);
        requestPermission(activity, message);
    }

    public void start(
            Integer resultCode,
            Intent data){
        // Null here means initScreenRecorder() failed or stop() already released the recorder.
        if (screenRecorder == null) {
            return;
        }
        activity.startService(new Intent(activity, MediaRecorderService.class));
        // Handler() binds to the calling thread's looper. The projection is obtained 200 ms after
        // the service start is requested rather than immediately.
        new Handler().postDelayed(() -> {
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            // Android 14 refuses a virtual display to a projection with no callback; the recording
            // ends when the projection does.
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    // stop() clears isRecordActive before stopping the projection, so the onStop
                    // call this triggers finds the flag false and does nothing more.
                    stop();
                }
            }, null);
            // The display is created before screenRecorder.start() so frames reach the surface
            // once encoding begins.
            virtualDisplay = createVirtualDisplay();
            isRecordActive = true;
            screenRecorder.start();
        }, 200);
    }

    public String stop(){
        if(isRecordActive){
            isRecordActive = false;
            // The recorder is stopped, reset and released before the display and projection are
            // torn down, and the field is nulled so start() cannot reuse it.
            screenRecorder.stop();
            screenRecorder.reset();
            screenRecorder.release();
            screenRecorder = null;
            stopRecordScreen();
            mediaProjection = null;
        }
        return fileScreenRecord;
    }

    public void requestPermission(Activity activity, String recordingNotAvailableMessage) {
        // Above API 28 no permission is requested; the message is shown as a long toast instead.
        if (Build.VERSION.SDK_INT > 28) {
            Toast.makeText(new ContextThemeWrapper(activity, R.style.DialogCustom), recordingNotAvailableMessage, Toast.LENGTH_LONG).show();
            return;
        }
        // Requests storage access with request code 3 for writing the DCIM output file.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
    }
}
