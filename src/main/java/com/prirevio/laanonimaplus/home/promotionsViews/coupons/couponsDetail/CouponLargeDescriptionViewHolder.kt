/*
 * RecyclerView row holder that keeps the row's binding, so an adapter reaches its views through
 * binding instead of findViewById.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponsDetail

import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.databinding.CuponLargeDescriptionViewHolderBinding

class CouponLargeDescriptionViewHolder(val binding: CuponLargeDescriptionViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
