/*
 * Plays short sound cues, preferring a localized m4a from the app assets and falling back to the
 * raw resource with the same id. playWithListener maps the resource id to its entry name, searches
 * the asset folders from the most to the least specific locale, then builds and starts a
 * MediaPlayer. It keeps that player in a single static field that every call overwrites.
 * playDelayed plays a raw resource after a short timer delay.
 */
package com.drareza.capture;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public abstract class SoundPlayer {

    private static MediaPlayer player;

    public static MediaPlayer play(int resource, Context context, boolean isMuted) {
        return playWithListener(resource, context, null, isMuted);
    }

    public static MediaPlayer playWithListener(int resource, Context context,  MediaPlayer.OnCompletionListener listener, boolean isMuted) {
        AssetManager assetManager = context.getAssets();
        // The asset is looked up by the resource's entry name, so an asset must share the name of
        // the raw resource it replaces.
        AssetFileDescriptor afd = SoundPlayer.findAssetDescriptor(context.getResources().getResourceEntryName(resource), assetManager);

        try {
            if (afd != null) {
                player = new MediaPlayer();
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor can be closed once setDataSource returns, because MediaPlayer has
                // already taken what it needs from it.
                afd.close();
                player.prepare();
            } else {
                player = MediaPlayer.create(context, resource);
            }

            // The default listener releases the player when playback ends; a listener passed in by
            // the caller replaces it, and the caller then owns releasing the player.
            player.setOnCompletionListener(listener == null ? mp -> mp.release(): listener);
            // Muting keeps playback running at zero volume on both channels, so the completion
            // listener still fires.
            player.setVolume(isMuted ? 0 : 1f, !isMuted ? 1f : 0);
            player.start();
            Log.d("PLAYER", "SUENA");
        } catch (IOException e) {
            // On an I/O failure the exception is logged and the static player is returned as it
            // stands.
            Log.e("PLAYER_JNV", "Error playing notification", e);
        }
        return player;
    }

    private static AssetFileDescriptor findAssetDescriptor(String name, AssetManager assetManager) {
        String country = Locale.getDefault().getCountry().toUpperCase();
        String language = Locale.getDefault().getLanguage().toUpperCase();
        // The search goes from most to least specific: for language es and country AR, the folders
        // tried are ES_AR, then ES, then the root onboarding_resources folder.
        List countryCodes = Arrays.asList(String.format("%s_%s", language, country), language, "");

        return findAssetForLocale(name, assetManager, countryCodes,0);
    }

    private static AssetFileDescriptor findAssetForLocale(String name, AssetManager assetManager,  List countryCodes, int index) {
        // Running past the last candidate returns null, which makes the caller fall back to the
        // raw resource.
        if (index >= countryCodes.size()) return null;
        AssetFileDescriptor descriptor = openAssetFd(name, assetManager, (String) countryCodes.get(index));
        if (descriptor == null) {
            return findAssetForLocale(name, assetManager, countryCodes, index + 1);
        } else {
            return descriptor;
        }
    }

    private static AssetFileDescriptor openAssetFd(String name, AssetManager assetManager, String countryCode) {
        try {
            return countryCode.isEmpty()
                    ? assetManager.openFd(String.format("onboarding_resources/%s.m4a", name))
                    : assetManager.openFd(String.format("onboarding_resources/%s/%s.m4a", countryCode, name));
        } catch (IOException e) {
            // Each missing candidate logs an error before the search moves on to the next folder.
            Log.e("SoundNotification", "Error accessing asset", e);
            return null;
        }
    }

    public static void playDelayed(int resource, Context context) {
        Timer timer = new Timer();

        TimerTask action = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread 500 ms later and skips both the asset lookup and
                // the mute setting; cancelling the timer afterwards ends that thread.
                MediaPlayer player = MediaPlayer.create(context, resource);
                player.setOnCompletionListener(mp -> mp.release());
                player.start();
                timer.cancel();
            }
        };

        timer.schedule(action, 500);
    }

}
