/*
 * Binds layout_tla_card_small, whose whole layout is one ImageView exposed both as the root and as
 * ivCard. inflate creates the view and hands it to bind, which performs no child lookup and simply
 * wraps the root after a null check.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class LayoutTlaCardSmallBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCard;

  private LayoutTlaCardSmallBinding(@NonNull ImageView rootView, @NonNull ImageView ivCard) {
    this.rootView = rootView;
    this.ivCard = ivCard;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTlaCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlaCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ImageView itself rather than the parent, so the casts in
    // bind see the expected type.
    View root = inflater.inflate(R.layout.layout_tla_card_small, parent, false);
    if (attachToParent) {
      // Only reached when attaching was requested, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlaCardSmallBinding bind(@NonNull View rootView) {
    // No children are searched, so a null root is the only failure checked before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as ivCard, so this cast fails with ClassCastException if the layout's root
    // is not an ImageView.
    ImageView ivCard = (ImageView) rootView;

    return new LayoutTlaCardSmallBinding((ImageView) rootView, ivCard);
  }
}
