/*
 * Retrofit interface for two calls keyed by promotionId: a POST that sends a request body
 * serialized by the converter, and a GET that reads the promotion's status.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.network.data.source.model.request.EasyPromosBodyRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.EasyPromosTokenUserResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPromotionStatusEasyPromosResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EasyPromosAPI {

	/**
	 * promotionId goes in the query string even on the POST; only body is serialized into the
	 * request body.
	 */
	@POST("autoLoginEasyPromos")
	fun autoLoginEasyPromos(
		@Query("promotionId") promotionId: String,
		@Body body: EasyPromosBodyRequest
	): Call<EasyPromosTokenUserResponse>

	@GET("getPromotionStatus")
	fun getPromotionStatus(
		@Query("promotionId") promotionId: String
	): Call<GetPromotionStatusEasyPromosResponse>
}
