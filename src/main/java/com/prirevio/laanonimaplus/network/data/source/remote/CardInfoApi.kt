/*
 * Retrofit interface with two GET calls that take the same three inputs: the token as a header and
 * dni and cardSuffix as query parameters. Each returns an unexecuted Call, so the caller chooses
 * execute or enqueue.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.network.data.source.model.response.CardLastResumeResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardResumeInfoResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The token is the external key, sent in the "Token" header like the ticket calls.
 */
interface CardInfoApi {

	@GET("getCardResumeInfo")
	fun getCardResumeInfo(
		@Header("Token") token: String,
		@Query("dni") dni: String,
		@Query("cardSuffix") cardSuffix: String
	): Call<GetCardResumeInfoResponse>

	/**
	 * Same parameters as getCardResumeInfo; only the path and the response type differ.
	 */
	@GET("callCardLastResume")
	fun callCardLastResume(
		@Header("Token") token: String,
		@Query("dni") dni: String,
		@Query("cardSuffix") cardSuffix: String
	): Call<CardLastResumeResponse>
}
