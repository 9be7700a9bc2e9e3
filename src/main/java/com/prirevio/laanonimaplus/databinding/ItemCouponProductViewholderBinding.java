/*
 * Binds the coupon product row, a ConstraintLayout root with an amount, description, image, price
 * and discounted price. inflate builds the tree from the layout resource and forwards it to bind.
 * bind resolves the five children in declaration order and returns a holder only when all are
 * found; otherwise it throws naming the first missing id. The root is cast, not looked up, so a
 * root of another class fails with ClassCastException.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ItemCouponProductViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productAmount;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceDiscount;

  private ItemCouponProductViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productAmount, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productPrice,
      @NonNull TextView productPriceDiscount) {
    this.rootView = rootView;
    this.productAmount = productAmount;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productPriceDiscount = productPriceDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponProductViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponProductViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_product_viewholder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponProductViewholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each found view is cast to its field's type on assignment, so an id held by a view of
      // another class throws ClassCastException instead of taking the missing-view path.
      id = R.id.productAmount;
      TextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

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

      id = R.id.productPriceDiscount;
      TextView productPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productPriceDiscount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field of the holder is null.
      return new ItemCouponProductViewholderBinding((ConstraintLayout) rootView, productAmount,
          productDescription, productImage, productPrice, productPriceDiscount);
    }
    // id still holds the id whose lookup failed; for example, a layout without productPrice yields
    // a message ending in id/productPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
