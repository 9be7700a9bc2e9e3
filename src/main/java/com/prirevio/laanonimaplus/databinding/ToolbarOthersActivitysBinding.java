/*
 * Binds the toolbar_others_activitys layout, a Toolbar with a back image and a title text, to an
 * object holding each view by type. inflate builds the layout and passes its root to bind. bind
 * looks up both children in field order and throws, naming the first id not found, so the binding
 * exists only when both are present. The root Toolbar fills both rootView and tb.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ToolbarOthersActivitysBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBackActivity;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvNameActivity;

  private ToolbarOthersActivitysBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivBackActivity, @NonNull Toolbar tb, @NonNull TextView tvNameActivity) {
    this.rootView = rootView;
    this.ivBackActivity = ivBackActivity;
    this.tb = tb;
    this.tvNameActivity = tvNameActivity;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOthersActivitysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOthersActivitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; the root is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_others_activitys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOthersActivitysBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBackActivity;
      ImageView ivBackActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivity == null) {
        break missingId;
      }

      // tb comes from casting the root, so it cannot be missing; the cast runs after
      // ivBackActivity is found, and a non-Toolbar root fails there with ClassCastException.
      Toolbar tb = (Toolbar) rootView;

      id = R.id.tvNameActivity;
      TextView tvNameActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNameActivity == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; rootView and tb are the same Toolbar.
      return new ToolbarOthersActivitysBinding((Toolbar) rootView, ivBackActivity, tb,
          tvNameActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
