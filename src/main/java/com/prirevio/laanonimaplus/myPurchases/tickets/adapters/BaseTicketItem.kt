/*
 * Sealed root of the three row kinds the tickets list shows.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

sealed class BaseTicketItem {
}
