/*
 * Puts itself in the foreground with a low-importance notification each time it is started, and
 * accepts no bindings.
 */
package com.drareza.vuonboardingsdk.document.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

/**
 * Foreground service that keeps the screen recording of a capture alive. Android requires one to
 * be running before a MediaProjection is obtained.
 */
public class MediaRecorderService extends Service {
    private static final String CHANNEL_ID = "onboarding_screen_recording";
    /**
     * startForeground rejects an id of 0, so this value must stay non-zero.
     */
    private static final int NOTIFICATION_ID = 2503;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist from Android O onward, and creating one again with the
            // same id on each start is allowed.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Grabación de pantalla", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle("Grabando la captura")
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the media projection type is passed here, and the service's manifest
            // declaration must include that type.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY;
    }
}
