/*
 * Binds the empty notifications layout, whose ConstraintLayout root is its only view. inflate
 * creates the tree under an optional parent, attaches it only when asked, and passes the root to
 * bind, which checks it for null and casts it.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the no_notifications_content layout: the empty notifications view.
 */
public final class NoNotificationsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NoNotificationsContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNotificationsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNotificationsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.no_notifications_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNotificationsContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new NoNotificationsContentBinding((ConstraintLayout) rootView);
  }
}
