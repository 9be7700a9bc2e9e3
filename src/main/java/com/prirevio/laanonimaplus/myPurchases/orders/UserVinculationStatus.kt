/*
 * Declares four named status constants, with no fields or behavior attached.
 */
package com.prirevio.laanonimaplus.myPurchases.orders

enum class UserVinculationStatus {
    NO_VINCULATED,
    VINCULATED_NO_ORDERS,
    VICULATED_WITH_ORDERS,
    ERROR_ORDER_SERVICE
}
