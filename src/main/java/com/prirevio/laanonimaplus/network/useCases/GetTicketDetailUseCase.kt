package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketDetailResponse

class GetTicketDetailUseCase(
    private val repository: Repository,
    private val key: String,
    private val ticketId: String
) {

    /**
     * key goes first and ticketId second. Both are Strings, so swapping them still compiles.
     */
    suspend operator fun invoke(): Result<EtradeTicketDetailResponse> =
        repository.getTicketDetail(key, ticketId)
}
