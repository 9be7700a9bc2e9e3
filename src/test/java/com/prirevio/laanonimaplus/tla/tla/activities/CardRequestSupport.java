package com.prirevio.laanonimaplus.tla.tla.activities;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.drareza.vuonboardingsdk.utils.Storage;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.menuTla.CardTestSupport;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;

import java.lang.reflect.Field;

/**
 * Helpers of the card request tests: no request state left in memory from an earlier test, the
 * form steps.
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
    public static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20 + i * 15, 40 + (i % 3) * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 170, 50, 0));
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
