/*
 * Base ViewModel that gives subclasses a lazily built repository, preferences, analytics and a
 * progress stream, plus a call that fetches remote configurations into preferences. The lazy
 * delegates build nothing until a subclass first reads them, and all of them use the application
 * context.
 */
package com.prirevio.laanonimaplus

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.RepositoryHelper
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.ubika.network.UbikaLoader
import com.prirevio.ubika.network.UbikaResponseList
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.Configurations

open class BaseViewModel : ViewModel() {

    protected val repository: Repository by lazy {
        RepositoryHelper.provideRepository(LAApplication.getAppContext())
    }

    protected val prefs: PreferencesManager by lazy {
        PreferencesManager.getInstance()!!
    }

    protected val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(LAApplication.getAppContext())
    }

    /**
     * Values are wrapped in Event and exposed only through the read-only progress property, so
     * only subclasses can emit.
     */
    protected val _progress = MutableLiveData<Event<Boolean>>()
    val progress: LiveData<Event<Boolean>>
        get() = _progress


    /**
     * Builds a new loader on each call, using the base URL and API key stored in preferences.
     */
    fun updateConfigurationsService() {
        UbikaLoader(
            LAApplication.getAppContext(),
            prefs.getStringPref("URL_BASE"),
            prefs.getStringPref("PREF_API_KEY_BASE")
        )
            .configurations(
                "YOUR_APP_ID",
                Build.VERSION.RELEASE,
                "4.21.0",
                object : UbikaResponseList<Configurations> {
                    override fun onResponse(data: List<Configurations>) {
                        // Only a non-empty list replaces the stored configurations. An empty list
                        // or a failure leaves the previous values in place.
                        if (data.isNotEmpty()) prefs.setConfigurations(data)
                    }

                    override fun onFail(error: BaseResponse<*>?) {}
                })
    }
}
