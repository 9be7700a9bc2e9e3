/*
 * Holds typed references to the views of the alert item layout, so callers reach them without
 * their own lookups. An inflate method turns the layout resource into a view tree and hands it to
 * bind, or a caller passes an already inflated tree straight to bind. bind resolves each required
 * child id under the root, treats the root itself as a CardView, and builds the holder through the
 * private constructor. If a required id is absent, bind throws instead of returning a partly
 * filled holder, so every public field is non-null once an instance exists.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ItemAlertNewDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clCardviewAlert;

  /**
   * Not looked up by id: bind casts the root view to CardView and stores it here, so this is the
   * same object that getRoot returns.
   */
  @NonNull
  public final CardView clContainCardAlert;

  @NonNull
  public final ImageView ivBellAlert;

  @NonNull
  public final ImageView ivDeleteNotification;

  @NonNull
  public final ImageView ivItemSeeMoreArrow;

  @NonNull
  public final CardView ivLineAlert;

  @NonNull
  public final RelativeLayout layoutABorrar;

  @NonNull
  public final ConstraintLayout rlContainCardAlert;

  @NonNull
  public final TextView tvAlertDesc;

  @NonNull
  public final TextView tvAlertDiscount;

  @NonNull
  public final TextView tvAlertTime;

  @NonNull
  public final TextView tvItemSeeMore;

  @NonNull
  public final ConstraintLayout tvShowMore;

  private ItemAlertNewDesignBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clCardviewAlert, @NonNull CardView clContainCardAlert,
      @NonNull ImageView ivBellAlert, @NonNull ImageView ivDeleteNotification,
      @NonNull ImageView ivItemSeeMoreArrow, @NonNull CardView ivLineAlert,
      @NonNull RelativeLayout layoutABorrar, @NonNull ConstraintLayout rlContainCardAlert,
      @NonNull TextView tvAlertDesc, @NonNull TextView tvAlertDiscount,
      @NonNull TextView tvAlertTime, @NonNull TextView tvItemSeeMore,
      @NonNull ConstraintLayout tvShowMore) {
    this.rootView = rootView;
    this.clCardviewAlert = clCardviewAlert;
    this.clContainCardAlert = clContainCardAlert;
    this.ivBellAlert = ivBellAlert;
    this.ivDeleteNotification = ivDeleteNotification;
    this.ivItemSeeMoreArrow = ivItemSeeMoreArrow;
    this.ivLineAlert = ivLineAlert;
    this.layoutABorrar = layoutABorrar;
    this.rlContainCardAlert = rlContainCardAlert;
    this.tvAlertDesc = tvAlertDesc;
    this.tvAlertDiscount = tvAlertDiscount;
    this.tvAlertTime = tvAlertTime;
    this.tvItemSeeMore = tvItemSeeMore;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it builds LayoutParams from the root's layout attributes; the
    // view is never attached here, only below and only when asked.
    View root = inflater.inflate(R.layout.item_alert_new_design, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertNewDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing the exception names the first,
      // for example cl_cardview_alert before iv_bell_alert.
      id = R.id.cl_cardview_alert;
      ConstraintLayout clCardviewAlert = ViewBindings.findChildViewById(rootView, id);
      if (clCardviewAlert == null) {
        break missingId;
      }

      // The root itself is the card container and is not searched for by id; a root that is not a
      // CardView makes this cast throw ClassCastException.
      CardView clContainCardAlert = (CardView) rootView;

      id = R.id.iv_bell_alert;
      // The lookup's result is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      ImageView ivBellAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivBellAlert == null) {
        break missingId;
      }

      id = R.id.iv_delete_notification;
      ImageView ivDeleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNotification == null) {
        break missingId;
      }

      id = R.id.iv_item_see_more_arrow;
      ImageView ivItemSeeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_line_alert;
      CardView ivLineAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivLineAlert == null) {
        break missingId;
      }

      id = R.id.layoutABorrar;
      RelativeLayout layoutABorrar = ViewBindings.findChildViewById(rootView, id);
      if (layoutABorrar == null) {
        break missingId;
      }

      id = R.id.rl_contain_cardAlert;
      ConstraintLayout rlContainCardAlert = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_item_see_more;
      TextView tvItemSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      ConstraintLayout tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new ItemAlertNewDesignBinding((CardView) rootView, clCardviewAlert, clContainCardAlert,
          ivBellAlert, ivDeleteNotification, ivItemSeeMoreArrow, ivLineAlert, layoutABorrar,
          rlContainCardAlert, tvAlertDesc, tvAlertDiscount, tvAlertTime, tvItemSeeMore,
          tvShowMore);
    }
    // Reached only after a break, so id holds the last id tried, which is the missing one;
    // getResourceName gives its package:type/entry name, e.g. one ending in id/tv_show_more when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
