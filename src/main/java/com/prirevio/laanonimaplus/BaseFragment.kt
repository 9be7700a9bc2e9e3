/*
 * Base Fragment that gives subclasses a shared progress dialog, preferences, analytics logging and
 * standard error dialogs. progress and prefs are lateinit and are assigned in onViewCreated, so
 * the progress and error helpers throw if they are called before the view exists. Each error
 * helper hides the progress dialog first, then builds a NewDialogManager with a title, a message
 * and the warning drawable.
 */
package com.prirevio.laanonimaplus

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.laanonimaplus.utils.Utils

open class BaseFragment : Fragment() {

    lateinit var prefs: PreferencesManager
    lateinit var progress: ProgressDialog
    /**
     * Built lazily from the application context, so it works even when the fragment is not
     * attached.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(
            LAApplication.getAppContext()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is built every time the view is created, tied to the current activity.
        progress = Utils.getProgress(requireActivity(), "Cargando")
        prefs = PreferencesManager.getInstance()!!
    }

    override fun onDestroyView() {
        // The guard covers a view destroyed before onViewCreated assigned the dialog. dismiss,
        // unlike hide, releases the dialog's window together with the view.
        if (::progress.isInitialized) {
            progress.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * Delegates to the overridable variant with a null exception, and only while the fragment is
     * attached.
     */
    fun showGenericError() {
        hideProgress()
        if (this.isAdded) {
            showGenericError(null)
        }
    }


    /**
     * Errors raised while building the dialog are recorded in Crashlytics instead of being
     * rethrown.
     */
    open fun showGenericError(e: Exception?) {
        try {
            hideProgress()
            if (this.isAdded) {
                NewDialogManager(
                    requireActivity(),
                    getResources().getString(R.string.error_title),
                    getResources().getString(R.string.unexpected_error),
                    getResources().getDrawable(R.drawable.tla_big_warning, null),
                    null
                )
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * This variant has no isAdded check, so requireActivity throws IllegalStateException when the
     * fragment is detached.
     */
    fun showGenericWsError() {
        hideProgress()
        NewDialogManager(
            requireActivity(),
            getResources().getString(R.string.srr_title),
            getResources().getString(R.string.ws_generic_error),
            getResources().getDrawable(R.drawable.tla_big_warning, null),
            null
        )
    }

    /**
     * Same title and message as above, plus msg as extra text.
     */
    fun showGenericWsError(msg: String) {
        hideProgress()
        NewDialogManager(
            requireActivity(),
            getResources().getString(R.string.srr_title),
            getResources().getString(R.string.ws_generic_error),
            msg,
            getResources().getDrawable(R.drawable.tla_big_warning, null),
            null,
            null
        )
    }

    /**
     * Shows an empty message when ex or its message is null.
     */
    fun showGenericWsException(ex: Exception?) {
        hideProgress()
        NewDialogManager(
            requireActivity(),
            getResources().getString(R.string.srr_title),
            getResources().getString(R.string.ws_generic_error),
            ex?.message.orEmpty(),
            getResources().getDrawable(R.drawable.tla_big_warning, null),
            null,
            null
        )
    }


    /**
     * Open so subclasses can change how events are logged. Events are sent with no parameters.
     */
    open fun logEvents(event: String) {
        firebaseAnalytics.logEvent(event, null)
    }

    fun showProgress() {
        if (progress == null) {
            progress = Utils.getProgress(requireActivity(), "Cargando...")
        }
        // Hiding first and then showing re-displays a dialog that is already visible.
        if (progress.isShowing) {
            progress.hide()
        }
        if (this.isAdded) {
            progress.show()
        }
    }

    /**
     * While attached, the current dialog is dismissed and replaced by a new one with different
     * text. The replacement is then kept for later show and hide calls.
     */
    fun showProgressAnalyzing() {
        if (this.isAdded) {
            progress.dismiss()
            progress = Utils.getProgress(requireContext(), "Analizando...")
        }
        if (progress.isShowing) {
            progress.hide()
        }
        if (this.isAdded) {
            progress.show()
        }
    }

    /**
     * hide, rather than dismiss, keeps the dialog so it can be shown again.
     */
    fun hideProgress() {
        if (progress.isShowing) {
            progress.hide()
        }
    }

    /**
     * The same string is used for both the screen name and the screen class.
     */
    fun logScreen(fragmentSimpleClass: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragmentSimpleClass)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentSimpleClass)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
