package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.R

/**
 * Placeholder rows shown while loading. They bind no data.
 */
class CouponDetailProductsShimmerAdapter : RecyclerView.Adapter<CouponDetailProductsShimmerAdapter.ShimmerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_coupon_product_viewholder_loading, parent, false)
        return ShimmerViewHolder(view)
    }

    /**
     * Always four rows, whatever the size of the real list.
     */
    override fun getItemCount(): Int = 4 // Número de elementos del shimmer

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
        // No se necesita hacer nada aquí porque es solo un efecto de carga
    }

    class ShimmerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
