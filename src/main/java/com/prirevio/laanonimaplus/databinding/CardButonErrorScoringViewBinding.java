/*
 * Binds the card_buton_error_scoring_view layout, a CardView root with an icon, the icon's
 * ConstraintLayout holder and two text views, to final fields. bind needs the root itself to be a
 * CardView, since rootView and itemContainer are that same object. It looks up the four children
 * in order and throws a NullPointerException named after the first id it cannot find. inflate only
 * creates the tree and defers to bind.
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

public final class CardButonErrorScoringViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ConstraintLayout ivItemIconContainer;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvItemTitle;

  private CardButonErrorScoringViewBinding(@NonNull CardView rootView,
      @NonNull CardView itemContainer, @NonNull ImageView ivItemIcon,
      @NonNull ConstraintLayout ivItemIconContainer, @NonNull TextView tvItemDescription,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivItemIcon = ivItemIcon;
    this.ivItemIconContainer = ivItemIconContainer;
    this.tvItemDescription = tvItemDescription;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButonErrorScoringViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardButonErrorScoringViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the CardView root; attaching, if requested, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_buton_error_scoring_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardButonErrorScoringViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root directly because ViewBindings.findChildViewById searches only below
      // the view it is given; this cast runs before any lookup, so a non-CardView root fails with
      // ClassCastException before any missing-id check.
      CardView itemContainer = (CardView) rootView;

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_container;
      ConstraintLayout ivItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new CardButonErrorScoringViewBinding((CardView) rootView, itemContainer, ivItemIcon,
          ivItemIconContainer, tvItemDescription, tvItemTitle);
    }
    // With tv_item_description missing, for example, the icon and its container are found, id is
    // R.id.tv_item_description, and tv_item_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
