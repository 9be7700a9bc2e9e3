/*
 * Binds the tool_bar_register layout, whose root is a Toolbar, to an object that exposes the back
 * image and the help container by type. The inflate methods build the layout and pass its root to
 * bind. bind looks up both children by id and throws, naming the first one absent. The Toolbar
 * root is stored twice, as rootView and as tb.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ToolBarRegisterBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBackActivity;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final Toolbar tb;

  private ToolBarRegisterBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBackActivity,
      @NonNull LinearLayout linearHelp, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.ivBackActivity = ivBackActivity;
    this.linearHelp = linearHelp;
    this.tb = tb;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachment is requested, addView below
    // does it, so the root is added once.
    View root = inflater.inflate(R.layout.tool_bar_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarRegisterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      // ivBackActivity is checked before linearHelp, so if both are absent the error names
      // ivBackActivity.
      id = R.id.ivBackActivity;
      ImageView ivBackActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivity == null) {
        break missingId;
      }

      id = R.id.linearHelp;
      LinearLayout linearHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearHelp == null) {
        break missingId;
      }

      // tb is the root cast again rather than a child lookup, so it can never be missing; a root
      // that is not a Toolbar fails with ClassCastException.
      Toolbar tb = (Toolbar) rootView;

      return new ToolBarRegisterBinding((Toolbar) rootView, ivBackActivity, linearHelp, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
