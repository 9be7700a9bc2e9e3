/*
 * Binds the coupon card item: a ConstraintLayout root with fifteen required children, namely four
 * CardViews, one ImageView, eight TextViews and two plain Views. inflate turns the layout resource
 * into a view tree and forwards it to bind. bind resolves the fifteen child ids one after another
 * and either builds the holder through the private constructor or throws naming the first id it
 * failed to find. The root is not reused as a named field; it is only cast and returned by
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ItemCouponViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvOneUseCoupon;

  /**
   * Held as a plain View, so bind accepts any widget class under this id without a cast failure.
   */
  @NonNull
  public final View featuredShadow;

  @NonNull
  public final ImageView ivCouponImage;

  @NonNull
  public final CardView llCouponContainer;

  @NonNull
  public final TextView textNumberOne;

  @NonNull
  public final TextView textOneUse;

  @NonNull
  public final TextView tvCouponDecription;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponExpirationDate;

  @NonNull
  public final TextView tvCouponSeeMore;

  @NonNull
  public final TextView tvCouponState;

  /**
   * Must be a CardView in the layout, as must tvExclusiveOnline; a TextView under either id makes
   * bind throw ClassCastException rather than report it missing.
   */
  @NonNull
  public final CardView tvExclusiveForYou;

  @NonNull
  public final CardView tvExclusiveOnline;

  @NonNull
  public final TextView tvTextExclusiveLaolTag;

  @NonNull
  public final View viewCouponUsed;

  /**
   * Only bind calls this, passing lookups it has already checked for null.
   */
  private ItemCouponViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvOneUseCoupon, @NonNull View featuredShadow,
      @NonNull ImageView ivCouponImage, @NonNull CardView llCouponContainer,
      @NonNull TextView textNumberOne, @NonNull TextView textOneUse,
      @NonNull TextView tvCouponDecription, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvCouponExpirationDate, @NonNull TextView tvCouponSeeMore,
      @NonNull TextView tvCouponState, @NonNull CardView tvExclusiveForYou,
      @NonNull CardView tvExclusiveOnline, @NonNull TextView tvTextExclusiveLaolTag,
      @NonNull View viewCouponUsed) {
    this.rootView = rootView;
    this.cvOneUseCoupon = cvOneUseCoupon;
    this.featuredShadow = featuredShadow;
    this.ivCouponImage = ivCouponImage;
    this.llCouponContainer = llCouponContainer;
    this.textNumberOne = textNumberOne;
    this.textOneUse = textOneUse;
    this.tvCouponDecription = tvCouponDecription;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponExpirationDate = tvCouponExpirationDate;
    this.tvCouponSeeMore = tvCouponSeeMore;
    this.tvCouponState = tvCouponState;
    this.tvExclusiveForYou = tvExclusiveForYou;
    this.tvExclusiveOnline = tvExclusiveOnline;
    this.tvTextExclusiveLaolTag = tvTextExclusiveLaolTag;
    this.viewCouponUsed = viewCouponUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater builds no LayoutParams from the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams; the view is added below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_coupon_view_holder, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponViewHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in the order of the constructor parameters, so with both cv_one_use_coupon
      // and viewCouponUsed absent the message names cv_one_use_coupon.
      id = R.id.cv_one_use_coupon;
      // The generic lookup is cast to CardView at this assignment; a view of another class under
      // the id throws ClassCastException instead of breaking out.
      CardView cvOneUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cvOneUseCoupon == null) {
        break missingId;
      }

      id = R.id.featuredShadow;
      View featuredShadow = ViewBindings.findChildViewById(rootView, id);
      if (featuredShadow == null) {
        break missingId;
      }

      id = R.id.iv_coupon_image;
      ImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.llCouponContainer;
      CardView llCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContainer == null) {
        break missingId;
      }

      id = R.id.text_number_one;
      TextView textNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOne == null) {
        break missingId;
      }

      id = R.id.text_one_use;
      TextView textOneUse = ViewBindings.findChildViewById(rootView, id);
      if (textOneUse == null) {
        break missingId;
      }

      id = R.id.tv_coupon_decription;
      TextView tvCouponDecription = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDecription == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expiration_date;
      TextView tvCouponExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_coupon_see_more;
      TextView tvCouponSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_coupon_state;
      TextView tvCouponState = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponState == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_for_you;
      CardView tvExclusiveForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveForYou == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_online;
      CardView tvExclusiveOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveOnline == null) {
        break missingId;
      }

      id = R.id.tv_text_exclusive_laol_tag;
      TextView tvTextExclusiveLaolTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextExclusiveLaolTag == null) {
        break missingId;
      }

      // The last required id; passing this check means all fifteen children were found.
      id = R.id.viewCouponUsed;
      View viewCouponUsed = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponUsed == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here even after every child was found.
      return new ItemCouponViewHolderBinding((ConstraintLayout) rootView, cvOneUseCoupon,
          featuredShadow, ivCouponImage, llCouponContainer, textNumberOne, textOneUse,
          tvCouponDecription, tvCouponDiscount, tvCouponExpirationDate, tvCouponSeeMore,
          tvCouponState, tvExclusiveForYou, tvExclusiveOnline, tvTextExclusiveLaolTag,
          viewCouponUsed);
    }
    // id now holds the failed lookup's id; getResourceName yields its package:type/entry name,
    // e.g. one ending in id/tv_coupon_state when that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
