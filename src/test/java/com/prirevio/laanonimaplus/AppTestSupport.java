package com.prirevio.laanonimaplus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.network.data.repository.RepositoryHelper;
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.StubServer;
import com.prirevio.ubika.network.models.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /** Clears what outlives one Robolectric application (singletons, FileProvider roots). Grants notifications. */
    public static void freshApp() throws Exception {
        Field f = PreferencesManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // FileProvider keeps each authority's roots, which name the previous test's temp folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The coupon cache, the repository and the TLA client keep the prefs of the application that first used them.
        CouponsInfoSingleton.INSTANCE.clearLastUpdate();
        Field delegate = CouponsInfoSingleton.class.getDeclaredField("prefs$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, PreferencesManager.getInstance());
        RepositoryHelper.INSTANCE.setRepository(null);
        Field loader = TlaLoader.class.getDeclaredField("loader");
        loader.setAccessible(true);
        loader.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Stores the session a log-in of this DNI stores (the user as the server gives it). */
    public static void storeSession(StubServer server, String dni) {
        PreferencesManager.getInstance().setUserSession(new Gson().fromJson(server.userJson(dni), User.class));
    }

    /** A stored session of this DNI, then the app from its launcher up to Home. */
    public static HomeNavigationActivity startHome(StubServer server, String dni) throws Exception {
        storeSession(server, dni);
        return (HomeNavigationActivity) next(next(launch()));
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
