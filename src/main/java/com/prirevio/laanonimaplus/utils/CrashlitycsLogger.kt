/*
 * Thin wrappers over the Firebase Crashlytics singleton that add a breadcrumb message, record a
 * non-fatal exception, or do both.
 */
package com.prirevio.laanonimaplus.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlitycsLogger {
    fun logCrashException(msg: String , e: Exception) {
        FirebaseCrashlytics.getInstance().log(msg)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun logCrashException(msg: String , e: String) {
        FirebaseCrashlytics.getInstance().log(msg)
        // The string error becomes a new Exception here, so its recorded stack trace starts at
        // this wrapper rather than at the caller's failure.
        FirebaseCrashlytics.getInstance().recordException(Exception(e))
    }

    fun logCrashOnlyException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun logCrashOnlyException(e: String) {
        FirebaseCrashlytics.getInstance().recordException(Exception(e))
    }

    fun logCrashMessage(msg: String) {
        FirebaseCrashlytics.getInstance().log(msg)
    }

}
