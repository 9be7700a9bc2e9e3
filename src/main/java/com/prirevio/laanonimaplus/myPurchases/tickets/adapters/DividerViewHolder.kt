/*
 * Holds an inflated divider row; nothing is bound to it, so the adapter skips it.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

import androidx.recyclerview.widget.RecyclerView

import com.prirevio.laanonimaplus.databinding.TicketItemDividerBinding

class DividerViewHolder(binding: TicketItemDividerBinding) : RecyclerView.ViewHolder(binding.root)
