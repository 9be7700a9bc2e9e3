/*
 * Binds the tool_bar_without_title layout, a Toolbar holding a back image, to an object with one
 * typed field per view. inflate builds the layout and passes its root to bind. bind requires
 * ivBackActivity and throws, naming that id, when it is absent. The root fills both rootView and
 * tb.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ToolBarWithoutTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBackActivity;

  @NonNull
  public final Toolbar tb;

  private ToolBarWithoutTitleBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBackActivity,
      @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.ivBackActivity = ivBackActivity;
    this.tb = tb;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarWithoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarWithoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.tool_bar_without_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarWithoutTitleBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBackActivity;
      ImageView ivBackActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivity == null) {
        break missingId;
      }

      // The root cast stands in for a lookup, so ivBackActivity is the only id this method can
      // report as missing.
      Toolbar tb = (Toolbar) rootView;

      return new ToolBarWithoutTitleBinding((Toolbar) rootView, ivBackActivity, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
