/*
 * Wraps the views of the tla_card_content layout in one object with a typed field for each child,
 * so callers can reach them without doing their own lookups. Both inflate methods build the layout
 * and hand its root to bind. bind finds every required child by id and constructs the binding only
 * when all six are found; otherwise it throws, naming the first id it could not find. The root is
 * a CardView and fills both rootView and cardTLA.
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

/**
 * Instances hold only the view references fixed at construction, and the private constructor means
 * they come only from inflate or bind.
 */
public final class TlaCardContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the root view into both rootView and cardTLA, so they are the
   * same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTLA;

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

  private TlaCardContentBinding(@NonNull CardView rootView, @NonNull CardView cardTLA,
      @NonNull ConstraintLayout itemContainer, @NonNull CardView ivItemIconContainer,
      @NonNull ImageView ivItemSeeMoreArrow, @NonNull TextView tvItemDescription,
      @NonNull TextView tvItemSeeMore, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.cardTLA = cardTLA;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static TlaCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TlaCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while
    // leaving attachment to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.tla_card_content, parent, false);
    // When attachToParent is true, parent has to be a real ViewGroup, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TlaCardContentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      // The card is the root itself, so a root that is not a CardView fails here with
      // ClassCastException before any child lookup.
      CardView cardTLA = (CardView) rootView;
      id = R.id.item_container;
      // Lookups run in field order, so only the first gap is reported: a layout lacking both
      // item_container and tv_item_title reports item_container.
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

      // Reached only when all six lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new TlaCardContentBinding((CardView) rootView, cardTLA, itemContainer,
          ivItemIconContainer, ivItemSeeMoreArrow, tvItemDescription, tvItemSeeMore, tvItemTitle);
    }
    // The name has the form package:type/entry, e.g.
    // com.prirevio.laanonimaplus:id/item_container.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
