/*
 * Sealed root of the coupon product result cases, so a when over its subclasses needs no else
 * branch.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

sealed class CouponProductWrapper
