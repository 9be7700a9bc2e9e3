/*
 * Helpers for decoding a downsampled bitmap from a stream, reading an intent extra by trying
 * several keys in order, and pausing a MediaPlayer that is playing.
 */
package com.drareza.vuonboardingsdk.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility class with methods to help with different processes of Onboarding
 */
public class OnboardingUtils {

    /**
     * Doubles the sample size while both half dimensions, divided by it, still meet the request.
     * For example, 4000x3000 with a 1000x1000 request gives halves 2000 and 1500; at 1 both pass,
     * so it becomes 2; at 2 the height gives 750, which fails, so the result is 2. An image that
     * already fits returns 1.
     */
    public static int calculateSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / sampleSize) >= reqHeight && (halfWidth / sampleSize) >= reqWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    /**
     * The first pass reads only the bounds and consumes the stream, so the stream must support
     * reset to its start before the second pass. A failed reset becomes a RuntimeException.
     */
    public static Bitmap decodeBitmapStream(InputStream is, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);

        options.inSampleSize = calculateSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        try {
            is.reset();
        } catch (IOException e) {
            throw new RuntimeException("Could not decode image resource");
        }

        return BitmapFactory.decodeStream(is, null, options);
    }

    public static boolean getIntentBoolean(Intent intent, boolean data_default, String... keys) {
        return (boolean) getIntentObject(intent, data_default, keys);
    }

    public static int getIntentInt(Intent intent, int data_default, String... keys) {
        return (int) getIntentObject(intent, data_default, keys);
    }

    /**
     * Keys are checked in order, and the first present key holding a String, Boolean or Integer
     * decides the result; present keys of other types are skipped. The typed wrappers cast the
     * result, so, for example, a String found by getIntentInt raises ClassCastException.
     */
    public static Object getIntentObject(Intent intent, Object data_default, String... keys) {

        for (String key : keys) {
            if (!intent.hasExtra(key)) {
                continue;
            }
            if (intent.getExtras().get(key) instanceof String) {
                return intent.getStringExtra(key);
            }
            if (intent.getExtras().get(key) instanceof Boolean) {
                return intent.getBooleanExtra(key, (boolean) data_default);
            }
            if (intent.getExtras().get(key) instanceof Integer) {
                return intent.getIntExtra(key, (int) data_default);
            }
        }

        return data_default;
    }

    public static String getIntentString(Intent intent, String data_default, String... keys) {
        return (String) getIntentObject(intent, data_default, keys);
    }

    /**
     * Pausing keeps the player's position; a null player or one that is not playing is left
     * untouched.
     */
    public static void stopAudio(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
