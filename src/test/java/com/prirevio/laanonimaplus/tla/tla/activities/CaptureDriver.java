package com.prirevio.laanonimaplus.tla.tla.activities;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drareza.capture.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.prirevio.stubserver.Phone;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Plays the camera for the capture screens: frames drawn as the front and back of a DNI, and as
 * the holder's face doing what the selfie screen asks, handed to the camera's preview callback in
 * NV21, turned as the sensor sees them, as the device gives them.
 */
public final class CaptureDriver {

    private CaptureDriver() {
    }

    /** Starts the screen {@code from} launched for a result; the started screen is returned. */
    public static Activity open(Activity from) throws InterruptedException {
        return start(from).get();
    }

    private static ActivityController<? extends Activity> start(Activity from) throws InterruptedException {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).peekNextStartedActivity();
        shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(c, i).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished {@code child}'s result back to {@code parent}, as Android does. */
    public static void returnResult(Activity parent, Activity child) throws InterruptedException {
        waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The same, with {@code parent} paused under the child and resumed after the result, as Android does. */
    static void resumeWithResult(ActivityController<? extends Activity> parent, Activity child) throws InterruptedException {
        parent.pause();
        returnResult(parent.get(), child);
        Phone.cameras();
        parent.resume();
    }

    /** The tutorial's "next", its result back to the capture screen. */
    public static void passTutorial(Activity capture) throws InterruptedException {
        Activity tutorial = open(capture);
        tutorial.findViewById(com.drareza.vuonboardingsdk.R.id.tv_next).performClick();
        returnResult(capture, tutorial);
    }

    /**
     * A document side's capture screen that {@code from} started: its tutorial, frames of
     * {@code side} until its preview, confirmed, and its result back to {@code from}; returns that screen.
     */
    public static Activity capture(Activity from, Bitmap side) throws Exception {
        Phone.cameras();
        Activity capture = open(from);
        passTutorial(capture);
        film(capture, side, () -> shadowOf(capture).peekNextStartedActivity() != null);
        confirmPreview(capture);
        returnResult(from, capture);
        return capture;
    }

    /** Shows {@code frame} to the camera until {@code done}. */
    public static void film(Activity capture, Bitmap frame, BooleanSupplier done) throws Exception {
        film(capture, () -> frame, done);
    }

    /** Shows the upright picture {@code frame} gives to the camera, turned as its sensor sees it, until {@code done}. */
    static void film(Activity capture, Supplier<Bitmap> frame, BooleanSupplier done) throws Exception {
        Field f = field(capture.getClass(), "cameraSource");
        waitUntil(() -> {
            try {
                CameraSource source = (CameraSource) f.get(capture);
                return source != null && source.isRunning();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        CameraSource source = (CameraSource) f.get(capture);
        Field c = field(CameraSource.class, "camera");
        Camera.Size size = source.getPreviewSize();
        Matrix turn = new Matrix();
        turn.postRotate(-90 * field(CameraSource.class, "frameRotation").getInt(source));
        Bitmap shown = null;
        byte[] nv21 = null;
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("capture timed out");
            Bitmap upright = frame.get();
            if (upright != shown) {
                shown = upright;
                Bitmap sensor = Bitmap.createBitmap(upright, 0, 0, upright.getWidth(), upright.getHeight(), turn, false);
                nv21 = nv21(Bitmap.createScaledBitmap(sensor, size.width, size.height, true));
            }
            Camera camera = (Camera) c.get(source);
            if (camera != null) shadowOf(camera).invokePreviewCallback(nv21.clone());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The selfie screen {@code from} started, past its tutorial, with its front camera open. */
    public static ActivityController<? extends Activity> selfie(Activity from) throws Exception {
        Phone.cameras();
        ActivityController<? extends Activity> selfie = start(from);
        Activity tutorial = open(selfie.get());
        tutorial.findViewById(com.drareza.vuonboardingsdk.R.id.tv_next).performClick();
        resumeWithResult(selfie, tutorial);
        return selfie;
    }

    /** The selfie's results screen after a failed attempt: its help messages; "Continuar" starts again. */
    public static String[] tryAgain(ActivityController<? extends Activity> selfie) throws Exception {
        Activity results = open(selfie.get());
        ArrayList<View> button = new ArrayList<>();
        results.getWindow().getDecorView().findViewsWithText(button, "CONTINUAR", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        resumeWithResult(selfie, results);
        return results.getIntent().getStringArrayExtra("helpMessages");
    }

    /**
     * Films the holder's face doing each gesture the selfie screen asks (the instruction it shows),
     * but not the first one when {@code skipFirst}, until the screen finishes or opens its results;
     * returns the instructions asked.
     */
    public static List<String> gestures(Activity selfie, boolean skipFirst) throws Exception {
        TextView step = selfie.findViewById(com.drareza.vuonboardingsdk.R.id.textView_steps);
        List<String> asked = new ArrayList<>();
        Bitmap neutral = face(false, true), smile = face(true, true), eyesClosed = face(false, false);
        film(selfie, () -> {
            String s = step.getText().toString();
            boolean gesture = s.startsWith("Sonreí") || s.startsWith("Cerrá los ojos");
            if (gesture && !asked.contains(s)) asked.add(s);
            if (!gesture || skipFirst && s.equals(asked.get(0))) return neutral;
            return s.startsWith("Sonreí") ? smile : eyesClosed;
        }, () -> selfie.isFinishing() || shadowOf(selfie).peekNextStartedActivity() != null);
        return asked;
    }

    /** The preview's "yes, it reads well": its confirmation dialog, then its result back. */
    public static void confirmPreview(Activity capture) throws InterruptedException {
        Activity preview = open(capture);
        preview.findViewById(com.drareza.vuonboardingsdk.R.id.tv_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.drareza.vuonboardingsdk.R.id.btnPositive).performClick();
        returnResult(capture, preview);
    }

    /**
     * The front of a DNI: light card, the holder's photo on the left (skin oval, dark eyes and
     * mouth), printed lines on the right. Drawn pixel by pixel.
     */
    public static Bitmap dniFront() {
        int[] px = card();
        oval(px, W, 140, 200, 80, 100, Color.rgb(224, 172, 140));
        oval(px, W, 110, 170, 10, 10, Color.rgb(30, 30, 30));
        oval(px, W, 170, 170, 10, 10, Color.rgb(30, 30, 30));
        rect(px, 115, 250, 165, 258, Color.rgb(30, 30, 30));
        for (int y = 100; y < 320; y += 30) rect(px, 280, y, 580, y + 10, Color.rgb(30, 30, 30));
        return bitmap(px);
    }

    /** The back of a DNI: light card, the PDF417 of its data over most of it, printed lines under. */
    public static Bitmap dniBack(String data) throws Exception {
        int[] px = card();
        BitMatrix code = new PDF417Writer().encode(data, BarcodeFormat.PDF_417, 560, 220);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) if (code.get(x, y)) px[(40 + y) * W + (W - code.getWidth()) / 2 + x] = Color.rgb(30, 30, 30);
        }
        for (int y = 320; y < 420; y += 30) rect(px, 60, y, 580, y + 10, Color.rgb(30, 30, 30));
        return bitmap(px);
    }

    /**
     * The holder in front of the phone, upright (480 x 640): her face centred, eyes open or closed,
     * mouth closed or in a wide smile.
     */
    private static Bitmap face(boolean smiling, boolean eyesOpen) {
        int w = 480, h = 640, skin = Color.rgb(224, 172, 140), dark = Color.rgb(30, 30, 30);
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, Color.rgb(200, 205, 210));
        oval(px, w, 240, 300, 110, 140, skin);
        if (eyesOpen) {
            oval(px, w, 190, 278, 20, 16, dark);
            oval(px, w, 290, 278, 20, 16, dark);
        }
        int half = smiling ? 75 : 42;
        for (int y = 364; y < 380; y++) java.util.Arrays.fill(px, y * w + 240 - half, y * w + 240 + half, dark);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, w, 0, 0, w, h);
        return b;
    }

    private static final int W = 640, H = 480;

    private static int[] card() {
        int[] px = new int[W * H];
        java.util.Arrays.fill(px, Color.rgb(200, 205, 210));
        return px;
    }

    private static void oval(int[] px, int width, int cx, int cy, int rx, int ry, int color) {
        for (int y = cy - ry; y <= cy + ry; y++) {
            for (int x = cx - rx; x <= cx + rx; x++) {
                double dx = (x - cx) / (double) rx, dy = (y - cy) / (double) ry;
                if (dx * dx + dy * dy <= 1) px[y * width + x] = color;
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
