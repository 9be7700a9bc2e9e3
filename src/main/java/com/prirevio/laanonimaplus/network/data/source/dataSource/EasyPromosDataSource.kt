/*
 * Declares two suspend calls, each wrapping its response in Result: an automatic login that sends
 * an EasyPromosBodyRequest and yields a user token response, and an argument-free promotion status
 * lookup.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.EasyPromosBodyRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.EasyPromosTokenUserResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPromotionStatusEasyPromosResponse

interface EasyPromosDataSource {
    suspend fun autoLoginEasyPromos(body: EasyPromosBodyRequest): Result<EasyPromosTokenUserResponse>
    suspend fun getPromotionStatus(): Result<GetPromotionStatusEasyPromosResponse>
}
