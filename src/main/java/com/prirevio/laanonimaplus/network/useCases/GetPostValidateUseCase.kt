/*
 * Although it shares the DniGenericRequest shape, invoking this use case calls the repository's
 * getPostScoring and returns a GetPostScoringResponse Result for the request held at call time.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostScoringResponse

class GetPostValidateUseCase(
        private var repository: Repository,
        var request: DniGenericRequest
) {
     suspend operator fun invoke(): Result<GetPostScoringResponse> {
        return repository.getPostScoring(request)
    }
}
