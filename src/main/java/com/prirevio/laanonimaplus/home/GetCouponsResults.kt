/*
 * Outcomes of a coupon request: a sorted coupon list, no coupons, an empty filter result, or the
 * service in maintenance.
 */
package com.prirevio.laanonimaplus.home

import com.prirevio.ubika.network.models.Coupon

sealed class GetCouponsResults {
    data class CouponsContent(val coupons: ArrayList<Coupon>) : GetCouponsResults()
    object EmptyCouponsContent : GetCouponsResults()
    object EmptyFiltersCoupons : GetCouponsResults()
    object MaintenanceCoupons : GetCouponsResults()
}
