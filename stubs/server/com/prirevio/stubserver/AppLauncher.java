/*
 * Stand-in for the device: starts the stub server, then the app in Robolectric from its launcher
 * activity, and prints each screen it reaches (activity and visible texts) until the app stops
 * opening new screens. Not part of the test suite; run it with the README's start command.
 */
package com.prirevio.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(Phone.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
            while (screen != null) {
                print(screen);
                screen = next(screen);
            }
            System.out.println("server calls: " + server.log);
        } finally {
            server.stop();
        }
    }

    /** The screen the activity opens within a few seconds, or null. */
    private static Activity next(Activity from) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            }
            Thread.sleep(20);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws Exception {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity a) {
        StringBuilder texts = new StringBuilder();
        collect(a.getWindow().getDecorView(), texts);
        System.out.println("screen: " + a.getClass().getSimpleName() + " | " + texts);
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
