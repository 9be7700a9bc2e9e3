/*
 * Declares the onboarding checkpoint endpoints that TlaRetrofitHelper binds to the TLA_URL_7IDEAS
 * address; the Authorization header comes from that helper's interceptor, not from any parameter
 * here. Steps come in pairs. A PUT saves a step's data and returns GetTlaStatusResponse, and a
 * POST with a DniGenericRequest body reads it back as a step-specific response. The overall
 * onboarding status can be saved, fetched or reset against the same base.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostDniRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostFaceRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostPhoneRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostScringRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveTlaStatusRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostDniResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostFaceResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostPhoneResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostScoringResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface TlaCheckPointsAPI {

	/**
	 * Every save call answers with the shared GetTlaStatusResponse rather than a response type of
	 * its own step.
	 */
	@PUT("saveTLAPostDni")
	fun savePostDni(
		@Body request: SavePostDniRequest): Call<GetTlaStatusResponse>

	@POST("getTLAPostDni")
	fun getPostDni(
		@Body request: DniGenericRequest): Call<GetPostDniResponse>



	@PUT("saveTLAPostFace")
	fun savePostFace(
		@Body request: SavePostFaceRequest): Call<GetTlaStatusResponse>

	@POST("getTLAPostFace")
	fun getPostFace(
		@Body request:  DniGenericRequest): Call<GetPostFaceResponse>



	@PUT("saveTLAPostPhone")
	fun savePostPhone(
		@Body request:SavePostPhoneRequest): Call<GetTlaStatusResponse>

	@POST("getTLAPostPhone")
	fun getPostPhone(
		@Body request:DniGenericRequest): Call<GetPostPhoneResponse>






	/**
	 * The Kotlin name says scoring while the path says Validate, so callers know it as
	 * saveTLAPostScoring and the server as saveTLAPostValidate; getTLAPostScoring below follows
	 * the same pattern.
	 */
	@PUT("saveTLAPostValidate")
	fun saveTLAPostScoring(
		@Body request: SavePostScringRequest): Call<GetTlaStatusResponse>

	@POST("getTLAPostValidate")
	fun getTLAPostScoring(
		@Body request: DniGenericRequest): Call<GetPostScoringResponse>

	@PUT("saveStatusOnboarding")
	fun saveStatusOnboarding(
		@Body request: SaveTlaStatusRequest): Call<GetTlaStatusResponse>

	@POST("getStatusOnboarding")
	fun getStatusOnboarding(
		@Body request: DniGenericRequest): Call<GetTlaStatusResponse>

	/**
	 * Reset is a PUT keyed only by the DniGenericRequest body and returns the same status type as
	 * saveStatusOnboarding.
	 */
	@PUT("resetStatus")
	fun resetStatus(
		@Body request:  DniGenericRequest): Call<GetTlaStatusResponse>
}
