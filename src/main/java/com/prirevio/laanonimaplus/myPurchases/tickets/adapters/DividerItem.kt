/*
 * Row marker that carries no data and renders as a divider.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

class DividerItem : BaseTicketItem()
