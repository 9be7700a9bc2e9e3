/*
 * Chooses whether CouponsAdapter adds a footer row (HOME) or not (COUPONS).
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons

enum class CouponsScreensAdapter {
    HOME, COUPONS
}
