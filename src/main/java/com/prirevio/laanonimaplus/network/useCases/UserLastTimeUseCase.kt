/*
 * Sends the UserLastTimeBody given at construction to the repository and returns its Result, whose
 * BaseResponse payload type is left open by the star projection.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.UserLastTimeBody

class UserLastTimeUseCase(private val repository: Repository, private val body: UserLastTimeBody) {

    suspend operator fun invoke(): Result<BaseResponse<*>> =
        repository.userLastTime(body)

}
