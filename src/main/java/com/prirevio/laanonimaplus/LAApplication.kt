package com.prirevio.laanonimaplus

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The application class: keeps the process-wide context for code that has none of its own.
 */
class LAApplication : Application() {

    /** Coupon ids kept for the process' lifetime (read by the coupons screen). */
    val idCoupons = ArrayList<Int>()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: LAApplication

        @JvmStatic
        fun getAppContext(): Context = instance

        /** Property form of [getAppContext] for Kotlin callers. */
        val appContext: Context
            @JvmName("appContext") get() = instance

        /** Logs an analytics event with no parameters; a failure to log is only printed. */
        @JvmStatic
        fun logEventFromApp(event: String) {
            try {
                FirebaseAnalytics.getInstance(instance).logEvent(event, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
