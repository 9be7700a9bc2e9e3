/*
 * Shows a section title with its first letter capitalized and the whole text underlined.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets.adapters

import android.text.SpannableString
import android.text.style.UnderlineSpan

import androidx.recyclerview.widget.RecyclerView

import com.prirevio.laanonimaplus.databinding.TicketItemTitleBinding
import com.prirevio.laanonimaplus.utils.capitalizeFirstLetter

class TitleViewHolder(private val binding: TicketItemTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(titleItem: TitleItem) {
        val content = SpannableString(titleItem.title.capitalizeFirstLetter())
        // Spanning 0 to content.length underlines every character of the capitalized title.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.titleTextView.text = content
    }
}
