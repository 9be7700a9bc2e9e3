/*
 * Binds a card layout whose CardView root contains a ConstraintLayout, an icon CardView, an arrow
 * ImageView and three TextViews: tvItemTitle, tvItemDescription and tvItemSeeMore. inflate builds
 * the tree from R.layout.insurance_card_content and passes it to bind, which finds all six
 * children by id and fails on the first missing one. The root is stored twice, as rootView for
 * getRoot and as cardInsurance, and both point at the same CardView.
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

public final class InsuranceCardContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardInsurance;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final CardView ivItemIconContainer;

  @NonNull
  public final ImageView ivItemSeeMoreArrow;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvItemSeeMore;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Only reached from bind, so every argument has already been checked against null.
   */
  private InsuranceCardContentBinding(@NonNull CardView rootView, @NonNull CardView cardInsurance,
      @NonNull ConstraintLayout itemContainer, @NonNull CardView ivItemIconContainer,
      @NonNull ImageView ivItemSeeMoreArrow, @NonNull TextView tvItemDescription,
      @NonNull TextView tvItemSeeMore, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.cardInsurance = cardInsurance;
    this.itemContainer = itemContainer;
    this.ivItemIconContainer = ivItemIconContainer;
    this.ivItemSeeMoreArrow = ivItemSeeMoreArrow;
    this.tvItemDescription = tvItemDescription;
    this.tvItemSeeMore = tvItemSeeMore;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives back the card itself, not the parent, which bind
    // needs to cast. attachToParent true therefore requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.insurance_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceCardContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root fills cardInsurance without a lookup. A root that is not a CardView throws
      // ClassCastException here, before any child is searched.
      CardView cardInsurance = (CardView) rootView;

      // From here each id is set before its lookup, so when a break happens id names the child
      // that was missing. With item_container present and tv_item_description absent, the message
      // names tv_item_description.
      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_container;
      CardView ivItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_see_more_arrow;
      ImageView ivItemSeeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMoreArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_see_more;
      TextView tvItemSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new InsuranceCardContentBinding((CardView) rootView, cardInsurance, itemContainer,
          ivItemIconContainer, ivItemSeeMoreArrow, tvItemDescription, tvItemSeeMore, tvItemTitle);
    }
    // getResourceName maps the numeric id back to its package:type/name form, so the message shows
    // which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
