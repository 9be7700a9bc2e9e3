package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketDetailResponse

class GetTicketDetailUseCase(
    private val repository: Repository,
    private val token: String,
    private val ticketNumber: String
) {

    /**
     * token goes first and ticketNumber second. Both are Strings, so swapping them still compiles.
     */
    suspend operator fun invoke(): Result<EtradeTicketDetailResponse> =
        repository.getTicketDetail(token, ticketNumber)
}
