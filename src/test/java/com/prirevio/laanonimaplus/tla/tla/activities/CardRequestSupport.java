package com.prirevio.laanonimaplus.tla.tla.activities;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.utils.Storage;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.menuTla.CardTestSupport;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Helpers of the card request tests: no request state left in memory from an earlier test, the
 * results of the capture screens the way Android hands them back, the form steps.
 */
public final class CardRequestSupport {

    private CardRequestSupport() {
    }

    static void freshState() throws Exception {
        CardTestSupport.freshState();
        clear(OBManager.class, "obManager");
        clear(TlaManager.class, null);
        Storage.getInstance().clearSelfies();
    }

    /** The back of Ana Pérez's DNI (new style): tramite@surnames@names@sex@DNI@copy@birth@issue@cuil-digit. */
    public static final String BARCODE = "00512345678@PEREZ@ANA@F@30111222@A@01/01/1990@15/05/2015@200";

    /** Waits for {@code a} to start a screen of that class for a result; returns its intent. */
    static Intent started(Activity a, String className) throws InterruptedException {
        Intent[] found = {null};
        waitUntil(() -> {
            while (found[0] == null && shadowOf(a).peekNextStartedActivityForResult() != null) {
                Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        shadowOf(a).getNextStartedActivity();
        return found[0];
    }

    /** The back capture's result: its image in the SDK's Storage, the PDF417 read. */
    static void backCaptured(Activity a, Intent back) throws Exception {
        Storage.getInstance().setBackDocumentImageBase64(png(0xC8CDD3));
        shadowOf(a).receiveResult(back, Activity.RESULT_OK, new Intent().putExtra("key_document_data", new Document(BARCODE)));
    }

    /** The selfie screen's result: its frames in the SDK's Storage, RESULT_OK. */
    public static void selfieCaptured(Activity a) throws Exception {
        Intent selfie = started(a, "com.drareza.vuonboardingsdk.selfie.SelfieActivity");
        List<SelfieBody> frames = new ArrayList<>();
        frames.add(new SelfieBody(png(0xE0AC8C), "neutral"));
        frames.add(new SelfieBody(png(0xE0AC8D), "smile"));
        Storage.getInstance().setSelfies(frames);
        shadowOf(a).receiveResult(selfie, Activity.RESULT_OK, new Intent());
    }

    /** Province picked from its list, locality, street and number, civil status and occupation; continue. */
    public static void fillAddress(View a) throws InterruptedException {
        AutoCompleteTextView province = a.findViewById(R.id.sp_province);
        province.setText("Río Negro");
        waitUntil(() -> province.getAdapter().getCount() == 1);
        province.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) a.findViewById(R.id.sp_locality)).setText("San Carlos de Bariloche");
        ((EditText) a.findViewById(R.id.et_street)).setText("Mitre");
        ((EditText) a.findViewById(R.id.et_number_adress)).setText("450");
        ((Spinner) a.findViewById(R.id.sp_civil_state)).setSelection(0);
        ((Spinner) a.findViewById(R.id.sp_ocupation)).setSelection(0);
        waitUntil(() -> a.findViewById(R.id.btn_continue).isEnabled());
        a.findViewById(R.id.btn_continue).performClick();
    }

    /** A stroke across the pad, as a finger draws it. */
    static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20 + i * 15, 40 + (i % 3) * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 170, 50, 0));
    }

    /** A small PNG of one colour, base64. */
    public static String png(int rgb) throws Exception {
        BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 24; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Nulls the static singleton field (the one of the class's own type when no name is given). */
    private static void clear(Class<?> c, String name) throws Exception {
        for (Field f : c.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())
                    && (name == null ? f.getType() == c : f.getName().equals(name))) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }
}
