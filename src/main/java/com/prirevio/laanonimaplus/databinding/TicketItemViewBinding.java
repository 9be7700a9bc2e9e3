/*
 * Binds the ticket_item_view layout: a CardView root with seven TextViews, one ImageView and two
 * ConstraintLayouts, all resolved by id. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the ten children in a fixed order and either builds the binding or
 * throws naming the first id it could not find. Every exposed field is final and non-null once an
 * instance exists.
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

public final class TicketItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final ImageView ivItemSeeMoreArrow;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final ConstraintLayout leftViewContainer;

  @NonNull
  public final ConstraintLayout seeMore;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView tvItemSeeMore;

  /**
   * Private and reached only from bind, after all ten lookups have succeeded.
   */
  private TicketItemViewBinding(@NonNull CardView rootView, @NonNull TextView dateTextView,
      @NonNull TextView discountTextView, @NonNull ImageView ivItemSeeMoreArrow,
      @NonNull TextView labelAmount, @NonNull TextView labelDate, @NonNull TextView labelDiscount,
      @NonNull ConstraintLayout leftViewContainer, @NonNull ConstraintLayout seeMore,
      @NonNull TextView totalAmountTextView, @NonNull TextView tvItemSeeMore) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.discountTextView = discountTextView;
    this.ivItemSeeMoreArrow = ivItemSeeMoreArrow;
    this.labelAmount = labelAmount;
    this.labelDate = labelDate;
    this.labelDiscount = labelDiscount;
    this.leftViewContainer = leftViewContainer;
    this.seeMore = seeMore;
    this.totalAmountTextView = totalAmountTextView;
    this.tvItemSeeMore = tvItemSeeMore;
  }

  /**
   * Returns the root typed as CardView, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached root without parent-derived layout params; the caller must add it to a
   * view tree.
   */
  @NonNull
  public static TicketItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params match the parent's
    // type while still returning the root itself.
    View root = inflater.inflate(R.layout.ticket_item_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. This is checked only by the cast at the end, so a root of another
   * type throws ClassCastException even when every child is found.
   */
  @NonNull
  public static TicketItemViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id.
    int id;
    // Lookups go from date_text_view to tv_item_see_more. If label_date and see_more are both
    // absent, id is R.id.label_date when the break happens, so only that name appears in the
    // message.
    missingId: {
      id = R.id.date_text_view;
      // findChildViewById searches the children of rootView, so these ids must sit on descendants;
      // a matching id on the root itself is not found.
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.iv_item_see_more_arrow;
      ImageView ivItemSeeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMoreArrow == null) {
        break missingId;
      }

      id = R.id.label_amount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_discount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.left_view_container;
      // The assignment types this as ConstraintLayout, so a view of another type under this id
      // throws ClassCastException here rather than reporting a missing view.
      ConstraintLayout leftViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftViewContainer == null) {
        break missingId;
      }

      id = R.id.see_more;
      // Same type rule as leftViewContainer: see_more must be a ConstraintLayout.
      ConstraintLayout seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.total_amount_text_view;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.tv_item_see_more;
      TextView tvItemSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMore == null) {
        break missingId;
      }

      // Reached only when all ten children were found.
      return new TicketItemViewBinding((CardView) rootView, dateTextView, discountTextView,
          ivItemSeeMoreArrow, labelAmount, labelDate, labelDiscount, leftViewContainer, seeMore,
          totalAmountTextView, tvItemSeeMore);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
