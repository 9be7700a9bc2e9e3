/*
 * Gives typed access to the views of the scanned-product screen: a location row, catalog, coupon
 * and try-again cards, product image and price texts, separators and an included toolbar. The
 * inflate overloads create the tree and hand it to bind. bind looks up sixteen children in a fixed
 * order and builds the binding through the private constructor. Only the toolbar becomes a nested
 * binding; every other field holds the view found for its id. If any lookup fails, bind throws
 * instead of returning a partly filled binding.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityScannedProductPricedBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a NestedScrollView, the type bind casts the root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final CardView cvCatalogButton;

  @NonNull
  public final CardView cvCouponsButton;

  @NonNull
  public final CardView cvTryOtherCode;

  @NonNull
  public final ImageView ivCatalogImage;

  @NonNull
  public final ImageView ivCouponImage;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  /**
   * Both separators are kept as plain View because bind asks for no subclass for these ids.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  /**
   * A nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  /**
   * Has its own id, tv_price_disclaimer, apart from tv_price, so both are required and looked up
   * separately.
   */
  @NonNull
  public final TextView tvPriceDisclaimer;

  @NonNull
  public final TextView tvProductInfo;

  private ActivityScannedProductPricedBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clLocation, @NonNull CardView cvCatalogButton,
      @NonNull CardView cvCouponsButton, @NonNull CardView cvTryOtherCode,
      @NonNull ImageView ivCatalogImage, @NonNull ImageView ivCouponImage,
      @NonNull ImageView ivLocationIcon, @NonNull ImageView productImage,
      @NonNull TextView productPrice, @NonNull View separatorOne, @NonNull View separatorTwo,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull TextView tvLocation,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDisclaimer,
      @NonNull TextView tvProductInfo) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.cvCatalogButton = cvCatalogButton;
    this.cvCouponsButton = cvCouponsButton;
    this.cvTryOtherCode = cvTryOtherCode;
    this.ivCatalogImage = ivCatalogImage;
    this.ivCouponImage = ivCouponImage;
    this.ivLocationIcon = ivLocationIcon;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.tlbNewHome = tlbNewHome;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvPriceDisclaimer = tvPriceDisclaimer;
    this.tvProductInfo = tvProductInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannedProductPricedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, which leaves the root detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannedProductPricedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a given parent still shapes the root's layout parameters, while the
    // attachToParent branch below does the attaching. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_scanned_product_priced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannedProductPricedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing child breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order. When several ids are missing, only the first is reported: if
      // cv_coupons_button and tv_price are both absent, the message names cv_coupons_button.
      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cv_catalog_button;
      CardView cvCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (cvCatalogButton == null) {
        break missingId;
      }

      id = R.id.cv_coupons_button;
      CardView cvCouponsButton = ViewBindings.findChildViewById(rootView, id);
      if (cvCouponsButton == null) {
        break missingId;
      }

      id = R.id.cv_try_other_code;
      CardView cvTryOtherCode = ViewBindings.findChildViewById(rootView, id);
      if (cvTryOtherCode == null) {
        break missingId;
      }

      id = R.id.iv_catalog_image;
      ImageView ivCatalogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogImage == null) {
        break missingId;
      }

      id = R.id.iv_coupon_image;
      ImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      // productImage and productPrice are ids of their own, apart from the iv_ and tv_ ids, and
      // each must be present.
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // The nested toolbar binding is built right after its view is found, before the text-view
      // lookups that follow.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_disclaimer;
      TextView tvPriceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_product_info;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView; bind given any other view type throws
      // ClassCastException here.
      return new ActivityScannedProductPricedBinding((NestedScrollView) rootView, clLocation,
          cvCatalogButton, cvCouponsButton, cvTryOtherCode, ivCatalogImage, ivCouponImage,
          ivLocationIcon, productImage, productPrice, separatorOne, separatorTwo,
          binding_tlbNewHome, tvLocation, tvPrice, tvPriceDisclaimer, tvProductInfo);
    }
    // id still holds the lookup that broke out, so getResourceName turns it into a name such as
    // "com.prirevio.laanonimaplus:id/tv_price" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
