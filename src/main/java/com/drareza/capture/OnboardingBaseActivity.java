package com.drareza.capture;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the capture screens. Keeps the screen on and full, launches child screens for a result through
 * resultLauncher (also reachable as activityLauncher), and cancels the screen when the user sends
 * the app to the background, unless a subclass handles that itself.
 */
public abstract class OnboardingBaseActivity extends AppCompatActivity {
    protected final ActivityResultHelper resultLauncher = ActivityResultHelper.create(this);
    protected final ActivityResultHelper activityLauncher = resultLauncher;
    /**
     * Set while a screen of our own is being opened: leaving for it is not going to the background.
     */
    private boolean openingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        configureActivity();
    }

    /**
     * Closes an asset stream once it has been read; a null stream (no asset) and a failed close are
     * ignored.
     */
    protected void closeStream(InputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Keeps the screen on while the capture runs.
     */
    protected void initialize() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Gives the capture the whole display, status bar included.
     */
    protected void configureActivity() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        openingScreen = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openingScreen = false;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!openingScreen) onSentToBackground();
    }

    protected void onSentToBackground() {
        cancelAndFinish();
    }

    protected void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Called when the user refuses a permission the capture needs, before the screen ends.
     */
    protected void onPermissionDenied() {
        Log.w(getClass().getSimpleName(), "Permission denied by the user");
    }

    protected void applyScreenOrientation(boolean portrait) {
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void setPortraitMode(boolean portrait) {
        applyScreenOrientation(portrait);
    }
}
