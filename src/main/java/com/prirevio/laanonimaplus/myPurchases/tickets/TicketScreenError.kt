/*
 * Tells which ticket request failed: the detail call or the list call.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets

enum class TicketScreenError { ERROR_IN_CALL_TICKETS_DETAIL, ERROR_IN_CALL_TICKETS_LIST }
