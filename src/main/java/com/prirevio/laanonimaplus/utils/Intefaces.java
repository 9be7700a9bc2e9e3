/*
 * Groups callback interfaces that other classes implement: a success or failure result from a
 * service, two alert touch choices, and click and long-click on a promotion.
 */
package com.prirevio.laanonimaplus.utils;

import com.prirevio.ubika.network.models.Promotions;

public class Intefaces {

    public interface OnServiceListener {
        void onSuccess();

        void onFail();
    }

    public interface OnAlertListener {
        void onboardingTouch();

        void sorteoTouch();
    }

    public interface IPromotionClickListener {
        void onPromotionClick(Promotions promotion);

        void onPromotionLongClick(Promotions promotion);
    }
}
