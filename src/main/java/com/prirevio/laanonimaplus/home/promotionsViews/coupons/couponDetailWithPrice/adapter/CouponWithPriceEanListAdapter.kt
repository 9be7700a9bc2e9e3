/*
 * Lists plain text lines, bolds each run of six or more digits, and filters the lines by
 * substring. filter always starts from the full textItems, so narrowing and then clearing a query
 * shows every line again. The bold spans are rebuilt from the text on every bind, so a recycled
 * holder never keeps spans from another line.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.databinding.CuponLargeDescriptionViewHolderBinding
import java.util.regex.Pattern

class CouponWithPriceEanListAdapter(private val textItems: List<String>) : RecyclerView.Adapter<CouponWithPriceEanListViewHolder>() {
    /**
     * Points at the same list as textItems until the first non-empty query replaces it with a
     * filtered copy.
     */
    private var filteredList = textItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponWithPriceEanListViewHolder {
        return CouponWithPriceEanListViewHolder(CuponLargeDescriptionViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CouponWithPriceEanListViewHolder, position: Int) {
        if (position < filteredList.size) {
            val text = filteredList[position]
            val spannableString = SpannableString(text)
            // Each whole run of six or more digits is bolded. In "EAN 7791234567890" the 13-digit
            // run is bold, while a number like "500" stays plain.
            val digitPattern = "\\d{6,}"
            val pattern = Pattern.compile(digitPattern)
            val matcher = pattern.matcher(text)

            while (matcher.find()) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            holder.binding.textView.text = spannableString
            holder.binding.textView.gravity = Gravity.CENTER
            // The first visible row has no separator, and after filtering that is the first line
            // that matched. Both branches set visibility because holders are reused for other
            // positions.
            if (position == 0){
                holder.binding.viewSeparator.visibility = View.GONE
            } else {
                holder.binding.viewSeparator.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = filteredList.size

    // Método de búsqueda por código EAN
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            textItems // Si el query está vacío, mostrar toda la lista
        } else {
            textItems.filter { text -> text.contains(query, ignoreCase = true) }
        }
        notifyDataSetChanged()
    }
}
