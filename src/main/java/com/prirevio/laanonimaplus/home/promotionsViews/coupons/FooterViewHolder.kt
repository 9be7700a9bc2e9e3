/*
 * Builds and binds the footer card shown after the coupons on the home list. bind first paints the
 * card pink, then turns it grey when the stored doHaveCoupons flag is false. It also attaches a
 * click handler that logs an analytics event and asks the hosting activity to change menu.
 * FooterViewHolder.create must be used to inflate the layout before bind is called.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FooterRecyclerviewHomeBinding
import com.prirevio.laanonimaplus.utils.PreferencesManager

class FooterViewHolder(private val binding: FooterRecyclerviewHomeBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): FooterViewHolder {
            val binding = FooterRecyclerviewHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterViewHolder(binding)
        }
    }

    fun bind() {
        val preferencesManager = PreferencesManager.getInstance()
        val context = binding.root.context

        binding.llCouponContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.pinkLA))

        // The handler casts the view's context to BaseActivity. Any exception thrown while logging
        // or switching menu, including a failed cast, is swallowed, so the click then does
        // nothing.
        binding.llCouponContainer.setOnClickListener {
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("Home_ViewMore", null)
                (context as BaseActivity).changeMenu(1)
            } catch (e: Exception) {}
        }
        // Greyed out when the user has no coupons
        if(!preferencesManager!!.getBoolPref("doHaveCoupons")){
            binding.llCouponContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.mediumGrayLA))
        }
    }

}
