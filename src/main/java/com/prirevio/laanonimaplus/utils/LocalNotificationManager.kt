/*
 * Posts a local notification that plays the default notification sound and shows the full body
 * text when expanded. sendNotification builds it on channel "notify_001", creates that channel on
 * Android 8.0 and later, and then hands the notification to the system NotificationManager. Every
 * call uses notification id 1, so a new notification replaces the one still shown.
 */
package com.prirevio.laanonimaplus.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.prirevio.laanonimaplus.R
import java.util.Date

class LocalNotificationManager {

    fun sendNotification(
        ctx: Context,
        intent: Intent?,
        title: String,
        bodyText: String
    ) {
        var pendingIntent: PendingIntent? = null
        val soundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (intent != null) {
            // The current time in milliseconds, cut to its low 32 bits, is the request code, so
            // calls made at different moments get distinct PendingIntents.
            val alarmId = Date().time.toInt()

            // create pending intent mapped to our intent
            pendingIntent =
                PendingIntent.getActivity(ctx, alarmId, intent, PendingIntent.FLAG_IMMUTABLE)
        }else{
            val alarmId = Date().time.toInt()
            pendingIntent =
                PendingIntent.getActivity(ctx, alarmId, null, PendingIntent.FLAG_IMMUTABLE)
        }
        val mBuilder = NotificationCompat.Builder(ctx, "notify_001")
            .setSmallIcon(R.mipmap.ic_app_launcher)
            .setContentTitle(title)
            .setContentText(bodyText)
            .setSound(soundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bodyText))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // This later call replaces the launcher icon set in the builder chain, so the splash logo
        // becomes the small icon.
        mBuilder.setSmallIcon(R.drawable.splash_logo)
        mBuilder.color = ctx.resources.getColor(R.color.blueLA,null)
        val mNotificationManager =
            ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // for Android 8.0 Oreo we need to create a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id must match the one given to the builder, or from Android 8.0 on the
            // notification has no channel to post on.
            val channel = NotificationChannel(
                "notify_001",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mNotificationManager.createNotificationChannel(channel)
        }

        mNotificationManager.notify(1, mBuilder.build())
    }
}
