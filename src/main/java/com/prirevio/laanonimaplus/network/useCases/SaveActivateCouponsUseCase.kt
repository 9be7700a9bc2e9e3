/*
 * Sends the coupon activation body given at construction to the repository and returns its Result
 * of ActivateCoupons as is; each invoke repeats the same request.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.ubika.network.models.ActivateCoupons
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody

class SaveActivateCouponsUseCase(private var repository: Repository, val activateCouponsBody: ActivateCouponsWithLocalityBody) {
    suspend operator fun invoke(): Result<ActivateCoupons> =
            repository.activateCoupons(activateCouponsBody)
}
