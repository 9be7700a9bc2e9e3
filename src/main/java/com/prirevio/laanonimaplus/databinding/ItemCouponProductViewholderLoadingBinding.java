/*
 * Binds the loading variant of the coupon product row. It resolves the same ids as the regular row
 * plus productDescription2 and productDescription3, but holds the description and price entries as
 * plain View, so any view class may carry those ids. inflate turns the layout resource into a tree
 * and passes it to bind. bind checks seven ids in order and either builds the holder or throws
 * naming the first one that is absent.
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

public final class ItemCouponProductViewholderLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productAmount;

  /**
   * Typed as View, so only View methods are available; the layout may place any widget under this
   * id without bind failing a cast.
   */
  @NonNull
  public final View productDescription;

  @NonNull
  public final View productDescription2;

  @NonNull
  public final View productDescription3;

  @NonNull
  public final ImageView productImage;

  /**
   * A plain View here, while productPrice in ItemCouponProductViewholderBinding is a TextView, so
   * code shared between the two bindings cannot call TextView methods on it.
   */
  @NonNull
  public final View productPrice;

  @NonNull
  public final TextView productPriceDiscount;

  private ItemCouponProductViewholderLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productAmount, @NonNull View productDescription,
      @NonNull View productDescription2, @NonNull View productDescription3,
      @NonNull ImageView productImage, @NonNull View productPrice,
      @NonNull TextView productPriceDiscount) {
    this.rootView = rootView;
    this.productAmount = productAmount;
    this.productDescription = productDescription;
    this.productDescription2 = productDescription2;
    this.productDescription3 = productDescription3;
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
  public static ItemCouponProductViewholderLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponProductViewholderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_product_viewholder_loading, parent, false);
    // attachToParent true with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponProductViewholderLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.productAmount;
      TextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.productDescription;
      // The result stays a View, so no ClassCastException can occur here, unlike the TextView and
      // ImageView lookups in this method.
      View productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productDescription2;
      View productDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (productDescription2 == null) {
        break missingId;
      }

      id = R.id.productDescription3;
      View productDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (productDescription3 == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productPrice;
      View productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productPriceDiscount;
      TextView productPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productPriceDiscount == null) {
        break missingId;
      }

      return new ItemCouponProductViewholderLoadingBinding((ConstraintLayout) rootView, productAmount,
          productDescription, productDescription2, productDescription3, productImage, productPrice,
          productPriceDiscount);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName converts it
    // to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
