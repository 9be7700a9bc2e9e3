/*
 * Defines the contract for loan operations, fetching the loans list and confirming a loan, both
 * authenticated with tokenPlus and both wrapped in Result.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveConfirmLoanRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostConfirmLoanResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPrestamosResponse

interface LoansDataSource {
	suspend fun getPrestamos(
		tokenPlus: String
	): Result<GetPrestamosResponse>

	/**
	 * Sends the SaveConfirmLoanRequest body along with tokenPlus.
	 */
	suspend fun saveConfirmLoan(
		tokenPlus: String,
		body: SaveConfirmLoanRequest
	): Result<GetPostConfirmLoanResponse>

}
