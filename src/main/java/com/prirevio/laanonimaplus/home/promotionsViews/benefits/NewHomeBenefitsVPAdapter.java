/*
 * ViewPager adapter that builds one banner page per promotion on demand. Each page's card logs a
 * Firebase event for a tap or long press, then forwards the Promotions item to the click listener
 * when one is set. The inflated page view itself is the key object, so isViewFromObject and
 * destroyItem work on that view directly.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.benefits;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.Intefaces.IPromotionClickListener;
import com.prirevio.ubika.network.models.Promotions;

import java.util.List;

public class NewHomeBenefitsVPAdapter extends PagerAdapter {

    private Context ctx;
    /**
     * Kept by reference; getCount reads its size each time, so callers changing the list must call
     * notifyDataSetChanged as PagerAdapter requires.
     */
    private List<Promotions> benefits;
    private IPromotionClickListener promotionClickListener;


    public NewHomeBenefitsVPAdapter(Context ctx, List<Promotions> benefits, IPromotionClickListener promotionClickListener) {
        this.ctx = ctx;
        this.benefits = benefits;
        this.promotionClickListener = promotionClickListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, then added to the container explicitly before returning.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_banner_content, container, false);
        CardView cardView = view.findViewById(R.id.cv_banner);
        // The lambdas capture position, so the list must still hold an item at that index when the
        // card is tapped.
        cardView.setOnClickListener(v -> {
            // The analytics event is logged even when no listener is set.
            logFirebasePromotionClickEvent(view,benefits.get(position).getId());
            if (promotionClickListener != null) {
                Promotions promotions = benefits.get(position);
                promotionClickListener.onPromotionClick(promotions);
            }
        });
        cardView.setOnLongClickListener(v -> {
            logFirebasePromotionClickEvent(view,benefits.get(position).getId());
            if (promotionClickListener != null) {
                Promotions promotions = benefits.get(position);
                promotionClickListener.onPromotionLongClick(promotions);
            }
            // Returning true consumes the long press, so the click listener does not also fire
            // on release.
            return true;
        });
        ImageView imageView = view.findViewById(R.id.iv_banner);
        // Clears any pending Glide request on this ImageView before a new load starts.
        Glide.with(ctx).clear(imageView);
        // The big image is used when non-null and non-empty; otherwise the small one under the
        // same test; with neither, the image stays empty.
        if (benefits.get(position).getBigimage() != null && !benefits.get(position).getBigimage().isEmpty()) {
            Glide.with(ctx).load(benefits.get(position).getBigimage()).into(imageView);
        }  else if (benefits.get(position).getSmallimage() != null && !benefits.get(position).getSmallimage().isEmpty()) {
            Glide.with(ctx).load(benefits.get(position).getSmallimage()).into(imageView);
        }


        container.addView(view);

        // The view is returned as the page key, matching isViewFromObject and destroyItem.
        return view;
    }

    @Override
    public int getCount() {
        return benefits.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // True only when the key object is this same page view.
        return view.equals(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added, using the key it returned.
        container.removeView((View) object);
    }

    /**
     * The event name embeds the id, so promotion 7 logs "Home_banner_click_7"; the null bundle
     * means the event has no parameters.
     */
    private void logFirebasePromotionClickEvent(View view, int promotionId) {
        try {
            Bundle params = null;

            FirebaseAnalytics
                    .getInstance(view.getContext())
                    .logEvent("Home_banner_click_"+promotionId, params);
        } catch (Exception e) {
            // Analytics failures are ignored.
        }
    }
}
