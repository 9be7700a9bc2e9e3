package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.EasyPromosBodyRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.EasyPromosTokenUserResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPromotionStatusEasyPromosResponse

/**
 * Both results allow null inside Result, so callers must handle a Success that carries no value.
 */
interface EasyPromosDataSource {
    suspend fun autoLoginEasyPromos(body: EasyPromosBodyRequest): Result<EasyPromosTokenUserResponse?>
    suspend fun getPromotionStatus(): Result<GetPromotionStatusEasyPromosResponse?>
}
