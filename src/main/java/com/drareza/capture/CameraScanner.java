/*
 * Runs the back camera with CameraX, shows a preview and passes each analysis frame through a
 * document detector, reporting results to a ScannerListener. startCamera creates single-thread
 * executors and binds the use cases. Each frame is converted to a bitmap, rotated, resized to
 * 320x320 and scored. Outside debug mode, a box that passes the score, aspect and in-frame checks
 * starts barcode, blur and brightness work, plus cropping when face detection is allowed, each on
 * its own executor. Each kind of work is limited to one task at a time by a flag guarded by lock.
 * A document that stays acceptable for more than two seconds, with no check resetting the timer,
 * goes to onAutoCapture, and release shuts the executors down.
 */
package com.drareza.capture;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;

public class CameraScanner {

    private final AppCompatActivity activity;
    private final PreviewView previewView;
    private final DocumentDetector detector;
    private final VuBarcodeScanner barcodeScanner;
    private final CaptureViewModel settings;

    /**
     * Created by startCamera; cropExecutor stays null when face detection is not allowed at that
     * moment.
     */
    private ExecutorService analysisExecutor;
    private ExecutorService cropExecutor;
    private ExecutorService barcodeExecutor;
    private ExecutorService blurExecutor;
    /**
     * Start of the current run of acceptable frames, or null when no run is in progress; the
     * analyzer and the blur, brightness and size checks set it back to null to restart the
     * two-second wait.
     */
    private Date stableSince;
    private boolean enabled = true;
    private ScannerListener listener;

    /**
     * Guards the four pending flags. Each flag is set before its task is queued and cleared by
     * that task, so frames that arrive while a check is running skip it instead of queueing more
     * work.
     */
    private final Object lock = new Object();
    private boolean cropPending = false;
    private boolean barcodePending = false;
    private boolean blurPending = false;
    private boolean brightnessPending = false;
    private ExecutorService brightnessExecutor;

    public CameraScanner(AppCompatActivity activity, CaptureViewModel settings) {
        this.activity = activity;
        this.detector = settings.getDocumentDetector();
        this.barcodeScanner = settings.getBarcodeScanner();
        this.settings = settings;
        this.previewView = activity.findViewById(R.id.preview);
    }

    /**
     * Frames are skipped until setListener supplies a listener and whenever detection is disabled.
     */
    public void startCamera() {
        analysisExecutor = Executors.newSingleThreadExecutor();
        barcodeExecutor = Executors.newSingleThreadExecutor();
        cropExecutor = isFaceDetectionAllowed() ? Executors.newSingleThreadExecutor() : null;
        blurExecutor = Executors.newSingleThreadExecutor();
        brightnessExecutor = Executors.newSingleThreadExecutor();

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(activity);

        cameraProviderFuture.addListener(() -> {

            // Portrait target size by default, swapped to 1920x1080 in landscape; the same size is
            // requested for preview and analysis.
            Size previewSize = new Size(1080, 1920);
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                previewSize = new Size(1920, 1080);
            }
            int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getRotation();
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                Preview preview = new Preview.Builder()
                                    .setTargetResolution(previewSize)
                                    .setTargetRotation(rotation)
                                    .build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                ImageAnalysis imageAnalysis =
                        new ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .setTargetResolution(previewSize)
                                .setTargetRotation(rotation)
                                .build();

                imageAnalysis.setAnalyzer(analysisExecutor, (image) -> {
                    try {
                    if (enabled &&
                            (listener != null) &&
                            (image.getImage() != null)) {
                        YuvConverter yuvConverter = new YuvConverter();
                        Bitmap source = yuvConverter.convert(image.getImage(), image.getWidth(), image.getHeight());
                        // The converted frame is rotated by the rotation CameraX reports for
                        // the image.
                        source = ImageTransforms.rotate(source, (float) image.getImageInfo().getRotationDegrees());

                        // Produces the 320x320 input fed to the detector and maps each 0-255
                        // channel to -1..1: (0 - 127.5) / 127.5 = -1 and (255 - 127.5) / 127.5 =
                        // 1.
                        ImageProcessor imageProcessor =
                                new ImageProcessor.Builder()
                                        .add(new ResizeOp(
                                                320,
                                                320,
                                                ResizeOp.ResizeMethod.BILINEAR))
                                        .add(new NormalizeOp(127.5f, 127.5f))
                                        .build();

                        TensorImage tensorImage = new TensorImage(DataType.FLOAT32);
                        tensorImage.load(source);
                        tensorImage = imageProcessor.process(tensorImage);

                        DocumentDetector.Detection detected = null;
                        if (tensorImage != null) {
                            detected = detector.detect(tensorImage);
                        }

                        RectF rectF = null;
                        if (detected != null) {
                            // Converts the box from 320x320 tensor coordinates back to pixels of
                            // the rotated bitmap.
                            rectF = mapToBitmap(detected, source, tensorImage);
                        }

                        boolean canCapture = false;
                        if (rectF != null) {
                            // The setting is a percentage, while the score is compared as a
                            // fraction: a setting of 70 accepts scores of 0.70 and above.
                            float minimumScore = settings.getParameters().getDetectionMinimumScore();
                            // if within limits, proceed
                            canCapture = (detected != null &&
                                          detected.getScore() >= (minimumScore / 100) &&
                                          isAspectValid(rectF,source));
                            // Reported for every mapped box, in debug mode too; the last argument
                            // tells the listener whether the box passed all checks.
                            listener.onDetectionUpdate(rectF,detected.getScore(), canCapture);
                        }

                        // In debug mode this branch is never taken, so no background checks or
                        // auto-capture start, and the stability timer is reset on every frame.
                        if (!settings.getParameters().isDebugMode() && canCapture) {

                            listener.onTooClose(true);

                            // copy of the rotated frame; the original is recycled
                            final Bitmap frame = Bitmap.createBitmap(source);
                            source.recycle();

                            // crop
                            if (isFaceDetectionAllowed()) {
                                synchronized (lock) {
                                    if (!cropPending) {
                                        cropPending = true;
                                        cropExecutor.execute(() -> handleCrop(frame));
                                    }
                                }
                            }

                            // barcode detection
                            synchronized (lock) {
                                if (!barcodePending) {
                                    barcodePending = true;
                                    barcodeExecutor.execute(() -> scanBarcode(frame));
                                }
                            }

                            // blur detection
                            synchronized (lock) {
                                if (!blurPending) {
                                    blurPending = true;
                                    blurExecutor.execute(() -> checkBlur(frame));
                                }
                            }

                            // brightness detection
                            synchronized (lock) {
                                if (!brightnessPending) {
                                    brightnessPending = true;
                                    brightnessExecutor.execute(() -> checkBrightness(frame));
                                }
                            }

                            // Run on the analysis thread for every acceptable frame, before the
                            // stability timer is checked.
                            notifyPassportMode(detected.getType());
                            checkDocumentSize(rectF);

                            // Read once, so a reset by a background check cannot change the value
                            // between the null test and the elapsed-time calculation.
                            Date since = stableSince;
                            if (since == null) {
                                stableSince = new Date();
                            } else {
                                // if the detection stays valid for a certain time, capture
                                long now = (new Date()).getTime();
                                // More than 2000 ms since the run began. The timer is cleared
                                // before capturing, so the next capture needs a fresh two-second
                                // run.
                                if ((now - since.getTime()) > 2000) {
                                    stableSince = null;

                                    listener.onAutoCapture(frame, image.getImageInfo().getRotationDegrees());
                                }
                            }
                        }
                        else {
                            // Any frame that cannot be captured breaks the run.
                            stableSince = null;
                            listener.onTooClose(false);
                        }
                    }
                    } finally {
                        // The ImageProxy is closed on every path, including skipped frames and
                        // exceptions, which lets CameraX deliver the next frame.
                        image.close();
                    }
                });

                // Unbinds anything bound earlier, so a repeated startCamera call leaves only this
                // preview and analysis bound.
                cameraProvider.unbindAll();
                Camera camera = cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalysis);
                final CameraControl cameraControl = camera.getCameraControl();

                previewView.setOnTouchListener((view, motionEvent) -> {
                    // ACTION_DOWN must be consumed for the view to receive the matching ACTION_UP.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        return true;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Converts the tap position in view coordinates into a metering point and
                        // asks the camera to focus and meter there.
                        MeteringPoint point = previewView.getMeteringPointFactory().createPoint(motionEvent.getX(), motionEvent.getY());
                        FocusMeteringAction action = new FocusMeteringAction.Builder(point)
                                .build();
                        cameraControl.startFocusAndMetering(action);
                        return true;
                    }
                    return false;
                });
            } catch (Exception e) {
                // If getting the provider or binding fails, the error is only logged and no
                // preview or analysis runs.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    /**
     * shutdown lets queued tasks finish but accepts no new ones; the null checks cover release
     * being called before startCamera.
     */
    public void release() {
        if (analysisExecutor != null && !analysisExecutor.isShutdown()) {
            analysisExecutor.shutdown();
        }
        if (barcodeExecutor != null && !barcodeExecutor.isShutdown()) {
            barcodeExecutor.shutdown();
        }
        if (cropExecutor != null && !cropExecutor.isShutdown()) {
            cropExecutor.shutdown();
        }
        if (blurExecutor != null && !blurExecutor.isShutdown()) {
            blurExecutor.shutdown();
        }
        if (brightnessExecutor != null && !brightnessExecutor.isShutdown()) {
            brightnessExecutor.shutdown();
        }
    }

    public boolean isDetectionEnabled() {
        return enabled;
    }

    /**
     * Runs on cropExecutor and clears its flag only after the listener call, so at most one crop
     * is in progress.
     */
    private void handleCrop(Bitmap source) {
        Bitmap cropped = DocumentCropper.cropUpright(source);
        if (cropped != null) {
            listener.onDocumentCropped(cropped);
        }

        synchronized (lock) {
            cropPending = false;
        }
    }

    public void setListener(ScannerListener listener) {
        this.listener = listener;
    }

    public void setDetectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Applies to the front side unless front face detection is prevented, or to the back side
     * unless back face detection is prevented.
     */
    private boolean isFaceDetectionAllowed() {
        return  (settings.isCapturingFront() && !settings.getParameters().isPreventFrontFaceDetection()) ||
                (settings.isCapturingBack() && !settings.getParameters().isPreventBackFaceDetection());
    }

    /**
     * Runs on brightnessExecutor; an average brightness above 250 reports the frame as too bright
     * and restarts the stability wait.
     */
    private void checkBrightness(Bitmap source) {
        int thresholdColor = ImageTransforms.averageBrightness(source);
        if (thresholdColor > 250) {
            listener.onTooBright();
            stableSince = null;
        }
        synchronized (lock) {
            brightnessPending = false;
        }
    }

    /**
     * Blur is tested only when capture-on-blur prevention is enabled. The catch lets blurPending
     * be cleared even when detection throws; otherwise no later frame would be checked.
     */
    private void checkBlur(Bitmap source) {
        try {
            if (settings.getParameters().isPreventCaptureWhenBlurDetected() &&
                    BlurDetector.isBlurred(source, settings.getParameters().getBlurThreshold(), false)) {
                listener.onBlurDetected();
                stableSince = null;
            }
        } catch (Exception e) {
            // ignore any exceptions during blur detection
        }

        synchronized (lock) {
            blurPending = false;
        }
    }

    /**
     * 1.5 divided by the long-to-short side ratio must lie in [0.75, 1.25), which accepts ratios
     * above 1.2 and up to 2.0. Example: a 600x400 box gives 1.5 / 1.5 = 1.0 and passes, while a
     * square gives 1.5 and fails. A zero-sized box gives 0 or NaN and fails.
     */
    private boolean isAspectValid(RectF rectF, Bitmap source) {
        float rectAspect;
        final float DOC_ASPECT = 1.5f;

        if (rectF.width() > rectF.height()) {
            rectAspect = rectF.width() / rectF.height();
        }
        else {
            rectAspect = rectF.height() / rectF.width();
        }

        rectAspect = DOC_ASPECT / rectAspect;

        // check aspect ratio is valid
        boolean hasMinAspect = rectAspect >= 0.75f;
        boolean hasMaxAspect = rectAspect < 1.25f;

        // the box must also fit inside the frame
        if (hasMinAspect && hasMaxAspect) {
            // left plus width is the right edge, so both the right and bottom edges must lie
            // strictly inside the bitmap.
            if ((rectF.left + rectF.width() < source.getWidth()) &&
                    (rectF.top + rectF.height() < source.getHeight())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scales each edge by bitmap size over tensor size: for a 1080x1920 bitmap and a 320x320
     * tensor, scaleX = 3.375 and scaleY = 6, so a left edge of 32 maps to 108.
     */
    private RectF mapToBitmap(DocumentDetector.Detection newestDetection, Bitmap source, TensorImage tensorImage) {
        float scaleX = (float)source.getWidth() / tensorImage.getWidth();
        float scaleY = (float)source.getHeight() / tensorImage.getHeight();
        return new RectF(newestDetection.getBox().left * scaleX,
                newestDetection.getBox().top * scaleY,
                newestDetection.getBox().right * scaleX,
                newestDetection.getBox().bottom * scaleY);
    }

    /**
     * Both callbacks clear barcodePending, so the flag is released whether or not text was found;
     * only non-empty text reaches the listener.
     */
    private void scanBarcode(final Bitmap source) {
        barcodeScanner.scan(source, 0, new VuBarcodeScanner.ScanCallback() {
            @Override
            public void onResult(VuBarcodeScanner.ScanResult result) {
                if ((result.getText() != null) && !result.getText().isEmpty()) {
                    listener.onBarcodeRead(source, result.getText());
                }
                synchronized (lock) {
                    barcodePending = false;
                }
            }

            @Override
            public void onComplete() {
                synchronized (lock) {
                    barcodePending = false;
                }
            }
        });
    }

    private void notifyPassportMode(DocumentDetector.DocumentType type) {
        final boolean isPassport = (type == DocumentDetector.DocumentType.PASSPORT);
        listener.onPassportMode(isPassport);
    }

    /**
     * Compares the box width in bitmap pixels with the display width in pixels less a 20 px
     * margin. On a 1080 px wide display, a box 1060 px wide or more is reported as too close and
     * restarts the stability wait.
     */
    private void checkDocumentSize(RectF rectF) {
        final float MIN_PIXEL_MARGIN = 20;
        DisplayMetrics metrics = new DisplayMetrics();
        (activity.getWindowManager().getDefaultDisplay()).getMetrics(metrics);

        if (rectF.width() >= (metrics.widthPixels - MIN_PIXEL_MARGIN)) {
            listener.onBlurDetected_();
            stableSince = null;
        }
    }

    /**
     * Every method except onBarcodeRead is called on the executors created in startCamera, not on
     * the main thread.
     */
    public interface ScannerListener {
        void onDetectionUpdate(RectF rectF, float score, boolean onLimit);
        void onAutoCapture(Bitmap source, int rotationDegrees);
        void onDocumentCropped(Bitmap cropped);
        void onBarcodeRead(Bitmap source, String text);
        void onTooBright();
        void onBlurDetected();
        /** The document fills the screen width, so it is too close. */
        void onBlurDetected_();
        /** Whether the current frame holds a document that can be captured. */
        void onTooClose(boolean isDetecting);
        void onPassportMode(boolean isPassport);
    }

}
