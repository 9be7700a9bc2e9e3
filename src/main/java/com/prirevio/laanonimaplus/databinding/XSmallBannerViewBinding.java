/*
 * Binds the x_small_banner_view layout, whose root is a CardView that also serves as the container
 * field, plus the ImageView with ID iv_banner beneath it. The view is inflated detached and
 * optionally added to a parent. bind casts the root and looks up the one child, throwing an
 * exception with the resource name when that child is absent.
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

public final class XSmallBannerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivBanner;

  private XSmallBannerViewBinding(@NonNull CardView rootView, @NonNull CardView container,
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
  public static XSmallBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XSmallBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the CardView root; attaching here would return
    // the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.x_small_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XSmallBannerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-ID check.
      CardView container = (CardView) rootView;

      // Field ivBanner maps to layout ID iv_banner. findChildViewById returns null when no view
      // under the root has that ID, and the error path then names iv_banner.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
      if (ivBanner == null) {
        id = R.id.iv_banner;
        break missingId;
      }

      return new XSmallBannerViewBinding((CardView) rootView, container, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
