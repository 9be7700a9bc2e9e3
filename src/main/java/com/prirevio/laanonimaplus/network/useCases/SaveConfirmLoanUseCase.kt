/*
 * Confirms a loan by passing the token and request body, in that order, to the repository and
 * returning its Result unchanged; both are fixed at construction, so repeated calls resend them.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveConfirmLoanRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostConfirmLoanResponse

class SaveConfirmLoanUseCase(private val repository: Repository, private val tokenPlus: String, private val body: SaveConfirmLoanRequest) {
    suspend operator fun invoke(): Result<GetPostConfirmLoanResponse> =
        repository.saveConfirmLoan(tokenPlus, body)
}
