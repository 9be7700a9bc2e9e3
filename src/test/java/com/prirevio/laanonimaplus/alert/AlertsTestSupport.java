package com.prirevio.laanonimaplus.alert;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.StubServer;
import com.prirevio.ubika.network.models.User;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the alert, push and savings tests: a stored session, the app up to Home, list rows. */
public final class AlertsTestSupport {

    private AlertsTestSupport() {
    }

    /** A fresh server and app state. */
    public static StubServer fresh() throws Exception {
        StubServer server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
        return server;
    }

    /** A stored session of this DNI, then the app from its launcher up to Home. */
    public static HomeNavigationActivity startHome(StubServer server, String dni) throws Exception {
        return AppTestSupport.startHome(server, dni);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last (fails when none). */
    public static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(activity).getNextStartedActivity();
        if (i == null) throw new AssertionError("nothing started");
        return i;
    }

    /** The rows of a list, laid out on a phone-sized area, in adapter order (rows animating out left off). */
    public static List<View> rows(RecyclerView rv) {
        for (int pass = 0; pass < 2; pass++) {
            rv.requestLayout();
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 20000);
            if (rv.getItemAnimator() != null) rv.getItemAnimator().endAnimations();
        }
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) != RecyclerView.NO_POSITION) out.add(rv.getChildAt(i));
        }
        out.sort((a, b) -> rv.getChildAdapterPosition(a) - rv.getChildAdapterPosition(b));
        return out;
    }

    /** The notification's estado for this device as the server keeps it ("E" when untouched). */
    public static String estado(StubServer server, int idNotificacion) {
        String device = PreferencesManager.getInstance().getStringPref("DEVICE_ID");
        synchronized (server) { // the server writes its state under this lock while calls may still arrive
            JsonObject byId = server.state.getAsJsonObject("notificationStates").getAsJsonObject(device);
            JsonObject ds = byId == null ? null : byId.getAsJsonObject(String.valueOf(idNotificacion));
            return ds == null ? "E" : ds.get("estado").getAsString();
        }
    }
}
