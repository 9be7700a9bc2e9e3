/*
 * Success case of CouponProductWrapper that holds a non-null list of CouponProduct, which may be
 * empty.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

data class CouponProductSuccess(
    val products: List<CouponProduct>
) : CouponProductWrapper()
