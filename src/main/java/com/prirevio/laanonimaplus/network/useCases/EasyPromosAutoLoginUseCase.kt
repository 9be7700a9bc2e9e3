/*
 * Forwards a prebuilt EasyPromosBodyRequest to the repository's auto-login call when invoked. The
 * declared return type is nullable, so callers must handle a null Result as well as success or
 * failure.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.EasyPromosBodyRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.EasyPromosTokenUserResponse

class EasyPromosAutoLoginUseCase(
    private val repository: Repository,
    val body: EasyPromosBodyRequest
) {
    suspend operator fun invoke(): Result<EasyPromosTokenUserResponse>? =
        repository.easyPromosAutoLogin(body)
}
