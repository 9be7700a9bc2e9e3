/*
 * Binds an alert row whose FrameLayout root contains a CardView, a delete ImageView, two
 * RelativeLayouts, a LinearLayout and three TextViews for description, discount and time. inflate
 * builds the tree from R.layout.item_alert_coupon and passes it to bind. bind finds all eight
 * children by id in field order, then either returns a binding with every field non-null or throws
 * a NullPointerException naming the first missing id. Unlike the card bindings, none of the fields
 * here is the root itself.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ItemAlertCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvAlert;

  @NonNull
  public final ImageView ivDeleteNotification;

  @NonNull
  public final RelativeLayout layoutABorrar;

  @NonNull
  public final LinearLayout lnNotification;

  @NonNull
  public final RelativeLayout rlContainCardAlert;

  @NonNull
  public final TextView tvAlertDesc;

  @NonNull
  public final TextView tvAlertDiscount;

  @NonNull
  public final TextView tvAlertTime;

  /**
   * Eight children plus the root are passed in; only bind calls this, with each one already
   * checked.
   */
  private ItemAlertCouponBinding(@NonNull FrameLayout rootView, @NonNull CardView cvAlert,
      @NonNull ImageView ivDeleteNotification, @NonNull RelativeLayout layoutABorrar,
      @NonNull LinearLayout lnNotification, @NonNull RelativeLayout rlContainCardAlert,
      @NonNull TextView tvAlertDesc, @NonNull TextView tvAlertDiscount,
      @NonNull TextView tvAlertTime) {
    this.rootView = rootView;
    this.cvAlert = cvAlert;
    this.ivDeleteNotification = ivDeleteNotification;
    this.layoutABorrar = layoutABorrar;
    this.lnNotification = lnNotification;
    this.rlContainCardAlert = rlContainCardAlert;
    this.tvAlertDesc = tvAlertDesc;
    this.tvAlertDiscount = tvAlertDiscount;
    this.tvAlertTime = tvAlertTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout params to the inflated root but is not attached here. attachToParent
    // true adds the view afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_alert_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so on a break id still names the child that
      // failed.
      id = R.id.cvAlert;
      CardView cvAlert = ViewBindings.findChildViewById(rootView, id);
      if (cvAlert == null) {
        break missingId;
      }

      id = R.id.iv_delete_notification;
      ImageView ivDeleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNotification == null) {
        break missingId;
      }

      id = R.id.layoutABorrar;
      RelativeLayout layoutABorrar = ViewBindings.findChildViewById(rootView, id);
      if (layoutABorrar == null) {
        break missingId;
      }

      id = R.id.ln_notification;
      LinearLayout lnNotification = ViewBindings.findChildViewById(rootView, id);
      if (lnNotification == null) {
        break missingId;
      }

      // The layout id rl_contain_cardAlert mixes snake and camel case; the R field must be spelled
      // exactly this way.
      id = R.id.rl_contain_cardAlert;
      RelativeLayout rlContainCardAlert = ViewBindings.findChildViewById(rootView, id);
      if (rlContainCardAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertDesc;
      TextView tvAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDesc == null) {
        break missingId;
      }

      id = R.id.tvAlertDiscount;
      TextView tvAlertDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDiscount == null) {
        break missingId;
      }

      id = R.id.tvAlertTime;
      TextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is another type, which
      // shows up only after all eight lookups succeed.
      return new ItemAlertCouponBinding((FrameLayout) rootView, cvAlert, ivDeleteNotification,
          layoutABorrar, lnNotification, rlContainCardAlert, tvAlertDesc, tvAlertDiscount,
          tvAlertTime);
    }
    // If tvAlertDiscount and tvAlertTime are both missing, the checks stop at tvAlertDiscount and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
