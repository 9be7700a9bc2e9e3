/*
 * Holds one simulation request and, on each invoke, hands it to the repository's getSimulaciones,
 * returning the Result untouched; the body is fixed, so repeated calls resend it.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetSimulacionesResponse

class GetSimulacionesUseCase(private val repository: Repository, val body: GetSimulacionRequest) {

    suspend operator fun invoke(): Result<GetSimulacionesResponse> =
        repository.getSimulaciones(body)

}
