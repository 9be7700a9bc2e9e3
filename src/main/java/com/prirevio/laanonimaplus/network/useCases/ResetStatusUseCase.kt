/*
 * Asks the repository to reset the status for the request and returns the same response type the
 * status query uses; request is a public var read at each invoke.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse

class ResetStatusUseCase(private var repository: Repository, var request: DniGenericRequest){

    suspend operator fun invoke(): Result<GetTlaStatusResponse> =
        repository.resetStatus(request)
}
