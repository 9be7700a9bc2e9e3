// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): events are checked by
// Analytics' naming rules and written to the log (tag "FA") instead of being sent; an event whose
// name breaks the rules is dropped, as Analytics drops it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final Pattern EVENT_NAME = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]{0,39}");
    private static FirebaseAnalytics instance;

    private final String appPackage;

    private FirebaseAnalytics(Context context) {
        appPackage = context.getPackageName();
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics(context);
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (name == null || !EVENT_NAME.matcher(name).matches() || name.startsWith("firebase_")
                || name.startsWith("google_") || name.startsWith("ga_")) {
            Log.w(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        StringBuilder line = new StringBuilder("Logging event (").append(appPackage).append("): ").append(name);
        if (params != null) {
            for (String key : params.keySet()) line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }

    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }
}
