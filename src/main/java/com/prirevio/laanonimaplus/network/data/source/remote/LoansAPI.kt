/*
 * Declares the two loan endpoints served under the address LoansHelper configures; both carry the
 * caller's token in a Tokenplus header, and HTTP header names match regardless of case.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.network.data.source.model.request.SaveConfirmLoanRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostConfirmLoanResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPrestamosResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoansAPI{

    /**
     * The request object is serialised to a JSON body by the Gson converter, and the reply is
     * parsed into GetPostConfirmLoanResponse.
     */
    @POST("confirmarPrestamos")
    fun saveConfirmLoan(
        @Header("Tokenplus") TokenPlus: String,
        @Body request: SaveConfirmLoanRequest): Call<GetPostConfirmLoanResponse>


    @GET("getPrestamos")
    fun getPrestamos (
        @Header("Tokenplus") TokenPlus: String): Call<GetPrestamosResponse>
}
