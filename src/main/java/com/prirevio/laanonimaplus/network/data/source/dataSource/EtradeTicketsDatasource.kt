/*
 * Declares the order and ticket queries, each of which suspends, takes a token and returns a
 * Result. Pending and history orders are paged by pageSize and pageNumber and share
 * EtradePendingOrderResponse. Order detail is looked up by orderId, the ticket list by dni, and
 * ticket detail by ticket.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeOrderDetailResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradePendingOrderResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketDetailResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketListResponse

interface EtradeTicketsDatasource {
    suspend fun getPendingOrders(token: String, pageSize: Int, pageNumber: Int): Result<EtradePendingOrderResponse>
    suspend fun getHistoryOrders(token: String, pageSize: Int, pageNumber: Int): Result<EtradePendingOrderResponse>
    suspend fun getOrderDetail(token: String, orderId: String): Result<EtradeOrderDetailResponse>
    suspend fun getTicketsList(token: String, dni: String): Result<EtradeTicketListResponse>
    suspend fun getTicketDetail(token: String, ticket: String): Result<EtradeTicketDetailResponse>
}
