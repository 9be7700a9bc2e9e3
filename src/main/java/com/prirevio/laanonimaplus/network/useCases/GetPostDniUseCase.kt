/*
 * Sends a DniGenericRequest to the repository's getPostDni when invoked. Because request is a
 * public var, a caller can swap in a new request between invocations, and the next call sends it.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostDniResponse

class GetPostDniUseCase(
        private var repository: Repository,
        var request: DniGenericRequest
) {
     suspend operator fun invoke(): Result<GetPostDniResponse> {
        return repository.getPostDni(request)
    }
}
