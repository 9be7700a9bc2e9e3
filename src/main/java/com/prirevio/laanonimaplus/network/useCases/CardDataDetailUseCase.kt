/*
 * Captures a user id and card suffix at construction. When invoked as a function, it suspends on
 * the repository's getCardResumeInfo call and returns that Result with its generic HTTP wrapper
 * untouched.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardResumeInfoResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.HttpGenericResponse

class CardDataDetailUseCase(
    private val repository: Repository,
    private val userId: String,
    private val cardSuffix: String
) {
    suspend operator fun invoke(): Result<HttpGenericResponse<GetCardResumeInfoResponse>> {
        return repository.getCardResumeInfo(userId, cardSuffix)
    }
}
