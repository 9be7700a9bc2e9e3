/*
 * Binds the small_banner_view layout, whose CardView root also serves as the container field, plus
 * one ImageView child found by id. Both inflate overloads inflate the layout and pass its root to
 * bind, which performs the single lookup.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class SmallBannerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivBanner;

  private SmallBannerViewBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.container = container;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent; the addView
    // below attaches it only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.small_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallBannerViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id.
    CardView container = (CardView) rootView;

    int id;
    // Only iv_banner is looked up, so its absence is the sole path to the throw below.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new SmallBannerViewBinding((CardView) rootView, container, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
