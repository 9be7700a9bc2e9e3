/*
 * Holds the seven required child views of the dialog_activate_all_coupons layout under its
 * CardView root. Callers get an instance from inflate or bind. bind resolves each child id in a
 * fixed order and constructs the holder only when all seven exist; otherwise it throws, naming the
 * first id it could not find.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogActivateAllCouponsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonContact;

  /**
   * A CardView child, distinct from the root CardView that getRoot() returns.
   */
  @NonNull
  public final CardView cardButton;

  @NonNull
  public final ImageView imageViewCloseCouponIcon;

  @NonNull
  public final ImageView imageViewCouponIcon;

  @NonNull
  public final TextView textViewBodyContact;

  @NonNull
  public final TextView textViewTitleContact;

  @NonNull
  public final TextView tvTryLater;

  /**
   * Private: only bind creates instances, and only after checking that every argument is non-null.
   */
  private DialogActivateAllCouponsBinding(@NonNull CardView rootView,
      @NonNull Button buttonContact, @NonNull CardView cardButton,
      @NonNull ImageView imageViewCloseCouponIcon, @NonNull ImageView imageViewCouponIcon,
      @NonNull TextView textViewBodyContact, @NonNull TextView textViewTitleContact,
      @NonNull TextView tvTryLater) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.cardButton = cardButton;
    this.imageViewCloseCouponIcon = imageViewCloseCouponIcon;
    this.imageViewCouponIcon = imageViewCouponIcon;
    this.textViewBodyContact = textViewBodyContact;
    this.textViewTitleContact = textViewTitleContact;
    this.tvTryLater = tvTryLater;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the CardView root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_activate_all_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateAllCouponsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is overwritten before each lookup, so after a
    // break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.button_contact;
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.cardButton;
      CardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.imageView_close_coupon_icon;
      ImageView imageViewCloseCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseCouponIcon == null) {
        break missingId;
      }

      id = R.id.imageView_coupon_icon;
      ImageView imageViewCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCouponIcon == null) {
        break missingId;
      }

      id = R.id.textView_body_contact;
      TextView textViewBodyContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewBodyContact == null) {
        break missingId;
      }

      id = R.id.textView_title_contact;
      TextView textViewTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleContact == null) {
        break missingId;
      }

      // Example: if only tv_try_later were absent, the six lookups above succeed, id becomes
      // R.id.tv_try_later, and the exception message names that resource.
      id = R.id.tv_try_later;
      TextView tvTryLater = ViewBindings.findChildViewById(rootView, id);
      if (tvTryLater == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new DialogActivateAllCouponsBinding((CardView) rootView, buttonContact, cardButton,
          imageViewCloseCouponIcon, imageViewCouponIcon, textViewBodyContact, textViewTitleContact,
          tvTryLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
