package com.prirevio.laanonimaplus.web;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.StubServer;
import com.prirevio.ubika.network.models.User;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Helpers of the web, giveaway, scanner, chat and survey tests. */
final class WebJobs {

    static final String DNI = "30111222";

    private WebJobs() {
    }

    /** A GET on the stub server: {code, body}. */
    static String[] get(StubServer server, String path, String apiKey) throws Exception {
        Request.Builder b = new Request.Builder().url(path.startsWith("http") ? path : server.baseUrl + path);
        if (apiKey != null) b.header("x-api-key", apiKey);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new String[]{String.valueOf(r.code()), r.body().string()};
        }
    }

    /** Stores the session of this DNI as the server returns it, then starts the app up to Home. */
    static HomeNavigationActivity startHome(StubServer server, String dni) throws Exception {
        AppTestSupport.storeSession(server, dni);
        HomeNavigationActivity home = (HomeNavigationActivity) next(next(AppTestSupport.launch()));
        waitUntil(() -> home.findViewById(R.id.cl_more_options) != null);
        return home;
    }

    /** Opens Home's "Ver más" dialog and taps one of its entries; returns the screen that opens. */
    static Activity moreOptions(HomeNavigationActivity home, int entry) throws Exception {
        return moreOptionsScreen(home, entry).get();
    }

    static ActivityController<? extends Activity> moreOptionsScreen(HomeNavigationActivity home, int entry) throws Exception {
        home.findViewById(R.id.cl_more_options).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View item = dialog.findViewById(entry);
        item.performClick();
        return nextController(home);
    }

    /** Like AppTestSupport.next, but hands back the controller to drive the screen's lifecycle. */
    static ActivityController<? extends Activity> nextController(Activity from) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup();
    }

    /** The screen {@code from} opened last, if any, without building it. */
    static boolean opened(Activity from, Class<?> screen) {
        android.content.Intent i = shadowOf(from).peekNextStartedActivity();
        return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
    }
}
