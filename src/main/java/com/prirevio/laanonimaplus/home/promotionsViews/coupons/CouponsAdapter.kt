/*
 * Shows a list of coupons in a RecyclerView in one of two modes, chosen by the screen value. In
 * HOME mode, getItemCount adds one slot after the coupons and getItemViewType marks that last slot
 * as the footer. onCreateViewHolder then builds a FooterViewHolder there, and onBindViewHolder
 * binds it with no data. Every other slot binds the coupon at the same index.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.ubika.network.models.Coupon

class CouponsAdapter(
    private val coupons: List<Coupon>,
    private val screen: CouponsScreensAdapter = CouponsScreensAdapter.COUPONS
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
         when (viewType) {
            VIEW_TYPE_ITEM -> ItemCouponViewHolder.create(parent)
            else -> FooterViewHolder.create(parent)
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemCouponViewHolder) {
            val coupon = coupons[position]
            holder.bind(coupon)
        } else if (holder is FooterViewHolder) {
            holder.setIsRecyclable(false)
            holder.bind()
        }
    }

    override fun getItemCount(): Int {
        // Both HOME branches give coupons.size + 1: for example, 3 coupons give 4 rows with the
        // footer at position 3, and an empty list gives just the footer.
        return if(screen == CouponsScreensAdapter.HOME){
            if (coupons.size == 0){
                1
            }else{
                coupons.size + 1
            }
        }else{
            coupons.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (screen == CouponsScreensAdapter.HOME){
            if(coupons.size == position){
                VIEW_TYPE_FOOTER
            }else{
                VIEW_TYPE_ITEM
            }
        } else{
            VIEW_TYPE_ITEM
        }

    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_FOOTER = 1
    }
}
