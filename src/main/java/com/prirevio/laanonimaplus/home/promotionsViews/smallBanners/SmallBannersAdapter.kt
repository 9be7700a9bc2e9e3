/*
 * Supplies pages for a ViewPager, with one small banner card for each Promotions entry in the
 * list. The pager calls instantiateItem to inflate a card, load its image with Glide and attach it
 * to the container. The returned view is also the page key: isViewFromObject compares it with ==
 * and destroyItem removes it. Tapping a card first logs an analytics event built from the
 * promotion id, then passes the promotion to the click listener.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.smallBanners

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

class SmallBannersAdapter(
    private val listItems: ArrayList<Promotions>,
    private val manager: IPromotionClickListener
) : PagerAdapter() {
    override fun getCount(): Int = listItems.size
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.small_banner_view, container, false)
        view.findViewById<CardView>(R.id.container).setOnClickListener {
            // The lambda reads listItems[position] when the tap happens; a tap on page 2 logs
            // Home_small_banner_click_ followed by the id of listItems[2].
            logFirebasePromotionClickEvent(view, listItems[position].id)
            manager?.onPromotionClick(listItems[position])
        }
        val iv_banner = view.findViewById<ImageView>(R.id.iv_banner)
        // Cancels any Glide request still tied to this image view before a new load starts.
        Glide.with(container.context).clear(iv_banner)
        // Falls back to the big image when there is no small one
        if (listItems[position].smallimage != null && listItems[position].smallimage!!.isNotEmpty()) {
            Glide.with(container.context).load(listItems[position].smallimage)
                .into(iv_banner)
        }else{
            // If both image URLs are null or empty, no load starts and the image view stays
            // cleared.
            if(listItems[position].bigimage!=null && listItems[position].bigimage!!.isNotEmpty())  Glide.with(container.context).load(listItems[position].bigimage)
                .into(iv_banner)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun logFirebasePromotionClickEvent(view: View, promotionId: Int) {
        // Any exception from analytics is caught and dropped, so the listener call after it in the
        // click handler still runs.
        try {
            val bundle = null
            FirebaseAnalytics.getInstance(view.context).logEvent("Home_small_banner_click_$promotionId", bundle)
        } catch (e: Exception) {

        }
    }
}
