/*
 * Looks up the detail of one order by ticket number, passing tokenPlus and ticketNumber straight
 * to the repository's getOrderDetail and returning its Result without mapping.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeOrderDetailResponse

class GetOrderDetailUseCase(
        private val repository: Repository,
        private val tokenPlus: String,
        private val ticketNumber: String
) {
    suspend operator fun invoke(): Result<EtradeOrderDetailResponse> =
            repository.getOrderDetail(tokenPlus, ticketNumber)
}
