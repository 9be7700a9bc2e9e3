package com.prirevio.laanonimaplus.tla.tla.activities;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;

import com.drareza.capture.CameraSource;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Plays the camera for the capture screens: the device's cameras, and frames drawn as the front of
 * a DNI (with the holder's face), handed to the camera's preview callback
 * in NV21 as the device gives them.
 */
final class CaptureDriver {

    private CaptureDriver() {
    }

    /** Starts the screen {@code from} launched for a result; the started screen is returned. */
    static Activity open(Activity from) throws InterruptedException {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).peekNextStartedActivity();
        shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(c, i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished {@code child}'s result back to {@code parent}, as Android does. */
    static void returnResult(Activity parent, Activity child) throws InterruptedException {
        waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The tutorial's "next", its result back to the capture screen. */
    static void passTutorial(Activity capture) throws InterruptedException {
        Activity tutorial = open(capture);
        tutorial.findViewById(com.drareza.vuonboardingsdk.R.id.tv_next).performClick();
        returnResult(capture, tutorial);
    }

    /** Shows {@code frame} to the camera until {@code done}. */
    static void film(Activity capture, Bitmap frame, BooleanSupplier done) throws Exception {
        Field f = capture.getClass().getSuperclass().getDeclaredField("cameraSource");
        f.setAccessible(true);
        waitUntil(() -> {
            try {
                CameraSource source = (CameraSource) f.get(capture);
                return source != null && source.isRunning();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        CameraSource source = (CameraSource) f.get(capture);
        Field c = CameraSource.class.getDeclaredField("camera");
        c.setAccessible(true);
        Camera.Size size = source.getPreviewSize();
        byte[] nv21 = nv21(Bitmap.createScaledBitmap(frame, size.width, size.height, true));
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("capture timed out");
            Camera camera = (Camera) c.get(source);
            if (camera != null) shadowOf(camera).invokePreviewCallback(nv21.clone());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** The preview's "yes, it reads well": its confirmation dialog, then its result back. */
    static void confirmPreview(Activity capture) throws InterruptedException {
        Activity preview = open(capture);
        preview.findViewById(com.drareza.vuonboardingsdk.R.id.tv_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.drareza.vuonboardingsdk.R.id.btnPositive).performClick();
        returnResult(capture, preview);
    }

    /**
     * The front of a DNI: light card, the holder's photo on the left (skin oval, dark eyes and
     * mouth), printed lines on the right. Drawn pixel by pixel (the host's Canvas draws nothing).
     */
    static Bitmap dniFront() {
        int[] px = card();
        oval(px, 140, 200, 80, 100, Color.rgb(224, 172, 140));
        oval(px, 110, 170, 10, 10, Color.rgb(30, 30, 30));
        oval(px, 170, 170, 10, 10, Color.rgb(30, 30, 30));
        rect(px, 115, 250, 165, 258, Color.rgb(30, 30, 30));
        for (int y = 100; y < 320; y += 30) rect(px, 280, y, 580, y + 10, Color.rgb(30, 30, 30));
        return bitmap(px);
    }

    private static final int W = 640, H = 480;

    private static int[] card() {
        int[] px = new int[W * H];
        java.util.Arrays.fill(px, Color.rgb(200, 205, 210));
        return px;
    }

    private static void oval(int[] px, int cx, int cy, int rx, int ry, int color) {
        for (int y = cy - ry; y <= cy + ry; y++) {
            for (int x = cx - rx; x <= cx + rx; x++) {
                double dx = (x - cx) / (double) rx, dy = (y - cy) / (double) ry;
                if (dx * dx + dy * dy <= 1) px[y * W + x] = color;
            }
        }
    }

    private static void rect(int[] px, int x0, int y0, int x1, int y1, int color) {
        for (int y = y0; y < y1; y++) java.util.Arrays.fill(px, y * W + x0, y * W + x1, color);
    }

    private static Bitmap bitmap(int[] px) {
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, W, 0, 0, W, H);
        return b;
    }

    static byte[] nv21(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, bl = c & 0xff;
                out[y * w + x] = (byte) clamp((66 * r + 129 * g + 25 * bl + 128 >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int i = w * h + (y / 2) * w + x;
                    out[i] = (byte) clamp((112 * r - 94 * g - 18 * bl + 128 >> 8) + 128);
                    out[i + 1] = (byte) clamp((-38 * r - 74 * g + 112 * bl + 128 >> 8) + 128);
                }
            }
        }
        return out;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
