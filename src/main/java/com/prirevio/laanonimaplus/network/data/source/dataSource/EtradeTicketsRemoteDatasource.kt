/*
 * Wraps five callback-based Retrofit calls to the e-trade tickets and orders API as suspend
 * functions that return Result. Each method enqueues its call on the shared loader, suspends
 * through suspendCoroutine, and resumes exactly once, from either onResponse or onFailure. A
 * response counts as a success only when it has a body whose error field equals NO_ERROR_CODE.
 * Every other outcome, including network failures, becomes Result.Error(null), so callers cannot
 * tell the causes apart.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeOrderDetailResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradePendingOrderResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketDetailResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketListResponse
import com.prirevio.laanonimaplus.network.data.source.remote.EtradeTicketsAPI
import com.prirevio.laanonimaplus.network.data.source.remote.EtradeTicketsHelper

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EtradeTicketsRemoteDatasource : EtradeTicketsDatasource {

	/**
	 * Obtained once when the data source is constructed and used by every method; the class holds
	 * no other state.
	 */
	private val loader: EtradeTicketsAPI = EtradeTicketsHelper.getInstance()

	override suspend fun getTicketsList(token: String, dni: String): Result<EtradeTicketListResponse> {
		// suspendCoroutine does not react to cancellation, so a cancelled caller stays suspended
		// until Retrofit invokes one of the callbacks, and the enqueued request is not cancelled
		// along with it.
		return suspendCoroutine { continuation ->
			loader.getTicketsList(token, dni).enqueue(object : Callback<EtradeTicketListResponse>{
				override fun onResponse(call: Call<EtradeTicketListResponse>, response: Response<EtradeTicketListResponse>) {
					// The HTTP status is not tested here, but Retrofit leaves body() null for
					// non-2xx responses, so those still reach the error branch. A body whose error
					// is anything but "0", such as "1", also resolves to Result.Error.
					if (response.body()!=null && response.body()?.error == NO_ERROR_CODE) {
						// The non-null assertion relies on the null check on the previous line.
						continuation.resume(Result.Success(response.body()!!))
					} else {
						continuation.resume(Result.Error(null))
					}
				}

				override fun onFailure(call: Call<EtradeTicketListResponse>, t: Throwable) {
					// The Throwable is dropped, so timeouts, connection errors and parsing
					// failures all map to the same Result.Error(null) as a server-side error code.
					continuation.resume(Result.Error(null))
				}
			})
		}
	}

	/**
	 * Follows the same flow as getTicketsList, keyed by ticket instead of dni.
	 */
	override suspend fun getTicketDetail(token: String, ticket: String): Result<EtradeTicketDetailResponse> {
		return suspendCoroutine { continuation ->
			loader.getTicketDetail(token, ticket).enqueue(object : Callback<EtradeTicketDetailResponse>{
				override fun onResponse(call: Call<EtradeTicketDetailResponse>, response: Response<EtradeTicketDetailResponse>) {
					if (response.body()!=null && response.body()?.error == NO_ERROR_CODE) {
						continuation.resume(Result.Success(response.body()!!))
					} else {
						continuation.resume(Result.Error(null))
					}
				}

				override fun onFailure(call: Call<EtradeTicketDetailResponse>, t: Throwable) {
					continuation.resume(Result.Error(null))
				}
			})
		}
	}

	/**
	 * This is a paged request; pageSize and pageNumber pass to the API unchanged, with no range
	 * check here.
	 */
	override suspend fun getPendingOrders(
		token: String,
		pageSize: Int,
		pageNumber: Int,
	): Result<EtradePendingOrderResponse> {
		return suspendCoroutine { continuation ->
			loader.getPendingOrders(token, pageSize, pageNumber).enqueue(object : Callback<EtradePendingOrderResponse>{
				override fun onResponse(
					call: Call<EtradePendingOrderResponse>,
					response: Response<EtradePendingOrderResponse>,
				) {
					// Unlike the two ticket methods, this checks the HTTP status explicitly, so a
					// non-2xx response short-circuits before body() is read.
					if (response.isSuccessful && response.body()!=null && response.body()?.error == NO_ERROR_CODE) {
						continuation.resume(Result.Success(response.body()!!))
					} else {
						continuation.resume(Result.Error(null))
					}
				}

				override fun onFailure(call: Call<EtradePendingOrderResponse>, t: Throwable) {
					continuation.resume(Result.Error(null))
				}

			})
		}
	}

	/**
	 * Shares EtradePendingOrderResponse with getPendingOrders, so both lists parse into the same
	 * model and only the API call differs.
	 */
	override suspend fun getHistoryOrders(
		token: String,
		pageSize: Int,
		pageNumber: Int,
	): Result<EtradePendingOrderResponse> {
		return suspendCoroutine { continuation ->
			loader.getHistoryOrders(token, pageSize, pageNumber).enqueue(object : Callback<EtradePendingOrderResponse>{
				override fun onResponse(
					call: Call<EtradePendingOrderResponse>,
					response: Response<EtradePendingOrderResponse>,
				) {
					if (response.isSuccessful && response.body()!=null && response.body()?.error == NO_ERROR_CODE) {
						continuation.resume(Result.Success(response.body()!!))
					} else {
						continuation.resume(Result.Error(null))
					}
				}

				override fun onFailure(call: Call<EtradePendingOrderResponse>, t: Throwable) {
					continuation.resume(Result.Error(null))
				}

			})
		}
	}

	/**
	 * Uses the same success rule as the order lists: a 2xx status, a non-null body, and error
	 * equal to NO_ERROR_CODE.
	 */
	override suspend fun getOrderDetail(token: String, orderId: String): Result<EtradeOrderDetailResponse> {
		return suspendCoroutine { continuation ->
			loader.getOrderDetail(token, orderId).enqueue(object : Callback<EtradeOrderDetailResponse>{
				override fun onResponse(
					call: Call<EtradeOrderDetailResponse>,
					response: Response<EtradeOrderDetailResponse>,
				) {
					if (response.isSuccessful && response.body()!=null && response.body()?.error == NO_ERROR_CODE) {
						continuation.resume(Result.Success(response.body()!!))
					} else {
						continuation.resume(Result.Error(null))
					}
				}

				override fun onFailure(call: Call<EtradeOrderDetailResponse>, t: Throwable) {
					continuation.resume(Result.Error(null))
				}

			})
		}
	}
}

/**
 * The body's error field is compared with == against this string, so the server must send exactly
 * this value for a call to succeed.
 */
private const val NO_ERROR_CODE = "0"
