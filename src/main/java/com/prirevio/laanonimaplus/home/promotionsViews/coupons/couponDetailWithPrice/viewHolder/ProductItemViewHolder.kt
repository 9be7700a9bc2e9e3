/*
 * Fills one product row with a label of EAN and description, the regular and discounted prices, an
 * image and a quantity text. Both prices use the same test: a price that parses as a number and a
 * nonzero discount. So the row shows either two amounts or two " - " placeholders.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.viewHolder

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ItemCouponProductViewholderBinding
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct
import com.prirevio.laanonimaplus.utils.formatDecimal

class ProductItemViewHolder(private val binding: ItemCouponProductViewholderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(product: CouponProduct, discount: Double, productAmount: Int) {
        // A null EAN becomes an empty string, so the label then starts with a space.
        binding.productDescription.text = "${product.eanCode ?: ""} ${product.description}"

        val price = product.currentPrice
        // The struck-through price shows only when the price parses as a number and the discount
        // is nonzero. Otherwise " - " is shown and the strike-through flag is cleared, since a
        // recycled holder keeps its previous paint flags.
        binding.productPrice.text = if (!price.isNullOrEmpty() && price.toDoubleOrNull() != null && discount != 0.0) {
            binding.productPrice.paintFlags = binding.productPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            "$ ${price.formatDecimal()}"
        } else{
            binding.productPrice.paintFlags = binding.productPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            " - "
        }

        // Loads the first photo when the list has one. Otherwise, or when loading fails, the
        // default product image is shown.
        Glide.with(binding.productImage.context)
            .load(if (!(product.photos.isNullOrEmpty())) product.photos.first() else R.drawable.coupon_product_item_default_image)
            .error(R.drawable.coupon_product_item_default_image)
            .into(binding.productImage)

        // getQuantityString picks the plural form from productAmount and also inserts it as the
        // format argument. For 1 it uses the singular form, for 3 the plural.
        binding.productAmount.text = binding.root.context.resources.getQuantityString(
            R.plurals.product_amout_to_buy,
            productAmount,
            productAmount
        )
        // The discount is a percentage off the price. A price of "200" with a discount of 15 gives
        // 200 × 85 / 100 = 170. The fallback to 0.0 is never used, because the condition has
        // already checked that the price parses.
        binding.productPriceDiscount.text = if (!price.isNullOrEmpty() && price.toDoubleOrNull() != null && discount != 0.0) {
            "$ ${((price.toDoubleOrNull() ?: 0.0) * (100.0 - discount) / 100.0).formatDecimal()}"
        } else {
            " - "
        }
    }
}
