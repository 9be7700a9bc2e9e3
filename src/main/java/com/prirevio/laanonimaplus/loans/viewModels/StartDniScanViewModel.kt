/*
 * Runs the document-scan onboarding steps through the OBManager instance and reports each outcome
 * to the screen as a Boolean wrapped in Event, on one of two LiveData fields. The back flow is a
 * chain: runAddBarBackProcess starts the barcode service, and only its success starts the back
 * service. So the back result becomes true only when both calls succeed, and false as soon as
 * either fails. The front flow is a single call with its own LiveData. Callbacks log only when the
 * debug_options_enabled resource is true, and they post with postValue so they may run off the
 * main thread.
 */
package com.prirevio.laanonimaplus.loans.viewModels

import androidx.lifecycle.MutableLiveData
import com.prirevio.common.Event
import com.prirevio.customLogger.Logger
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.tla.vu.events.OnServiceResponse
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager

class StartDniScanViewModel : BaseViewModel() {

    /**
     * Receives the one result of the whole barcode-plus-back chain; because postValue is used, two
     * posts before the main thread runs leave observers seeing only the later one.
     */
    var mutableAddBackResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var mutableAddFrontResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val logger: Logger by lazy { Logger.getInstance(LAApplication.getAppContext()) }

    /**
     * Entry point for the back side; callers observe mutableAddBackResult rather than getting a
     * return value.
     */
    fun runAddBarBackProcess(baseActivity: BaseActivity) {
        val obManager = OBManager.getInstance(baseActivity)

        obManager.runAddBarcodeOnboardingService(object : OnServiceResponse {
            override fun onSuccess() {
                if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.info("runAddBarBackProcess", "Result ok")
                }
                runAddBackOnboardingService(baseActivity)
            }

            override fun onFail(error: String) {
                if (LAApplication.getAppContext()
                        .resources.getBoolean(R.bool.debug_options_enabled)
                ) {
                    logger.error("runAddBarcodeOnboardingService", "Result: $error")
                }

                // A barcode failure ends the chain here, so the back service is never started.
                mutableAddBackResult.postValue(Event(false))
            }
        })
    }

    /**
     * Private because it must run only after the barcode step has succeeded.
     */
    private fun runAddBackOnboardingService(baseActivity: BaseActivity) {
        val obManager = OBManager.getInstance(baseActivity)

        obManager.runAddBackOnboardingService(object : OnServiceResponse {
            override fun onSuccess() {
                if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.info("runAddBackOnboardingService", "Result ok")
                }

                mutableAddBackResult.postValue(Event(true))
            }

            override fun onFail(error: String) {
                if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.error("runAddBackOnboardingService", "Result: $error")
                }

                mutableAddBackResult.postValue(Event(false))
            }

        })
    }

    /**
     * Independent of the back chain; it neither waits for nor touches mutableAddBackResult.
     */
    fun runAddFrontProcess(baseActivity: BaseActivity) {
        val obManager = OBManager.getInstance(baseActivity)
        obManager.runAddFrontOnboardingService(object : OnServiceResponse {
            override fun onSuccess() {
                if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.info("runAddFrontOnboardingService", "Result ok")
                }

                mutableAddFrontResult.postValue(Event(true))
            }

            override fun onFail(error: String) {
                if (LAApplication.getAppContext().resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.error("runAddFrontOnboardingService", "Result: $error")
                }

                mutableAddFrontResult.postValue(Event(false))
            }
        })
    }
}
