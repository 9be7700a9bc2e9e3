/*
 * Turns a fixed list of title, ticket and divider items into RecyclerView rows. getItemViewType
 * maps each item's kind to a layout id, onCreateViewHolder inflates the matching holder for that
 * id, and onBindViewHolder casts the item at that position to fill the holder. The list is only
 * read here, and ticket taps leave through TicketsActionManager.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.TicketItemDividerBinding
import com.prirevio.laanonimaplus.databinding.TicketItemTitleBinding
import com.prirevio.laanonimaplus.databinding.TicketItemViewBinding

class TicketsAdapter(private val itemList: List<BaseTicketItem>, private val manager: TicketsActionManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Layout resource ids double as view type codes, so only the three ids returned by
        // getItemViewType reach this when.
        return when (viewType) {
            R.layout.ticket_item_title -> {
                val binding = TicketItemTitleBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding)
            }
            R.layout.ticket_item_view -> {
                val binding = TicketItemViewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                TicketViewHolder(binding)
            }
            R.layout.ticket_item_divider -> {
                val binding = TicketItemDividerBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                DividerViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Dividers fall through both checks because they have nothing to bind; each cast relies on
     * getItemViewType having chosen the holder from the same item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.bind(itemList[position] as TitleItem)
        } else if (holder is TicketViewHolder) {
            holder.bind(itemList[position] as TicketItem, manager)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because BaseTicketItem is sealed; a new subclass makes this
        // when fail to compile until it is given a layout.
        return when (itemList[position]) {
            is TitleItem -> R.layout.ticket_item_title
            is TicketItem -> R.layout.ticket_item_view
            is DividerItem -> R.layout.ticket_item_divider
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    interface TicketsActionManager {
        fun onTicketClick(ticket: TicketItem)
    }
}
