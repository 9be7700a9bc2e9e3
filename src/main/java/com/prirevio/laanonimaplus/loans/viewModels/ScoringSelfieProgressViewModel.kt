/*
 * Runs two OBManager onboarding services in sequence and reports the outcome to the UI as one
 * actions event. The end-operation barcode service starts only from the registration service's
 * onSuccess callback, so a failed registration never reaches it. Each callback reads the
 * debug_options_enabled resource again to decide whether to log, then posts NAVIGATE, SELFIE_FAIL
 * or GENERIC_ERROR.
 */
package com.prirevio.laanonimaplus.loans.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prirevio.common.Event
import com.prirevio.customLogger.Logger
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.tla.vu.events.OnServiceResponse
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager

class ScoringSelfieProgressViewModel : BaseViewModel() {
    private val loansManager by lazy { LoansManger.getInstance() }


    /**
     * Events are posted with postValue from the service callbacks, so they can be delivered
     * whichever thread OBManager calls back on.
     */
    private val _userAction = MutableLiveData<Event<actions>>()
    val userAction: LiveData<Event<actions>> = _userAction

    enum class actions {
        SELFIE_FAIL, GENERIC_ERROR,
        NAVIGATE,
    }

    val logger by lazy{ Logger.getInstance(LAApplication.getAppContext()) }

    /**
     * Returns at once. The result arrives later through userAction, after both callbacks have run.
     */
    fun runEndOperation(obManager: OBManager) {
        obManager.runRegisterOnboardingService(object : OnServiceResponse {
            override fun onSuccess() {
                try {
                    // The second service is started only after registration succeeds. Only its
                    // success leads to NAVIGATE.
                    obManager.runEndOperationBarcodeOnboardingService(object : OnServiceResponse {
                        override fun onSuccess() {
                            if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                                logger.info("RegisterOnboardingService", "Result ok")
                            }
                            _userAction.postValue(Event(actions.NAVIGATE))
                        }

                        // A failure of the second service posts SELFIE_FAIL, the same event as a
                        // failed registration, so the observer cannot tell the two apart.
                        override fun onFail(error: String?) {
                            if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                                logger.error("RegisterOnboardingService", "Result fail")
                            }
                            _userAction.postValue(Event(actions.SELFIE_FAIL))
                        }

                    })
                } catch (ex: Exception) {
                    // This catch handles exceptions thrown while starting the second service.
                    // These map to GENERIC_ERROR, not SELFIE_FAIL.
                    if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.error("RegisterOnboardingService", "Result fail", null, ex)
                    }
                    _userAction.postValue(Event(actions.GENERIC_ERROR))
                }
            }

            // The registration failed, so the second service is never started. The error text is
            // only logged, and the observer receives SELFIE_FAIL.
            override fun onFail(error: String) {
                try {
                    if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.error("RegisterOnboardingService", "Result: $error")
                    }
                    _userAction.postValue(Event(actions.SELFIE_FAIL))
                } catch (ex: Exception) {
                    // This catch is reached only if reading the debug resource or logging throws.
                    _userAction.postValue(Event(actions.GENERIC_ERROR))
                }
            }
        })
    }
}
