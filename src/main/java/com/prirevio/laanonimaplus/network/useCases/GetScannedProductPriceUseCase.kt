/*
 * Asks the repository for prices of scanned products at one office, passing a configuration value
 * from preferences alongside, and returns the repository's Result unchanged.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager

class GetScannedProductPriceUseCase(
    private val repository: Repository,
    private val office: String,
    private val products: String ) {

    /**
     * Looked up at construction; the !! makes construction throw right there if getInstance()
     * returns null.
     */
    private val prefs: PreferencesManager = PreferencesManager.getInstance()!!

    /**
     * The configuration value is read on every call, so a change in preferences applies to the
     * next invoke.
     */
    suspend operator fun invoke(): Result<List<CouponProduct>> = repository.getScannerProductPrice(
            office,
            products,
            prefs.getConfig(Constants.CONFIGURATION.TICKET_EXTERNAL_KEY).toString())
}
