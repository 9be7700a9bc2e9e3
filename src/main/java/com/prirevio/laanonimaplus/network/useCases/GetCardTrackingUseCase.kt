/*
 * Invoking the use case suspends on the repository's card-tracking lookup for the dni given at
 * construction and returns that Result unchanged.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardTrackingResponse

class GetCardTrackingUseCase(
    private val repository: Repository,
    val dni: String
) {
    suspend operator fun invoke(): Result<GetCardTrackingResponse> =
        repository.getCardTracking(dni)
}
