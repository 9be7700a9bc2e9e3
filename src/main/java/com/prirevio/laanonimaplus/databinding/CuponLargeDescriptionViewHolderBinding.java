/*
 * Binds the cupon_large_description_view_holder layout, exposing its text view and a separator
 * under a ConstraintLayout root. The inflate overloads load the layout and pass the root to bind,
 * which checks text_view before view_separator and throws for the first one absent.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CuponLargeDescriptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Typed only as View, since bind needs no subclass for it.
   */
  @NonNull
  public final View viewSeparator;

  private CuponLargeDescriptionViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuponLargeDescriptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuponLargeDescriptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is the separate addView step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cupon_large_description_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuponLargeDescriptionViewHolderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // If text_view is missing, id still holds R.id.text_view at the break and view_separator is
      // never looked up.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new CuponLargeDescriptionViewHolderBinding((ConstraintLayout) rootView, textView,
          viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
