/*
 * Binds the coupons_fragment_list layout, whose root is a ConstraintLayout, exposing its header,
 * activation card, linear layout, coupon RecyclerView and an included catalog button as fields.
 * The inflate overloads load the layout and pass the root to bind, which looks each child up by
 * ID, throws naming the first missing one, and otherwise builds the instance; the catalog button
 * is wrapped in its own CatalogButtonViewBinding.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CouponsFragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CardView cvActivateCoupons;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvCoupons;

  /**
   * Stored as a nested binding made by CatalogButtonViewBinding.bind, not as the raw included
   * view.
   */
  @NonNull
  public final CatalogButtonViewBinding viewCatalogButton;

  private CouponsFragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull CardView cvActivateCoupons,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvCoupons,
      @NonNull CatalogButtonViewBinding viewCatalogButton) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.cvActivateCoupons = cvActivateCoupons;
    this.linearLayout = linearLayout;
    this.rvCoupons = rvCoupons;
    this.viewCatalogButton = viewCatalogButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; attachment, when
    // asked for, happens in the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.coupons_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsFragmentListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID below.
    int id;
    // The only way out of this block without returning is a break, after which id names the view
    // that was not found.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cvActivateCoupons;
      CardView cvActivateCoupons = ViewBindings.findChildViewById(rootView, id);
      if (cvActivateCoupons == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.viewCatalogButton;
      // Held as a plain View until the next line wraps it; a null result breaks out before the
      // wrapping can run.
      View viewCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCatalogButton == null) {
        break missingId;
      }
      CatalogButtonViewBinding binding_viewCatalogButton = CatalogButtonViewBinding.bind(viewCatalogButton);

      // Throws ClassCastException if the passed root is not a ConstraintLayout.
      return new CouponsFragmentListBinding((ConstraintLayout) rootView, clHeader, cvActivateCoupons,
          linearLayout, rvCoupons, binding_viewCatalogButton);
    }
    // Turns the failing ID into its resource name, e.g. one ending in id/rvCoupons when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
