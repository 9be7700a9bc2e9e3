/*
 * Retrofit interface with one GET that sends the dni as a query parameter and the access token in
 * the Token header.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardTrackingResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CardShipmentApi {

	@GET("getCardTracking")
	fun getCardTracking(
		@Query("dni") dniUser: String,
		@Header("Token") accesToken: String
	): Call<GetCardTrackingResponse>
}
