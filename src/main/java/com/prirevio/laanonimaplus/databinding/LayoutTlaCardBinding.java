/*
 * Binds layout_tla_card, a layout made of a single ImageView that serves as both the root and
 * ivCard. inflate creates that view and passes it to bind, which wraps it without searching for
 * any child, so the binding holds one view under two names.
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

public final class LayoutTlaCardBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCard;

  private LayoutTlaCardBinding(@NonNull ImageView rootView, @NonNull ImageView ivCard) {
    this.rootView = rootView;
    this.ivCard = ivCard;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTlaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the ImageView itself instead of the parent, which bind relies
    // on for its casts.
    View root = inflater.inflate(R.layout.layout_tla_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlaCardBinding bind(@NonNull View rootView) {
    // With no child to look up, the only check is for a null root, and the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivCard is the root itself, so a root that is not an ImageView fails here with
    // ClassCastException.
    ImageView ivCard = (ImageView) rootView;

    return new LayoutTlaCardBinding((ImageView) rootView, ivCard);
  }
}
