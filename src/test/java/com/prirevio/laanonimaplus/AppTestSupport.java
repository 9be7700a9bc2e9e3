package com.prirevio.laanonimaplus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.StubServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test helpers: the stub server, a fresh app state, and following the screens the app opens. */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /** A new stub server on the port the app's settings point at, with the seed state. */
    public static StubServer freshServer() throws Exception {
        if (server != null) server.stop();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        return server;
    }

    /** Clears what outlives one Robolectric application: the prefs singleton. Grants notifications. */
    public static void freshApp() throws Exception {
        Field f = PreferencesManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for {@code from} to start another activity, then creates and shows that one. */
    public static Activity next(Activity from) throws InterruptedException {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app as Android does: the launcher activity. */
    public static Activity launch() {
        return Robolectric.buildActivity(EnvActivity.class).setup().get();
    }
}
