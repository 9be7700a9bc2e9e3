// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.android:facebook-core): app events
// are checked by the SDK's naming rule and written to the log (tag "AppEvents") instead of being
// sent to Facebook.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;

import java.util.regex.Pattern;

public class AppEventsLogger {
    private static final String TAG = "AppEvents";
    private static final Pattern EVENT_NAME = Pattern.compile("[0-9a-zA-Z_][0-9a-zA-Z _-]{0,39}");

    private final String appPackage;

    private AppEventsLogger(Context context) {
        appPackage = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName) {
        if (!FacebookSdk.isInitialized()) {
            Log.w(TAG, "The SDK has not been initialized, event dropped: " + eventName);
            return;
        }
        if (eventName == null || !EVENT_NAME.matcher(eventName).matches()) {
            Log.e(TAG, "Invalid app event name, event dropped: " + eventName);
            return;
        }
        Log.i(TAG, "App event (" + appPackage + "): " + eventName);
    }
}
