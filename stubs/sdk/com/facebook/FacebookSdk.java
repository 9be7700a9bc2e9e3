// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core), which needs
// Facebook's servers: it only keeps the application context and the flags the app sets, for
// AppEventsLogger (stand-in).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile boolean fullyInitialized;
    private static volatile boolean autoLogAppEventsEnabled;

    private FacebookSdk() {
    }

    @Deprecated
    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext == null) applicationContext = context.getApplicationContext();
    }

    public static void fullyInitialize() {
        fullyInitialized = true;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean isInitialized() {
        return applicationContext != null && fullyInitialized;
    }
}
