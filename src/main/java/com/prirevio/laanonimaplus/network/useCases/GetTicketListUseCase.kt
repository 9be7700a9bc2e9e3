package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketListResponse

class GetTicketListUseCase(
    private val repository: Repository,
    private val key: String,
    private val dni: String
) {
    /**
     * key comes before dni. Both are Strings, so a swapped order still compiles.
     */
    suspend operator fun invoke(): Result<EtradeTicketListResponse> =
        repository.getTicketsList(key, dni)
}
