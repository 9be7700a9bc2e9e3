/*
 * Fills one ticket row with its date and total, formatted with the shared patterns, and passes
 * taps to the adapter's action manager.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

import androidx.recyclerview.widget.RecyclerView

import com.prirevio.laanonimaplus.databinding.TicketItemViewBinding
import com.prirevio.laanonimaplus.utils.formatDecimal
import com.prirevio.laanonimaplus.utils.formatToCustomDate
import com.prirevio.laanonimaplus.utils.logFirebaseEvent

class TicketViewHolder(private val binding: TicketItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ticketItem: TicketItem, manager: TicketsAdapter.TicketsActionManager) {
        binding.apply {
            with(ticketItem.ticket) {
                dateTextView.text =
                    date?.let { it.formatToCustomDate(outputFormatDate) }
                totalAmountTextView.text =
                    "$ ${totalAmount?.let { it.formatDecimal(currencyFormat) }}"
            }
            // The listener is replaced on every bind, so a recycled row reports the ticket it
            // currently shows, after logging the click event.
            root.setOnClickListener {
                it.context.logFirebaseEvent("click_ticket_item")
                manager.onTicketClick(ticketItem)

            }
        }

    }

}
