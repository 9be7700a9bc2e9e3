/*
 * Binds the custom_tab layout, whose ConstraintLayout root is exposed both by getRoot and as the
 * ct field, along with one ImageView. bind looks up only the image by ID; a missing image raises a
 * NullPointerException naming it.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout ct;

  @NonNull
  public final ImageView imageView7;

  private CustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ct,
      @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.ct = ct;
    this.imageView7 = imageView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // ct is taken from the root itself rather than looked up, so it can never be missing; a root
      // that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout ct = (ConstraintLayout) rootView;

      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (imageView7 == null) {
        // The resource name is resolved before breaking, which leaves missingId set for the throw
        // after the block.
        missingId = rootView.getResources().getResourceName(R.id.imageView7);
        break missingId;
      }
      return new CustomTabBinding((ConstraintLayout) rootView, ct, imageView7);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
