package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.ubika.network.models.HaveCoupons

/**
 * cvs is passed on unchanged. Both ids are Long, not String.
 */
class GetHaveCouponsUseCase(
    private val repository: Repository,
    val programId: Long,
    val userId: Long,
    val cvs: String
) {
    suspend operator fun invoke(): Result<HaveCoupons> =
        repository.haveCoupons(programId, userId, cvs)
}
