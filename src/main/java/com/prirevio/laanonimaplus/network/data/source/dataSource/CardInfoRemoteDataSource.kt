/*
 * Implements the card lookups by turning enqueued Retrofit calls into suspend functions. Each
 * method reads the access token from the PreferencesManager configuration and returns an error at
 * once if the token is empty. Otherwise it enqueues the request on the shared CardInfoApi loader
 * and resumes the coroutine from the callback. Every failure path resumes with Result.Error(null),
 * whether the token is missing, the status is unsuccessful, the body is empty or the transport
 * fails, so callers cannot tell the causes apart.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.CardLastResumeResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardResumeInfoResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.HttpGenericResponse
import com.prirevio.laanonimaplus.network.data.source.remote.CardInfoApi
import com.prirevio.laanonimaplus.network.data.source.remote.CardInfoHelper
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardInfoRemoteDataSource : CardInfoDataSource {

    /**
     * Public and reassignable; each request reads it at call time, so a replaced loader serves all
     * later calls.
     */
    var loader: CardInfoApi = CardInfoHelper.getInstance()

    /**
     * Resolved on the first token lookup; the safe calls below treat a null manager the same as a
     * missing token.
     */
    val prefs by lazy { PreferencesManager.getInstance() }

    override suspend fun getCardResumeInfo(dni: String, cardSuffix: String): Result<HttpGenericResponse<GetCardResumeInfoResponse>> {

        // suspendCoroutine is not cancellable, so cancelling the caller leaves the enqueued call
        // running until its callback resumes.
        return suspendCoroutine { continuation ->
            val accessToken = prefs?.getConfig(Constants.CONFIGURATION.TICKET_EXTERNAL_KEY)?.toString() ?: ""

            // The return after resuming is required: enqueueing anyway would let the callback
            // resume the same continuation a second time, which throws IllegalStateException.
            if (accessToken.isEmpty()){
                continuation.resume(Result.Error(null))
                return@suspendCoroutine
            }
            loader.getCardResumeInfo(accessToken, dni, cardSuffix).enqueue(object : Callback<GetCardResumeInfoResponse> {
                override fun onResponse(call: Call<GetCardResumeInfoResponse>, response: Response<GetCardResumeInfoResponse>) {
                    // A 2xx status with a null body counts as failure, which guarantees the !!
                    // below never throws.
                    when (response.isSuccessful && response.body() != null) {
                        true -> {
                            val onSuccess = Result.Success(
                                HttpGenericResponse(
                                    body = response.body()!!,
                                    code = response.code(),
                                    message = response.message()
                                )
                            )
                            continuation.resume(onSuccess)
                        }
                        else -> {
                            continuation.resume(Result.Error(null))
                        }
                    }
                }
                // Network and conversion errors land here; the Throwable is dropped.
                override fun onFailure(call: Call<GetCardResumeInfoResponse>, t: Throwable) {
                    continuation.resume(Result.Error(null))
                }
            })
        }
    }

    /**
     * Same flow as getCardResumeInfo, differing only in endpoint and response type.
     */
    override suspend fun callCardLastResume(dni: String, cardSuffix: String): Result<HttpGenericResponse<CardLastResumeResponse>> {

        return suspendCoroutine { continuation ->
            val accessToken = prefs?.getConfig(Constants.CONFIGURATION.TICKET_EXTERNAL_KEY)?.toString() ?: ""

            if (accessToken.isEmpty()){
                continuation.resume(Result.Error(null))
                return@suspendCoroutine
            }
            loader.callCardLastResume(accessToken, dni, cardSuffix).enqueue(object : Callback<CardLastResumeResponse> {
                override fun onResponse(call: Call<CardLastResumeResponse>, response: Response<CardLastResumeResponse>) {
                    when (response.isSuccessful && response.body() != null) {
                        true -> {
                            val onSuccess = Result.Success(
                                HttpGenericResponse(
                                    body = response.body()!!,
                                    code = response.code(),
                                    message = response.message()
                                )
                            )
                            continuation.resume(onSuccess)
                        }
                        else -> {
                            continuation.resume(Result.Error(null))
                        }
                    }
                }
                override fun onFailure(call: Call<CardLastResumeResponse>, t: Throwable) {
                    continuation.resume(Result.Error(null))
                }
            })
        }
    }
}
