/*
 * Takes no parameters of its own. Invoking it calls the repository's getPromotionStatus and
 * returns a nullable Result, so callers must treat null as a distinct outcome.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPromotionStatusEasyPromosResponse

class GetPromotionStatusUseCase(
        private val repository: Repository
) {
    suspend operator fun invoke(): Result<GetPromotionStatusEasyPromosResponse>? =
            repository.getPromotionStatus()
}
