/*
 * Shows the lines of a long coupon description, collapsed to the first line until expanded.
 * getItemCount depends on isExpanded, so every change goes through expand, which redraws the whole
 * list. Each bind bolds runs of six or more digits in its line.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponsDetail

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.databinding.CuponLargeDescriptionViewHolderBinding
import java.util.regex.Pattern

class CouponLargeDescriptionAdapter(private val textItems: List<String>) : RecyclerView.Adapter<CouponLargeDescriptionViewHolder>() {

    /**
     * Starts collapsed, so only the first line is shown.
     */
    private var isExpanded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponLargeDescriptionViewHolder {
        return CouponLargeDescriptionViewHolder(CuponLargeDescriptionViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CouponLargeDescriptionViewHolder, position: Int) {
        val text = textItems[position]

        val spannableString = SpannableString(text)

        val digitPattern = "\\d{6,}"
        val pattern = Pattern.compile(digitPattern)
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.binding.textView.text = spannableString
        // The first line gets no separator above it. Both branches set visibility because holders
        // are recycled.
        if (position == 0){
            holder.binding.viewSeparator.visibility = View.GONE
        } else {
            holder.binding.viewSeparator.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        // When collapsed the count is 1 whatever the list size. The screen only builds this
        // adapter from a non-empty list.
        return if (isExpanded) textItems.size else 1
    }

    /**
     * Redraws every row, since the count jumps between 1 and the full size.
     */
    fun expand(expand: Boolean) {
        isExpanded = expand
        notifyDataSetChanged()
    }

    fun isExpanded(): Boolean {
        return isExpanded
    }
}
