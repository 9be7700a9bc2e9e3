/*
 * Date and number patterns that TicketViewHolder uses to format ticket rows.
 */
@file:JvmName("TicketsAdapterKt")

package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

internal const val outputFormatDate = "dd/MM/yy"
internal const val currencyFormat = "##,###.00"
