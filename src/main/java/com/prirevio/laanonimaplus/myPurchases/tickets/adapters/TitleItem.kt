/*
 * Section heading row; TitleViewHolder shows its text underlined.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

data class TitleItem(val title: String) : BaseTicketItem()
