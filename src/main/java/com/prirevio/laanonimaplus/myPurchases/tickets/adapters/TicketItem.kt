/*
 * Wraps one Ticket so it can sit in the mixed list.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

import com.prirevio.laanonimaplus.network.data.source.model.bo.Ticket

data class TicketItem(val ticket: Ticket) : BaseTicketItem()
