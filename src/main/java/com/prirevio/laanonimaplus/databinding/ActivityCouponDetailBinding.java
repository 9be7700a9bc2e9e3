/*
 * Binds the activity_coupon_detail layout, whose root is a DrawerLayout and whose only exposed
 * view is that root. inflate inflates without attaching, optionally adds the root to a parent, and
 * hands off to bind, which checks for null and casts.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both arguments.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityCouponDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DrawerLayout; no child lookup happens, so no
    // missing-view error can arise here.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    return new ActivityCouponDetailBinding((DrawerLayout) rootView, drawerLayout);
  }
}
