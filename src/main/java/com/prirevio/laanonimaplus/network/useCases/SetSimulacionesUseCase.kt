/*
 * Saves a simulation through the repository's setSimulaciones and returns the same response type
 * as the simulation query; the body is fixed at construction, so each invoke resends it.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SetSimulacionesRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetSimulacionesResponse

class SetSimulacionesUseCase(private val repository: Repository, val body: SetSimulacionesRequest) {

    suspend operator fun invoke(): Result<GetSimulacionesResponse> =
            repository.setSimulaciones(body)

}
