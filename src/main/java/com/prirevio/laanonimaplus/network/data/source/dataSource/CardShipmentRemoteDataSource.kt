/*
 * Fetches card shipment tracking for a DNI by enqueuing a CardShipmentApi call with the configured
 * access token and suspending until its callback resumes. Success requires a 2xx status, a
 * non-null body and a true success flag in that body; every other outcome resumes with
 * Result.Error(null).
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardTrackingResponse
import com.prirevio.laanonimaplus.network.data.source.remote.CardShipmentApi
import com.prirevio.laanonimaplus.network.data.source.remote.CardShipmentHelper
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardShipmentRemoteDataSource: CardShipmentDataSource {

    var loader: CardShipmentApi = CardShipmentHelper.getInstance()

    val prefs by lazy { PreferencesManager.getInstance() }

    override suspend fun getCardTracking(dni: String): Result<GetCardTrackingResponse> {
        return suspendCoroutine { continuation ->
            val accessToken = prefs?.getConfig(Constants.CONFIGURATION.TICKET_EXTERNAL_KEY).toString()
            loader.getCardTracking(dniUser = dni, accesToken = accessToken).enqueue(object : Callback<GetCardTrackingResponse> {
                override fun onResponse(call: Call<GetCardTrackingResponse>, response: Response<GetCardTrackingResponse>) {
                    when {
                        response.isSuccessful && response.body() != null -> {
                            response.body()?.let { cardTrackingResponse ->
                                when (cardTrackingResponse.success) {
                                    // The body is returned unwrapped, so the status code and
                                    // message are not passed on.
                                    true -> { continuation.resume(Result.Success(response.body()!!))}
                                    else -> { continuation.resume(Result.Error(null))}
                                }
                            }
                        }
                        else -> { continuation.resume(Result.Error(null)) }
                    }
                }
                override fun onFailure(call: Call<GetCardTrackingResponse>, t: Throwable) {
                    continuation.resume(Result.Error(null))
                }
            })
        }
    }
}
