/*
 * Handles Firebase data messages and token refreshes. onMessageReceived sorts each payload into
 * one of three shapes: empty, a nested "org_ib_d" JSON string, or an ACCION/NOTIFICACION command.
 * Each handler fills an Intent for PushDelegate with a "push" extra naming the destination, then
 * hands it to showNotification. showNotification posts the notification and, for command messages
 * that carry NOTIFICACION, first reports the notification to the backend with status "R".
 * onNewToken stores the token and registers it with the same backend, and the outcomes of these
 * backend calls are only logged.
 */
package com.prirevio.laanonimaplus.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.ubika.network.UbikaLoader
import com.prirevio.ubika.network.UbikaResponseData
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.NotificationBody
import com.prirevio.ubika.network.models.OptInBody
import org.json.JSONObject

class FirebaseListenerService : FirebaseMessagingService() {
    /**
     * Lazily resolved singleton that may be null, so every use goes through a safe call.
     */
    private val prefs: PreferencesManager? by lazy {
        PreferencesManager.getInstance()
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)
        Log.d("msgPushNotif", "push!!")
        try {
            // Wrapping the data map in a JSONObject lets the handlers use has/opt/get accessors.
            val jsonObjectData = JSONObject(msg.data as Map<*, *>)

            val ctx = applicationContext
            val intent = Intent(ctx, PushDelegate::class.java)
            // A time-based action makes each Intent compare as distinct, so a PendingIntent for
            // one message is not matched to an earlier one.
            intent.action = System.currentTimeMillis().toString()

            // Checks run in order: empty payload, then the nested "org_ib_d" form, then everything
            // else. Any exception, such as malformed nested JSON, drops the message silently.
            when {
                jsonObjectData.length() == 0 -> {
                    handleEmptyData(jsonObjectData, intent)
                }

                jsonObjectData.has("org_ib_d") -> {
                    handleOrgIbDData(jsonObjectData, intent)
                }

                else -> {
                    handleAction(jsonObjectData, intent)
                }
            }
        } catch (ex: Exception) {
            // ignore push
        }
    }

    /**
     * The payload is empty here, so optInt yields 1 and optString yields "". The result is
     * notification id 1, an empty title and the literal text "MENSAJE".
     */
    private fun handleEmptyData(jsonObjectData: JSONObject, intent: Intent) {
        val push = "alerts"
        intent.putExtra("push", push)
        val idNoti = jsonObjectData.optInt("NOTIFICACION", 1)
        val title = jsonObjectData.optString("DESCRIPCION", "")
        showNotification(idNoti, title, "MENSAJE", intent, false)
    }

    /**
     * "org_ib_d" holds a JSON string that is parsed again. It must contain notification.title and
     * text, or getString throws and the outer catch drops the message. The fixed id 1 means a new
     * notification replaces any shown one with that id.
     */
    private fun handleOrgIbDData(jsonObjectData: JSONObject, intent: Intent) {
        val jo = JSONObject(jsonObjectData.getString("org_ib_d"))
        val notification: JSONObject = jo.getJSONObject("notification")
        val title = notification.getString("title")
        val message = jo.getString("text")
        intent.putExtra("push", "asistente")
        // there is no noti id
        showNotification(1, title, message, intent, false)

    }

    /**
     * ACCION is a space-separated command whose first word picks the destination and whose
     * remainder becomes the body. For example, "URLS u1 Hello" gives URL_FROM_PUSH "u1" and body
     * "Hello", while "URL u1 Hello" keeps "u1 Hello" as the body.
     */
    private fun handleAction(jsonObjectData: JSONObject, intent: Intent) {
        val idNotification = jsonObjectData.optString("NOTIFICACION", "")
        var action = jsonObjectData.optString("ACCION", "")

        val firstWord = action.split(" ")[0]
        // The prefix is stripped only when followed by a space, so a one-word ACCION such as
        // "CATALOG" stays whole and is shown as the body.
        action = action.removePrefix("$firstWord ")

        intent.putExtra("eventNotificationId", idNotification)

        val tabPush: String
        // An unknown or empty first word falls back to "alerts".
        when (firstWord) {
            "URL", "URLS" -> {
                tabPush = "urls"
                val url = action.split(" ")[0]
                intent.putExtra("URL_FROM_PUSH", url)
                if (firstWord == "URLS") {
                    action = action.removePrefix("$url ")
                }
            }

            "CATALOG" -> tabPush = "catalogo"

            "ONBOARDING" -> tabPush = "onb"

            "COMPRAS" -> tabPush = "compras"

            "AHORROS" -> tabPush = "mis_ahorros"

            "SEGUROS" -> tabPush = "seguros"

            "ASISTENTE" -> tabPush = "asistente"

            "SORTEOS" -> tabPush = "sorteos"

            else -> tabPush = "alerts"
        }

        intent.putExtra("push", tabPush)

        // The string id is used for the extra and logging, and the int id is used for the
        // notification. Whether a read report is sent depends on has("NOTIFICACION"), not on this
        // parsed value, which defaults to 1.
        val idNoti = jsonObjectData.optInt("NOTIFICACION", 1)
        LAApplication.logEventFromApp("push_incoming_id_".plus(idNotification))
        val title = jsonObjectData.optString("DESCRIPCION", "")

        showNotification(idNoti, title, action, intent, jsonObjectData.has("NOTIFICACION"))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(refreshedToken: String) {
        try {
            // The token is stored before the network call, so it is kept even if registration
            // fails.
            prefs?.setStringPref("TOKEN", refreshedToken)

            val devideId = PreferencesManager.getInstance()?.getStringPref("DEVICE_ID")
            // The body carries the fixed "37", the stored device id, the new token and the fixed
            // "I".
            val optInBody = OptInBody("37", devideId, refreshedToken, "I")

            val call: UbikaLoader = UbikaLoader(LAApplication.getAppContext(),
                    prefs?.getStringPref("URL_BASE"),
                    prefs?.getStringPref("PREF_API_KEY_BASE"))
            // Success and failure are only logged; nothing retries.
            call.registerPushOptIn(optInBody, object : UbikaResponseData<BaseResponse<*>> {
                override fun onResponse(data: BaseResponse<*>?) {
                    LAApplication.logEventFromApp("onNewToken_ok")
                }

                override fun onFail(data: BaseResponse<*>?) {
                    LAApplication.logEventFromApp("onNewToken_fail")
                }
            })

        } catch (t: Exception) {
            LAApplication.logEventFromApp("onNewToken_catch")
        }
    }

    /**
     * Sends status "R" for the given id and logs the result. A response whose errorDescription is
     * "ERROR" is logged as an error together with its code, even though it arrived through
     * onResponse.
     */
    private fun updateNoti(idNotif: String) {
        try {
            LAApplication.logEventFromApp("push_updateNotification_r_calling")
            val call: UbikaLoader = UbikaLoader(LAApplication.getAppContext(),
                    prefs?.getStringPref("URL_BASE"),
                    prefs?.getStringPref("PREF_API_KEY_BASE"))
            call.updateNotification(NotificationBody("37", prefs?.getStringPref("DEVICE_ID"), idNotif, "R"), object : UbikaResponseData<BaseResponse<*>> {
                override fun onResponse(data: BaseResponse<*>?) {
                    try {
                        LAApplication.logEventFromApp("push_updateNotification_r_ok")
                        if (data?.errorDescription == "ERROR") {
                            val err = data?.errorCode ?: ""
                            LAApplication.logEventFromApp("push_error_R_".plus(idNotif).plus("_").plus(err))
                        } else {
                            LAApplication.logEventFromApp("push_updt_R_".plus(idNotif))
                        }
                    } catch (ex: Exception) {
                        //ignore
                    }
                }

                override fun onFail(data: BaseResponse<*>?) {
                    try {
                        LAApplication.logEventFromApp("push_updateNotification_r_fail")
                        var err: String = data?.errorCode ?: ""
                        LAApplication.logEventFromApp("push_error_R_".plus(idNotif).plus("_").plus(err))
                    } catch (ex: Exception) {
                        LAApplication.logEventFromApp("push_error_R_".plus(idNotif))
                    }
                }
            })
        } catch (ex: Exception) {
            //not to worry
        }
    }

    private fun showNotification(notiId: Int, title: String, message: String, intent: Intent, ubikaNoti: Boolean) {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The request code is the current time truncated to Int, which, together with the unique
        // action, keeps each PendingIntent separate.
        val pendingIntent = PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt() /* Request code */,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        )
        val mNotifyBuilder = NotificationCompat.Builder(this, "notify_001")
                .setSmallIcon(R.drawable.splash_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(this, R.color.blueLA))
                .setAutoCancel(true)
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // For Android Oreo you need a channel
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("notify_001", "Channel human readable title", importance)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        // The report is sent before posting, and only for command-format messages that carry
        // NOTIFICACION.
        if (ubikaNoti && notiId.toString().isNotEmpty()) {
            updateNoti(notiId.toString())
        }
        // Posting with an id that is already shown replaces that notification.
        mNotificationManager.notify(notiId /* ID of notification */, mNotifyBuilder.build())
    }
}
