/*
 * Requests one page of history orders for an access token by forwarding pageSize and pageNumber to
 * the repository. With the defaults it asks for page 0 with a page size of 40.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradePendingOrderResponse

class GetHistoryOrdersUseCase(
        val repository: Repository,
        val accessToken: String,
        private val pageSize: Int = 40,
        private val pageNumber: Int = 0
) {
    suspend operator fun invoke(): Result<EtradePendingOrderResponse> =
            repository.getHistoryOrders(accessToken, pageSize, pageNumber)
}
