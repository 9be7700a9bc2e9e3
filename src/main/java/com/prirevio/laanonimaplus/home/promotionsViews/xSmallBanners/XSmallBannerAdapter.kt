/*
 * Feeds a ViewPager with extra-small promotion banners, one page per entry in the list, built with
 * the x_small_banner_view layout. Each inflated view is added to the container and also returned
 * as the page key, so the == check in isViewFromObject matches the two, and destroyItem casts the
 * key back to a View to remove it. A card tap records a Home_Xsmall_banner_click_ event with the
 * promotion id and then calls the promotion click listener.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.xSmallBanners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.utils.Intefaces.IPromotionClickListener
import com.prirevio.ubika.network.models.Promotions

import java.util.ArrayList

class XSmallBannerAdapter(
    private val listItems: ArrayList<Promotions>,
    private val manager: IPromotionClickListener
) : PagerAdapter() {
    override fun getCount(): Int = listItems.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.x_small_banner_view, container, false)
        view.findViewById<CardView>(R.id.container).setOnClickListener {
            // The index is captured per page, so each card reports and opens its own promotion,
            // looked up in the list at click time.
            logFirebasePromotionClickEvent(view, listItems[position].id)
            manager?.onPromotionClick(listItems[position])
        }
        val iv_banner = view.findViewById<ImageView>(R.id.iv_banner)
        // Clearing first drops any earlier Glide request on this image view.
        Glide.with(container.context).clear(iv_banner)
        // Falls back to the big image when there is no small one
        if (listItems[position].smallimage != null && listItems[position].smallimage!!.isNotEmpty()) {
            Glide.with(container.context).load(listItems[position].smallimage).into(iv_banner)
        }else{
            // A promotion with neither image ends up with an empty banner, because nothing is
            // loaded here.
            if(listItems[position].bigimage!=null && listItems[position].bigimage!!.isNotEmpty())  Glide.with(container.context).load(listItems[position].bigimage).into(iv_banner)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun logFirebasePromotionClickEvent(view: View, promotionId: Int) {
        // A failure in analytics logging is swallowed, so the listener call that follows still
        // runs.
        try {
            val bundle = null
            FirebaseAnalytics.getInstance(view.context).logEvent("Home_Xsmall_banner_click_$promotionId", bundle)
        } catch (e: Exception) {

        }
    }
}
