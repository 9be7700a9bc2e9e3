// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): there is no report
// server here, so a recorded exception is written to the log (tag "FirebaseCrashlytics") with the
// user id and the log lines kept before it, as a Crashlytics report carries them.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LOG_LINES = 64;
    private static FirebaseCrashlytics instance;

    private final Deque<String> logLines = new ArrayDeque<>();
    private String userId = "";

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public synchronized void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public synchronized void log(String message) {
        if (logLines.size() == MAX_LOG_LINES) logLines.removeFirst();
        logLines.addLast(System.currentTimeMillis() + " " + message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        StringBuilder report = new StringBuilder("Non-fatal exception, user \"").append(userId).append('"');
        for (String line : logLines) report.append("\n  log: ").append(line);
        Log.e(TAG, report.toString(), throwable);
    }
}
