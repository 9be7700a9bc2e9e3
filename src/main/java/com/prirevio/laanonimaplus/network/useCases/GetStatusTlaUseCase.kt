/*
 * Queries the onboarding status for the request given; since request is a public var, a caller may
 * swap it between calls and invoke uses whatever is current.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse

class GetStatusTlaUseCase(private var repository: Repository, var request: DniGenericRequest){

    suspend operator fun invoke(): Result<GetTlaStatusResponse> =
        repository.getStatusOnboarding(request)
}
