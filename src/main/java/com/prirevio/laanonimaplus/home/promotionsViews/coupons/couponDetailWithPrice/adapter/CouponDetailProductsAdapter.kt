/*
 * Shows a coupon's products in a list and narrows them by a text search. The adapter keeps the
 * full list and a filtered view. Each call to filter rebuilds that view from the full list, so a
 * shorter query can bring back rows a longer one hid. Every row is bound with the same discount
 * and amount given once at construction.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.databinding.ItemCouponProductViewholderBinding
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.viewHolder.ProductItemViewHolder
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct

class CouponDetailProductsAdapter(
    private val productList: List<CouponProduct>,
    private val discount: Double,
    private val productAmount: Int,
) : RecyclerView.Adapter<ProductItemViewHolder>() {

    /**
     * Starts as a copy of every product, so the whole list shows before any search.
     */
    private var filteredList = productList.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
        val binding = ItemCouponProductViewholderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ProductItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        if (position < filteredList.size) {
            val product = filteredList[position]
            holder.bind(product, discount, productAmount)
        }
    }

    override fun getItemCount(): Int = filteredList.size

    // Método de búsqueda por descripción o EAN
    fun filter(query: String) {
        filteredList =
            if (query.isEmpty()) {
                productList
            } else {
                // The search runs on EAN and description joined by a space, ignoring case, and a
                // null field counts as empty. For example, the query "7790" matches a product with
                // EAN 7790001 even if it has no description.
                productList.filter { product ->
                    val ean = product.eanCode ?: ""
                    val description = product.description ?: ""
                    "$ean $description".contains(query, ignoreCase = true)
                }
            }
        notifyDataSetChanged()
    }
}
