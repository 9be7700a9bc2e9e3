/*
 * Runs the DNI scan onboarding services through the OBManager singleton and reports each outcome
 * as a one-shot Boolean event. The back side is a two-step chain, barcode then back image, that
 * shares one result. The front side is a single call with its own result. Error text from failures
 * is dropped, so observers only see true or false.
 */
package com.prirevio.laanonimaplus.tla.tla.viewModels

import androidx.lifecycle.MutableLiveData
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.tla.vu.events.OnServiceResponse
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager

class TlaOnboardingStep1DniScanViewModel : BaseViewModel() {

    var mutableAddBackResult = MutableLiveData<Event<Boolean>>()

    var mutableAddFrontResult = MutableLiveData<Event<Boolean>>()

    /**
     * Posts false if the barcode step fails; on success the back step runs and decides the result
     * on its own.
     */
    fun runAddBarBackProcess(baseActivity: BaseActivity) {
        OBManager.getInstance(baseActivity).runAddBarcodeOnboardingService(object : OnServiceResponse {
            override fun onSuccess() {
                runAddBackOnboardingService(baseActivity)
            }

            override fun onFail(error: String) {
                mutableAddBackResult.postValue(Event(false))

            }

        })
    }

    private fun runAddBackOnboardingService(baseActivity: BaseActivity) {
        OBManager.getInstance(baseActivity).runAddBackOnboardingService(object : OnServiceResponse {
            override fun onSuccess() {
                // postValue lets the callbacks report from a background thread; observers receive
                // the value later on the main thread.
                mutableAddBackResult.postValue(Event(true))
            }

            override fun onFail(error: String) {
                mutableAddBackResult.postValue(Event(false))
            }

        })
    }

    fun runAddFrontProcess(baseActivity: BaseActivity) {
        OBManager.getInstance(baseActivity).runAddFrontOnboardingService(object : OnServiceResponse {
            override fun onSuccess() {
                mutableAddFrontResult.postValue(Event(true))
            }

            override fun onFail(error: String) {
                mutableAddFrontResult.postValue(Event(false))

            }

        })
    }

}
