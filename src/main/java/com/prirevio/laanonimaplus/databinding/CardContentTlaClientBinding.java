/*
 * Binds the card_content_tla_client layout to final fields for eight views found under its
 * ConstraintLayout root: a nested ConstraintLayout, two images, four text views and a plain View.
 * The root is cast, not looked up, and buttonIsClient is a separate child rather than the root.
 * inflate produces the tree without attaching and defers to bind. bind returns a binding only if
 * all eight ids resolve and otherwise throws a NullPointerException for the first one missing.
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

public final class CardContentTlaClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonIsClient;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivItemSeeMoreArrow;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvItemSeeMore;

  /**
   * Typed only as View; bind does not check its concrete class.
   */
  @NonNull
  public final View view3;

  private CardContentTlaClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonIsClient, @NonNull ImageView imageView11,
      @NonNull ImageView ivItemSeeMoreArrow, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView tvItemSeeMore,
      @NonNull View view3) {
    this.rootView = rootView;
    this.buttonIsClient = buttonIsClient;
    this.imageView11 = imageView11;
    this.ivItemSeeMoreArrow = ivItemSeeMoreArrow;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.tvItemSeeMore = tvItemSeeMore;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentTlaClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentTlaClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view the layout root that bind expects;
    // attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_content_tla_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentTlaClientBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for error reporting: with textView16 and view3 both absent, the first three
    // lookups and textView15 pass, id stops at R.id.textView16, and view3 is never reached.
    missingId: {
      id = R.id.buttonIsClient;
      ConstraintLayout buttonIsClient = ViewBindings.findChildViewById(rootView, id);
      if (buttonIsClient == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.iv_item_see_more_arrow;
      ImageView ivItemSeeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMoreArrow == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_item_see_more;
      TextView tvItemSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMore == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and is the only check on the root's type.
      return new CardContentTlaClientBinding((ConstraintLayout) rootView, buttonIsClient, imageView11,
          ivItemSeeMoreArrow, textView15, textView16, textView17, tvItemSeeMore, view3);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
