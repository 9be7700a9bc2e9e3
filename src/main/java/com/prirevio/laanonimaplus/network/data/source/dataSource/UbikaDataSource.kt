package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.ubika.network.models.ActivateCoupons
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.CheckVersion
import com.prirevio.ubika.network.models.HaveCoupons
import com.prirevio.ubika.network.models.UserLastTimeBody

/**
 * Interfaz para comunicación con la API Ubika
 */
interface UbikaDataSource {

    /**
     * The payload type is a star projection, so callers get no typed data back from activation or
     * userLastTime.
     */
    suspend fun activateUser(programId: String, token: String): Result<BaseResponse<*>>
    suspend fun userLastTime(body: UserLastTimeBody): Result<BaseResponse<*>>
    suspend fun activateCoupons(activateCouponsBody: ActivateCouponsWithLocalityBody): Result<ActivateCoupons>
    suspend fun haveCoupons(programId: Long, userId: Long, cvs: String): Result<HaveCoupons>
    /**
     * Returns no Result, so callers get neither a value nor a failure signal from this call.
     */
    suspend fun getCvs()
    suspend fun checkVersion(): Result<CheckVersion>

}
