/*
 * Binds the tips_ahorro_item layout: its ConstraintLayout root, which is also exposed as
 * itemContainer, plus seven children found by id. The children are three ImageViews, one nested
 * ConstraintLayout and three TextViews. The inflate overloads inflate the layout and call bind.
 * bind casts the root first, then resolves the children in order, and returns a binding only when
 * every one of them is present.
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

public final class TipsAhorroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivItemIconBackground;

  /**
   * Despite its prefix, this field holds a ConstraintLayout, not an ImageView.
   */
  @NonNull
  public final ConstraintLayout ivItemIconContainer;

  @NonNull
  public final ImageView ivItemSeeMoreArrow;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvItemSeeMore;

  @NonNull
  public final TextView tvItemTitle;

  private TipsAhorroItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView ivItemIcon,
      @NonNull ImageView ivItemIconBackground, @NonNull ConstraintLayout ivItemIconContainer,
      @NonNull ImageView ivItemSeeMoreArrow, @NonNull TextView tvItemDescription,
      @NonNull TextView tvItemSeeMore, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivItemIcon = ivItemIcon;
    this.ivItemIconBackground = ivItemIconBackground;
    this.ivItemIconContainer = ivItemIconContainer;
    this.ivItemSeeMoreArrow = ivItemSeeMoreArrow;
    this.tvItemDescription = tvItemDescription;
    this.tvItemSeeMore = tvItemSeeMore;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsAhorroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsAhorroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.tips_ahorro_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsAhorroItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id.
    ConstraintLayout itemContainer = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root of the wrong type throws
    // ClassCastException even when children are also missing.
    int id;
    // iv_item_icon is looked up first and tv_item_title last. With iv_item_icon_container and
    // tv_item_title both absent, the exception names iv_item_icon_container.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_background;
      ImageView ivItemIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconBackground == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_container;
      // A view under this id that is not a ConstraintLayout throws ClassCastException at this
      // assignment instead of taking the missing-view path.
      ConstraintLayout ivItemIconContainer = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is cast again here, but it is the same object already held in itemContainer, so
      // getRoot and itemContainer return one view.
      return new TipsAhorroItemBinding((ConstraintLayout) rootView, itemContainer, ivItemIcon,
          ivItemIconBackground, ivItemIconContainer, ivItemSeeMoreArrow, tvItemDescription,
          tvItemSeeMore, tvItemTitle);
    }
    // Names the first missing child, in lookup order, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
