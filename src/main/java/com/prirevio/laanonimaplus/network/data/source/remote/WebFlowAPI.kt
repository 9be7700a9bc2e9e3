/*
 * Declares a Retrofit service in which every method POSTs a request body, serialized by the owning
 * Retrofit instance's converter, to the same script path. The op query parameter selects the
 * operation. Each method returns an unexecuted Call, so no request is sent until the caller runs
 * execute or enqueue on it.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetScoreRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetLegajoClienteRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetSimulacionesRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetGenerarDocsResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetScoreResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetSimulacionesResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.SaveLegajoClienteResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WebFlowAPI {

    @POST("ws_x_la_pre_originacion.cgi?op=opGETSCORE")
    fun getScore(@Body body: GetScoreRequest): Call<GetScoreResponse>

    @POST("ws_x_la_pre_originacion.cgi?op=opSETDATOSCLIENTE")
    fun setLegajosClientes(@Body body: SetLegajoClienteRequest): Call<SaveLegajoClienteResponse>

    @POST("ws_x_la_pre_originacion.cgi?op=opGETSIMULACIONES")
    fun getSimulaciones(@Body body: GetSimulacionRequest): Call<GetSimulacionesResponse>

    /**
     * Sends the same opGETSIMULACIONES operation as getSimulaciones, but with a
     * SetSimulacionesRequest body, and parses the reply into the same GetSimulacionesResponse
     * type.
     */
    @POST("ws_x_la_pre_originacion.cgi?op=opGETSIMULACIONES")
    fun setSimulaciones(@Body body: SetSimulacionesRequest): Call<GetSimulacionesResponse>

    @POST("ws_x_la_pre_originacion.cgi?op=opGENERARDOCS")
    fun getGenerarDocs(@Body body: GenerarDocsRequest): Call<GetGenerarDocsResponse>

}
