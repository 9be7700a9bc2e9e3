package com.prirevio.laanonimaplus.home.couponsFragment

/**
 * Route name used for navigation.
 */
private const val NAVIGATE_ROUTE = "home"

/**
 * Content states; each needs a distinct value.
 */
private const val COUPONS_CONTENT = 0
private const val COUPONS_CONTENT_EMPTY = 1
private const val COUPONS_CONTENT_FILTERED_EMPTY = 2
