/*
 * Invoking suspends on the repository's getPrestamos for the tokenPlus given at construction and
 * returns its Result with no mapping or error handling of its own.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPrestamosResponse

class GetPrestmosUseCase(
        private val repository: Repository,
        private val tokenPlus: String
) {
    suspend operator fun invoke(): Result<GetPrestamosResponse> =
            repository.getPrestamos(tokenPlus)
}
