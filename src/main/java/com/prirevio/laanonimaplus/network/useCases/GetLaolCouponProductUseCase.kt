/*
 * Fetches coupon product details for an office and a product list. On each invocation it also
 * sends a ticket external key read from the preferences singleton.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager

class GetLaolCouponProductUseCase(
    private val repository: Repository,
    private val office: String,
    private val products: String
) {
    /**
     * The non-null assertion makes construction throw if PreferencesManager.getInstance() returns
     * null, so the preferences singleton must exist before this use case is created.
     */
    private val prefs: PreferencesManager = PreferencesManager.getInstance()!!

    suspend operator fun invoke(): Result<List<CouponProduct>> =
        repository.getCouponLaolInfoProducts(
            office,
            products,
            prefs.getConfig(Constants.CONFIGURATION.TICKET_EXTERNAL_KEY).toString())
}
