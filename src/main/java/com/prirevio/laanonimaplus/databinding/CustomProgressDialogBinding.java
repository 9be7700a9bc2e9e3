/*
 * Binds the custom_progress_dialog layout, a CardView root holding a single ImageView, and exposes
 * them through getRoot and customAnimation. inflate passes the new tree to bind, which throws if
 * the image is absent.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView customAnimation;

  private CustomProgressDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView customAnimation) {
    this.rootView = rootView;
    this.customAnimation = customAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true; a null parent with true throws
    // at addView.
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // With only one child, the resource name is resolved inside the block and stored in missingId,
    // so the throw below has its message text ready.
    missingId: {
      ImageView customAnimation = ViewBindings.findChildViewById(rootView, R.id.custom_animation);
      if (customAnimation == null) {
        missingId = rootView.getResources().getResourceName(R.id.custom_animation);
        break missingId;
      }
      // The root is cast to CardView, so bind needs the layout's own root view.
      return new CustomProgressDialogBinding((CardView) rootView, customAnimation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
