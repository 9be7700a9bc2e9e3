/*
 * Submits a client record request to the repository's setLegajosClientes and returns its Result as
 * is; request is a public var, so callers may replace it before the next invoke.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SetLegajoClienteRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.SaveLegajoClienteResponse

class SaveLegajoClienteUseCase(private var repository: Repository, var request: SetLegajoClienteRequest){
    suspend operator fun invoke(): Result<SaveLegajoClienteResponse> =
        repository.setLegajosClientes(request)
}
