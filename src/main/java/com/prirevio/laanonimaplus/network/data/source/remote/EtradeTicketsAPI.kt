/*
 * Declares the Retrofit order and ticket endpoints that EtradeTicketsHelper binds to a base URL,
 * with each relative path appended under it. Order calls carry the caller's value in a TokenPlus
 * header, while ticket calls use a Token header. Every method returns an unexecuted Call that the
 * caller must enqueue or execute.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeOrderDetailResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradePendingOrderResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketDetailResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketListResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface EtradeTicketsAPI {

	/**
	 * History and pending lists share EtradePendingOrderResponse and the same paging queries, so
	 * paginado=10 and pagina=2 produce "pedidos/listar/historico?paginado=10&pagina=2".
	 */
	@GET("pedidos/listar/historico")
	fun getHistoryOrders(
		@Header("TokenPlus") tokenPlus: String,
		@Query("paginado") paginado: Int,
		@Query("pagina") pagina: Int,
	): Call<EtradePendingOrderResponse>

	@GET("pedidos/detallar")
	fun getOrderDetail(
		@Header("TokenPlus") tokenPlus: String,
		@Query("pedido") pedido: String,
	): Call<EtradeOrderDetailResponse>

	@GET("pedidos/listar/pendientes")
	fun getPendingOrders(
		@Header("TokenPlus") tokenPlus: String,
		@Query("paginado") paginado: Int,
		@Query("pagina") pagina: Int,
	): Call<EtradePendingOrderResponse>

	/**
	 * The ticket paths keep their trailing slash, so the query follows it, as in
	 * "tickets/detallar/?ticket=123".
	 */
	@GET("tickets/detallar/")
	fun getTicketDetail(
		@Header("Token") token: String,
		@Query("ticket") ticket: String
	): Call<EtradeTicketDetailResponse>

	@GET("tickets/listar/")
	fun getTicketsList(
		@Header("Token") token: String,
		@Query("dni") dni: String
	): Call<EtradeTicketListResponse>

}
