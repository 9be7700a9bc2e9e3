/*
 * Orders coupons by which tags appear as whole words in their promotions' cvs text. A shared regex
 * helper tests the tag "20", the caller's locality tag and the EXCLUSIVE_FOR_YOU, LAOL and FOOD
 * constants. The first matching branch of the when gives a number from 0 to 23.
 */
package com.prirevio.laanonimaplus.utils

import com.prirevio.ubika.network.models.Coupon
import java.util.regex.Pattern

// Ranks a coupon by the combination of tags found in its promotions' cvs, from 0 to 23.
fun priority(coupon: Coupon, localityCvs: String): Int = when {
    // The branches form four groups of six: 0–5 need "20" and locality, 6–11 need "20" without
    // locality, 12–17 need locality without "20", and 18–23 have neither. Within each group the
    // order is EXCLUSIVE_FOR_YOU with LAOL, then EXCLUSIVE_FOR_YOU with FOOD, then
    // EXCLUSIVE_FOR_YOU alone, then LAOL, then FOOD, then none.
    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.LAOL.value)
    -> 0
    // A coupon carrying EXCLUSIVE_FOR_YOU, LAOL and FOOD along with "20" and locality gets 0 from
    // the branch above, never 1, because only the first true branch counts.
    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.FOOD.value)
    -> 1
    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value)
    -> 2

    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.LAOL.value)
    -> 3

    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.FOOD.value)
    -> 4
    // Example: a cvs holding "20" and the locality tag but none of the three constants fails
    // branches 0–4 and gets 5.
    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(localityCvs)
    -> 5
    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.LAOL.value)
    -> 6
    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.FOOD.value)
    -> 7
    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value)
    -> 8

    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.LAOL.value)
    -> 9

    coupon.promotions.cvs.matchesPattern("20") &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.FOOD.value)
    -> 10
    coupon.promotions.cvs.matchesPattern("20")
    -> 11
    coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.LAOL.value)
    -> 12
    coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.FOOD.value)
    -> 13
    coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value)
    -> 14

    coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.LAOL.value)
    -> 15

    coupon.promotions.cvs.matchesPattern(localityCvs) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.FOOD.value)
    -> 16

    coupon.promotions.cvs.matchesPattern(localityCvs)
    -> 17
    coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.LAOL.value)
    -> 18

    coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value) &&
            coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.FOOD.value)
    -> 19

    coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value)
    -> 20
    // LAOL is tested before FOOD, so a coupon with both of these tags and nothing else gets 21.
    coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.LAOL.value)
    -> 21
    coupon.promotions.cvs.matchesPattern(Constants.ID_COUPONS.FOOD.value)
    -> 22
    else -> 23
}

// Whole-word search of the pattern; a null string never matches.
private fun String?.matchesPattern(pattern: String): Boolean {
    // Word boundaries keep "20" from matching inside "120" or "200". A null cvs fails every test,
    // so its coupon gets 23. A new Pattern is compiled on every call.
    return if (this != null) Pattern.compile("\\b$pattern\\b").matcher(this).find() else false
}
