/*
 * Binds a dni and card suffix to the repository's callCardLastResume and exposes it through
 * operator invoke, so a caller writes useCase() and gets the repository's Result back without any
 * mapping.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.CardLastResumeResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.HttpGenericResponse

class CardLastResumeUseCase(
        private var repository: Repository,
        private val dni: String,
        private var cardSuffix: String
) {
   suspend operator fun invoke(): Result<HttpGenericResponse<CardLastResumeResponse>> {
      return repository.callCardLastResume(dni, cardSuffix)
   }
}
