/*
 * Wraps the callback-based UbikaLoader in suspend functions that each return a Result. Each call
 * suspends the coroutine until a callback resumes it. onResponse resumes with Result.Success,
 * onFail resumes with Result.Error holding no exception, and an exception thrown while issuing the
 * request resumes with Result.Error(e). The loader is built once per instance from the base URL
 * and API key read from PreferencesManager. getCvs works differently: it does not suspend on its
 * callback, and it writes the filtered CVS entries into the shared CouponsFiltersSavedInstance.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import android.content.Context

import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.CouponsFiltersSavedInstance
import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.toCvs
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.ubika.network.UbikaLoader
import com.prirevio.ubika.network.UbikaResponseData
import com.prirevio.ubika.network.UbikaResponseList
import com.prirevio.ubika.network.models.ActivateCoupons
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.CVS
import com.prirevio.ubika.network.models.CheckVersion
import com.prirevio.ubika.network.models.HaveCoupons
import com.prirevio.ubika.network.models.UserLastTimeBody

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * getCvs keeps only the CVS entries whose parent equals this value.
 */
private const val CVS_SECTION_PARENT = 30
/**
 * Classifier sent with every getCvs request.
 */
private const val CVS_CLASIFIER = 1L

class UbikaRemoteDataSource(context: Context) : UbikaDataSource {

    /**
     * getInstance() can return null, and the !! then makes construction throw
     * NullPointerException, so PreferencesManager must be set up before this class is created.
     */
    private val loader: UbikaLoader = PreferencesManager.getInstance()?.run {
        UbikaLoader(context,
                    getStringPref("URL_BASE"),
                    getStringPref("PREF_API_KEY_BASE"))
    }!!

    override suspend fun checkVersion(): Result<CheckVersion> {
        // suspendCoroutine has no timeout, so if the loader never invokes either callback, the
        // caller stays suspended indefinitely.
        return suspendCoroutine { cont ->
            try {
                // Program code, OS and build are fixed values, and getCvs sends the same ones.
                loader.checkVersion("37",
                                    Constants.DEVICE_OS,
                                    "4.21.0",
                                    object : UbikaResponseData<CheckVersion> {
                                        override fun onFail(response: BaseResponse<*>?) {
                                            // The BaseResponse is dropped, so a server failure
                                            // reaches the caller as Result.Error(null) and cannot
                                            // be told apart from other failures by its content.
                                            cont.resume(Result.Error(null))
                                        }

                                        override fun onResponse(data: CheckVersion) {
                                            cont.resume(Result.Success(data))
                                        }
                                    })
            } catch (e: Exception) {
                // Only catches exceptions thrown synchronously by the checkVersion call itself,
                // before any callback runs.
                cont.resume(Result.Error(e))
            }
        }
    }

    /**
     * The cvs string is passed to the locality variant of the request without change.
     */
    override suspend fun haveCoupons(programId: Long,
                                     userId: Long,
                                     cvs: String): Result<HaveCoupons> {
        return suspendCoroutine { cont ->
            try {
                loader.haveCouponsWithLocality(programId,
                                               userId,
                                               cvs,
                                               object : UbikaResponseData<HaveCoupons> {
                                                   override fun onFail(response: BaseResponse<*>?) {
                                                       // As in checkVersion, the failure response is
                                                       // discarded and the exception is null.
                                                       cont.resume(Result.Error(null))
                                                   }

                                                   override fun onResponse(data: HaveCoupons) {
                                                       cont.resume(Result.Success(data))
                                                   }
                                               })
            } catch (e: Exception) {
                cont.resume(Result.Error(e))
            }
        }
    }

    override suspend fun activateCoupons(activateCouponsBody: ActivateCouponsWithLocalityBody): Result<ActivateCoupons>  {
        return suspendCoroutine { cont ->
            try {
                // The request body is forwarded unchanged, and the outcome is mapped to Result the
                // same way as in the other calls.
                loader.activateCouponsWithLocality(
                    activateCouponsBody,
                    object : UbikaResponseData<ActivateCoupons> {
                        override fun onFail(response: BaseResponse<*>?) {
                            cont.resume(Result.Error(null))
                        }

                        override fun onResponse(data: ActivateCoupons) {
                            cont.resume(Result.Success(data))
                        }
                    })
            } catch (e: Exception) {
                cont.resume(Result.Error(e))
            }
        }
    }

    override suspend fun userLastTime(userLastTimeBody: UserLastTimeBody): Result<BaseResponse<*>> {
        return suspendCoroutine { cont ->
            try {
                // Success here carries the raw BaseResponse, because this call has no typed
                // payload.
                loader.userLastTime(
                    userLastTimeBody,
                    object : UbikaResponseData<BaseResponse<*>> {
                        override fun onFail(response: BaseResponse<*>?) {
                            cont.resume(Result.Error(null))
                        }

                        override fun onResponse(data: BaseResponse<*>) {
                            cont.resume(Result.Success(data))
                        }
                    })
            } catch (e: Exception) {
                cont.resume(Result.Error(e))
            }
        }
    }

    /**
     * programId is a String here, unlike the Long used by haveCoupons.
     */
    override suspend fun activateUser(programId: String, token: String): Result<BaseResponse<*>> {
        return suspendCoroutine { cont ->
            try {
                loader.activateUser(
                    programId,
                    token,
                    object : UbikaResponseData<BaseResponse<*>> {
                        override fun onFail(response: BaseResponse<*>?) {
                            cont.resume(Result.Error(null))
                        }

                        override fun onResponse(data: BaseResponse<*>) {
                            cont.resume(Result.Success(data))
                        }
                    })
            } catch (e: Exception) {
                cont.resume(Result.Error(e))
            }
        }
    }

    /**
     * Returns as soon as the request is issued, and cvsList is filled later when the callback
     * runs. Callers therefore cannot await the result, and a failure leaves the existing list
     * untouched.
     */
    override suspend fun getCvs() {
        // The singleton is captured now, and the callback mutates this same object when it fires.
        val couponsFiltersSavedInstance = CouponsFiltersSavedInstance.couponsFiltersSavedInstance
        loader.getCvs(
                "37",
                Constants.DEVICE_OS,
                "4.21.0",
                CVS_CLASIFIER,
                false,
                object : UbikaResponseList<CVS> {
                    override fun onFail(data: BaseResponse<*>?) {
                        // no-op
                    }

                    override fun onResponse(data: List<CVS>?) {
                        // The old entries are cleared on every response, so a null or empty
                        // response leaves the list empty.
                        if (couponsFiltersSavedInstance.cvsList.size > 0) {
                            couponsFiltersSavedInstance.cvsList.clear()
                        }
                        if (data?.isNotEmpty() == true) {
                            // Example: entries with parents 30, 12 and 30 keep the first and the
                            // third, and each is then converted with toCvs.
                            val dataSecption = data.filter { it.parent == CVS_SECTION_PARENT }
                            val secctionList = dataSecption.map { dt ->
                                dt.toCvs()
                            }
                            if (secctionList.isNotEmpty()) {
                                couponsFiltersSavedInstance.cvsList.addAll(secctionList)
                            }
                        }
                    }
                })
    }

}
