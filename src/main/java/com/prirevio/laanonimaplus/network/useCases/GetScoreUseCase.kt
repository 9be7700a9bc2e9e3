/*
 * Wraps one score request: invoke suspends while the repository handles the body given at
 * construction, then passes back its Result as is, so repeated calls resend the same body.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GetScoreRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetScoreResponse

class GetScoreUseCase(private val repository: Repository, val body: GetScoreRequest) {

    suspend operator fun invoke(): Result<GetScoreResponse> =
        repository.getScore(body)
}
