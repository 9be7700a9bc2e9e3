/*
 * Failure case of CouponProductWrapper that carries an exception, which may be null.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

data class CouponProductError(
    val exception: Exception?
) : CouponProductWrapper()
