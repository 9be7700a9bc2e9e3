/*
 * Stateless singleton case of CouponProductWrapper, so every empty result is the same instance.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

object CouponProductEmpty : CouponProductWrapper()
