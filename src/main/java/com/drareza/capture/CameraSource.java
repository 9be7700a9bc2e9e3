/*
 * Runs one camera for a capture flow and feeds its preview frames to one listener. open() picks
 * the first camera with the chosen facing, sets the preview size, fps range, NV21 format and focus
 * mode, and works out frameRotation. startPreview() hands the camera two reusable buffers.
 * onPreviewFrame() posts each frame to the frame thread, which returns the buffer to the camera
 * once the listener is done. takePicture() resumes the preview after the shot, and release() marks
 * the source so that open() fails from then on.
 */
package com.drareza.capture;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Camera on the android.hardware.Camera API. It previews at the supported size closest to the one
 * asked for and hands every NV21 preview frame, with the quarter turns that make it upright, to the
 * frame listener on a thread of its own; a frame that arrives while the listener is busy is
 * dropped.
 */
@SuppressWarnings("deprecation")
public class CameraSource implements CameraTouchFocus {

    /**
     * Reports whether the headless start succeeded, on the caller's thread.
     */
    public interface Callback {
        void onStarted(boolean success);
    }

    /**
     * data wraps the camera's own buffer, which goes back to the camera as soon as onFrame
     * returns, so the listener must not keep it past the call.
     */
    public interface FrameListener {
        void onFrame(ByteBuffer data, int width, int height, int rotation);
    }

    public interface CameraCallback extends FrameListener {
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    private final Context context;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * -1 means no rotation was given; rotationDegrees() then falls back to the orientation or the
     * display.
     */
    private int displayRotation = -1;
    private int orientation = Configuration.ORIENTATION_UNDEFINED;
    private String focusMode;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30.0f;

    private Camera camera;
    private Camera.Size previewSize;
    /**
     * Quarter turns (0-3) from sensor to display, set in open() and sent with each frame.
     */
    private int frameRotation;
    private boolean previewing;
    private boolean released;
    private volatile boolean paused;
    /**
     * True from when a frame is posted until the frame thread has run the listener; while it is
     * true, new frames give their buffer straight back and are dropped.
     */
    private volatile boolean frameInUse;
    private FrameListener frameListener;
    private HandlerThread frameThread;
    private Handler frameHandler;
    private SurfaceTexture idleTexture;
    /**
     * A copy of the latest frame passed to the listener, read by lastFrameJpeg().
     */
    private volatile byte[] lastFrame;

    private CameraSource(Context context) {
        this.context = context;
    }

    public void setCameraCallback(CameraCallback callback) {
        setFrameListener(callback);
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public boolean isRunning() {
        return camera != null && previewing;
    }

    /**
     * Starts the camera without a display; frames still reach the listener. A running camera is
     * left as it is.
     */
    public void start(Callback callback) {
        boolean started = isRunning();
        if (!started) {
            try {
                // The texture is made once and reused across starts, so the preview has a target
                // without any view.
                if (idleTexture == null) idleTexture = new SurfaceTexture(0);
                open().setPreviewTexture(idleTexture);
                startPreview();
                started = true;
            } catch (IOException | RuntimeException e) {
                // After a failure the source is released, so every later start fails in open().
                release();
            }
        }
        if (callback != null) callback.onStarted(started);
    }

    /**
     * Starts the camera, or moves a running one, onto the given display.
     */
    public void start(SurfaceHolder holder) throws IOException {
        // open() returns the camera that is already open, so a running preview is stopped before
        // it is moved to the holder.
        Camera opened = open();
        if (previewing) {
            opened.stopPreview();
            previewing = false;
        }
        opened.setPreviewDisplay(holder);
        startPreview();
    }

    /**
     * Stops delivering frames until the next picture is taken.
     */
    public void pause() {
        paused = true;
    }

    public void stop() {
        if (camera != null) {
            // The callback is cleared before stopping so no further frames reach onPreviewFrame;
            // the lock pairs with the frame thread's buffer return, which checks that the camera
            // is still the same one.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            synchronized (this) {
                camera.release();
                camera = null;
            }
        }
        previewing = false;
    }

    public void release() {
        stop();
        released = true;
        if (frameThread != null) {
            // quitSafely lets frame tasks already posted finish before the thread ends.
            frameThread.quitSafely();
            frameThread = null;
        }
        if (idleTexture != null) {
            idleTexture.release();
            idleTexture = null;
        }
    }

    /**
     * Takes a JPEG picture. The preview stops while it is taken and then resumes, with frames
     * delivered again.
     */
    public void takePicture(Camera.ShutterCallback shutter, PictureCallback jpeg) {
        if (camera == null) return;
        // takePicture stops the preview, so the callback restarts it and clears paused.
        camera.takePicture(shutter, null, (data, taken) -> {
            paused = false;
            if (camera != null) startPreview();
            // An empty or null picture falls back to the last frame.
            jpeg.onPictureTaken(data != null && data.length > 0 ? data : lastFrameJpeg());
        });
    }

    /**
     * The last delivered frame as a JPEG, oriented as the sensor sees it like a camera picture, for
     * a camera that hands back no picture data (as the test host's camera does).
     */
    private byte[] lastFrameJpeg() {
        byte[] frame = lastFrame;
        if (frame == null) return new byte[0];
        // The frame is NV21 at preview size and not rotated, so the JPEG keeps the sensor's
        // orientation.
        Bitmap bitmap = Bitmap.createBitmap(previewSize.width, previewSize.height, Bitmap.Config.ARGB_8888);
        ImageQualityChecker.convertFrame(context, previewSize.width, previewSize.height, frame).copyTo(bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /**
     * Focuses on the touched point when the camera focuses on demand.
     */
    @Override
    public void onTouch(MotionEvent event, View view) {
        // The zero-size check keeps the scale below from dividing by zero.
        if (camera == null || !Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode) || view.getWidth() == 0 || view.getHeight() == 0) return;
        // Camera focus areas run from -1000 to 1000 on both axes.
        boolean front = facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The matrix maps focus coordinates to view pixels and is then inverted. For a back camera
        // with frameRotation 0 and a 1000x2000 view, a touch at (750, 1000) becomes (250, 0) after
        // the translate and (500, 0) after the scale.
        int angle = frameRotation * 90;
        Matrix matrix = new Matrix();
        // A front camera's preview is mirrored, so x is flipped and the turn runs the other way.
        matrix.setScale(front ? -1 : 1, 1);
        matrix.postRotate(front ? (360 - angle) % 360 : angle);
        matrix.postScale(view.getWidth() / 2000f, view.getHeight() / 2000f);
        matrix.postTranslate(view.getWidth() / 2f, view.getHeight() / 2f);
        matrix.invert(matrix);
        float[] point = {event.getX(), event.getY()};
        matrix.mapPoints(point);
        int x = Math.round(point[0]);
        int y = Math.round(point[1]);
        // A 200x200 area around the point, cut at the -1000..1000 bounds, so it shrinks near an
        // edge.
        Rect area = new Rect(Math.max(-1000, x - 100), Math.max(-1000, y - 100), Math.min(1000, x + 100), Math.min(1000, y + 100));
        try {
            camera.cancelAutoFocus();
            Camera.Parameters parameters = camera.getParameters();
            // Cameras without focus areas still run a plain autofocus below.
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            // The autofocus result is ignored.
            camera.autoFocus((success, focused) -> { });
        } catch (RuntimeException e) {
            // A camera error is printed and the touch is ignored.
            e.printStackTrace();
        }
    }

    private Camera open() throws IOException {
        if (camera != null) return camera;
        if (released) throw new IOException("The camera source was released");
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras() && cameraId < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) cameraId = i;
        }
        if (cameraId < 0) throw new IOException("No camera faces that way");
        camera = Camera.open(cameraId);

        Camera.Parameters parameters = camera.getParameters();
        previewSize = closestSize(parameters.getSupportedPreviewSizes());
        // With no list of supported sizes, the camera's current size is kept, so previewSize is
        // always set once open() returns.
        if (previewSize != null) parameters.setPreviewSize(previewSize.width, previewSize.height);
        else previewSize = parameters.getPreviewSize();
        int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) parameters.setFocusMode(focusMode);
        camera.setParameters(parameters);

        // Example: a back sensor mounted at 90 with display rotation 0 gives angle 90 and
        // frameRotation 1. A front sensor at 270 gives angle 270, frameRotation 3, and a display
        // orientation of 90 to undo the mirror.
        int degrees = rotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int angle = (info.orientation + degrees) % 360;
            frameRotation = angle / 90;
            camera.setDisplayOrientation((360 - angle) % 360);
        } else {
            int angle = (info.orientation - degrees + 360) % 360;
            frameRotation = angle / 90;
            camera.setDisplayOrientation(angle);
        }
        return camera;
    }

    private void startPreview() {
        if (frameThread == null) {
            frameThread = new HandlerThread("CameraSourceFrames");
            frameThread.start();
            frameHandler = new Handler(frameThread.getLooper());
        }
        // NV21 uses 12 bits per pixel, so 1024x768 needs 1,179,648 bytes.
        int bufferSize = previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
        camera.setPreviewCallbackWithBuffer(this::onPreviewFrame);
        // With two buffers the camera can fill one while the listener holds the other; a frame
        // that arrives with no free buffer is dropped by the camera.
        camera.addCallbackBuffer(new byte[bufferSize]);
        camera.addCallbackBuffer(new byte[bufferSize]);
        camera.startPreview();
        previewing = true;
    }

    private void onPreviewFrame(byte[] data, Camera previewCamera) {
        FrameListener listener = frameListener;
        if (paused || frameInUse || listener == null || frameHandler == null) {
            // Returning the buffer at once keeps it in use for later frames.
            previewCamera.addCallbackBuffer(data);
            return;
        }
        frameInUse = true;
        // Size and rotation are read now so the posted task sees the values that belong to this
        // frame.
        int width = previewSize.width;
        int height = previewSize.height;
        int rotation = frameRotation;
        frameHandler.post(() -> {
            try {
                // Cloned because data goes back to the camera and is overwritten by later frames.
                lastFrame = data.clone();
                listener.onFrame(ByteBuffer.wrap(data), width, height, rotation);
            } finally {
                frameInUse = false;
                synchronized (CameraSource.this) {
                    // After stop() the camera is null, so a buffer from a released camera is not
                    // handed back.
                    if (camera == previewCamera) previewCamera.addCallbackBuffer(data);
                }
            }
        });
    }

    /**
     * The display rotation in degrees: the one given to the builder, else the one the orientation
     * implies (portrait 0, landscape 90), else the display's own.
     */
    private int rotationDegrees() {
        // A Surface.ROTATION_* value in quarter turns, so 1 gives 90 degrees.
        if (displayRotation >= 0) return displayRotation * 90;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) return 0;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) return 90;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation() * 90;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) return null;
        for (Camera.Size size : sizes) {
            // Sum of width and height gaps; ties keep the size listed first. Asking for 1024x768,
            // 1280x720 scores 304 and 800x600 scores 392, so 1280x720 wins.
            if (best == null || distance(size) < distance(best)) best = size;
        }
        return best;
    }

    private int distance(Camera.Size size) {
        return Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        int[] best = null;
        if (ranges == null) return null;
        // Ranges are in thousandths of a frame per second. For 30 fps, [30000, 30000] scores 0 and
        // [15000, 30000] scores 15000.
        int wanted = (int) (requestedFps * 1000.0f);
        for (int[] range : ranges) {
            if (best == null || Math.abs(wanted - range[0]) + Math.abs(wanted - range[1]) < Math.abs(wanted - best[0]) + Math.abs(wanted - best[1])) best = range;
        }
        return best;
    }

    /**
     * The setters write straight into the one source, and build() returns that same instance.
     */
    public static class Builder {
        private final CameraSource source;

        public Builder(Context context) {
            source = new CameraSource(context);
        }

        /**
         * Camera.CameraInfo.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1).
         */
        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        /**
         * The display rotation as a Surface.ROTATION_* value.
         */
        public Builder setRotation(int rotation) {
            source.displayRotation = rotation;
            return this;
        }

        /**
         * The screen orientation as a Configuration.ORIENTATION_* value, used when no rotation is
         * given.
         */
        public Builder setOrientation(int orientation) {
            source.orientation = orientation;
            return this;
        }

        /**
         * A Camera.Parameters focus mode, used when the camera supports it.
         */
        public Builder setFocusMode(String focusMode) {
            source.focusMode = focusMode;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setSize(int width, int height) {
            return setRequestedPreviewSize(width, height);
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFps(float fps) {
            return setRequestedFps(fps);
        }

        public CameraSource build() {
            return source;
        }
    }
}
