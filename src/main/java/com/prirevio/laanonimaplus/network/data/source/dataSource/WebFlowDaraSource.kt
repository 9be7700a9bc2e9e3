/*
 * Declares the remote calls of the web flow, covering score, simulations, client files and
 * document generation. Each is a suspend function that takes a request model and wraps its
 * response model in the repository's Result type.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetScoreRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetLegajoClienteRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetSimulacionesRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetGenerarDocsResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetScoreResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetSimulacionesResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.SaveLegajoClienteResponse

import retrofit2.http.Body

interface WebFlowDaraSource {
    suspend fun getScore(@Body body: GetScoreRequest): Result<GetScoreResponse>
    suspend fun getSimulaciones(body: GetSimulacionRequest): Result<GetSimulacionesResponse>
    /**
     * Returns the same response type as getSimulaciones.
     */
    suspend fun setSimulaciones(@Body body: SetSimulacionesRequest): Result<GetSimulacionesResponse>
    suspend fun setLegajosClientes(body: SetLegajoClienteRequest): Result<SaveLegajoClienteResponse>
    suspend fun getGenerarDocs(body: GenerarDocsRequest): Result<GetGenerarDocsResponse>
}
