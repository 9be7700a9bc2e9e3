/*
 * Declares two product lookups by office, product string and token, and each lookup returns a
 * Result holding a list of CouponProduct.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct

interface EtradeProductsDataSource {
    suspend fun getCouponLaolInfoProducts(
        office: String,
        products: String,
        token: String,
    ): Result<List<CouponProduct>>
    suspend fun getScannedProductPrice(office: String, products: String, token: String): Result<List<CouponProduct>>
}
