/*
 * Binds the catalog button layout: inflate builds the view tree and bind pulls out the two
 * required children, the card button and the divider view, checking them in that order. The root
 * must be a ConstraintLayout because bind casts to it, and a missing child stops the lookup and
 * raises an exception naming its resource id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the catalog_button_view layout: the catalog button and the divider above it.
 */
public final class CatalogButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCatalogInPlus;

  /**
   * Typed only as View, since bind asks for nothing more specific, so the layout may use any view
   * class for the divider.
   */
  @NonNull
  public final View couponButtonDivider;

  private CatalogButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCatalogInPlus, @NonNull View couponButtonDivider) {
    this.rootView = rootView;
    this.btnCatalogInPlus = btnCatalogInPlus;
    this.couponButtonDivider = couponButtonDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried; a break from the labeled block skips the return so the throw can
    // name that id.
    missingId: {
      id = R.id.btn_catalog_in_plus;
      CardView btnCatalogInPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalogInPlus == null) {
        break missingId;
      }

      id = R.id.coupon_button_divider;
      View couponButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponButtonDivider == null) {
        break missingId;
      }

      return new CatalogButtonViewBinding((ConstraintLayout) rootView, btnCatalogInPlus,
          couponButtonDivider);
    }
    // For example, a missing divider yields "com.prirevio.laanonimaplus:id/coupon_button_divider"
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
