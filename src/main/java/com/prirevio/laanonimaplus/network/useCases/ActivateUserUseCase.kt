/*
 * Wraps a single repository call so callers can invoke the use case like a function; programId and
 * token are fixed at construction and passed unchanged to activateUser.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.ubika.network.models.BaseResponse

class ActivateUserUseCase(
    private val repository: Repository,
    private val programId: String,
    private val token: String
) {
    suspend operator fun invoke(): Result<BaseResponse<*>> {
        return repository.activateUser(programId, token)
    }
}
