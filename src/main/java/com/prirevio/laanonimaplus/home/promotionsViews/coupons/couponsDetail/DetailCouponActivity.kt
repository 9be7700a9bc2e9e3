package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponsDetail

/**
 * Intent extra key for the coupon information.
 */
const val COUPON_INFORMATION_EXTRA = "COUPON_INFORMATION_EXTRA"
private const val ROTATION_UP_VALUE = 360f
private const val ROTATION_DOWN_VALUE = 180f
