/*
 * Wraps two Retrofit calls to the promotions API as suspend functions that return Result, using
 * suspendCoroutine to turn the enqueue callbacks into a single resumed value. Both calls use the
 * promotion id, which is read from configuration once when the instance is built. Auto-login turns
 * a parsable server error body into a Success that carries the code and message. The status call
 * reports any unsuccessful reply as Error(null), and both calls report transport failures as
 * Error(null).
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.EasyPromosBodyRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.EasyPromosTokenUserResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPromotionStatusEasyPromosResponse
import com.prirevio.laanonimaplus.network.data.source.remote.EasyPromosAPI
import com.prirevio.laanonimaplus.network.data.source.remote.EasyPromosHelper
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EasyPromosRemoteDataSource : EasyPromosDataSource {

    /**
     * Both properties are set at construction. Because promotionId is a val, a later configuration
     * change is not seen by an existing instance, and the !! throws during construction if the
     * preferences manager instance is null.
     */
    val loader: EasyPromosAPI = EasyPromosHelper.getInstance()
    /**id de la promoción**/
    private val promotionId =
        PreferencesManager.getInstance()!!
            .getConfig(Constants.CONFIGURATION.EASY_PROMOS_PROMOTION_ID)
            ?: ""

    override suspend fun autoLoginEasyPromos(body: EasyPromosBodyRequest): Result<EasyPromosTokenUserResponse> {
        // The coroutine stays suspended until one of the callbacks below calls resume, and each
        // branch calls it once.
        return suspendCoroutine { cont ->
            loader.autoLoginEasyPromos(promotionId, body)
                .enqueue(object : Callback<EasyPromosTokenUserResponse> {
                    override fun onResponse(
                        call: Call<EasyPromosTokenUserResponse>,
                        response: Response<EasyPromosTokenUserResponse>,
                    ) {
                        try {
                            val res = response.body()
                            // A 2xx reply with an empty body also falls through to the else
                            // branch, where errorBody() is null, so the !! throws and the catch
                            // returns Result.Error.
                            if (response.isSuccessful && res != null) {
                                cont.resume(Result.Success(res))
                            } else {
                                val errorBody = response.errorBody()!!.string()
                                val jsonError = JSONObject(errorBody)
                                // For example, an error body of {"code":"401","message":"x"} gives
                                // code 401 and message "x". A missing key throws JSONException and
                                // a non-numeric code throws NumberFormatException, and the catch
                                // handles both.
                                val code = Integer.parseInt(jsonError.getString("code"))
                                val message = jsonError.getString("message")
                                // The error is returned as Success, with the first two constructor
                                // arguments set to null, so callers must check the code and
                                // message to tell it apart from a real login.
                                val result = EasyPromosTokenUserResponse(null, null, code, message)
                                cont.resume(Result.Success(result))
                            }
                        } catch (e: Exception) {
                            // Any exception from reading or parsing the error body is passed on
                            // inside Result.Error.
                            cont.resume(Result.Error(e))
                        }
                    }

                    override fun onFailure(call: Call<EasyPromosTokenUserResponse>, t: Throwable) {
                        // The Throwable is dropped, so a network failure reaches the caller as a
                        // bare Error(null).
                        cont.resume(Result.Error(null))
                    }
                })
        }
    }

    override suspend fun getPromotionStatus(): Result<GetPromotionStatusEasyPromosResponse> {
        return suspendCoroutine { cont ->
            loader.getPromotionStatus(promotionId)
                .enqueue(object : Callback<GetPromotionStatusEasyPromosResponse> {
                    override fun onResponse(
                        call: Call<GetPromotionStatusEasyPromosResponse>,
                        response: Response<GetPromotionStatusEasyPromosResponse>,
                    ) {
                        try {
                            val res = response.body()
                            // This call does not parse the error body, so a non-2xx reply and a
                            // 2xx reply with an empty body both give Error(null), the same value a
                            // transport failure gives.
                            if (response.isSuccessful && res != null) {
                                cont.resume(Result.Success(res))
                            } else {
                                cont.resume(Result.Error(null))
                            }
                        } catch (e: Exception) {
                            cont.resume(Result.Error(e))
                        }
                    }

                    override fun onFailure(
                        call: Call<GetPromotionStatusEasyPromosResponse>,
                        t: Throwable,
                    ) {
                        cont.resume(Result.Error(null))
                    }
                })
        }
    }

}
