/*
 * Binds layout_tla_header_logout, a RelativeLayout root holding one required ImageView, ivExit.
 * inflate builds the tree and passes its root to bind, which finds that image by R.id.iv_exit and
 * throws if it is absent, so a returned binding always has a non-null ivExit.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class LayoutTlaHeaderLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExit;

  private LayoutTlaHeaderLogoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExit) {
    this.rootView = rootView;
    this.ivExit = ivExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTlaHeaderLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlaHeaderLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's own root rather than the parent; attaching, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tla_header_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlaHeaderLogoutBinding bind(@NonNull View rootView) {
    // The search covers only this root's descendants, so a view with the same ID elsewhere in the
    // screen is not picked up.
    ImageView ivExit = ViewBindings.findChildViewById(rootView, R.id.iv_exit);
    if (ivExit == null) {
      // getResourceName converts the numeric ID into its readable resource name for the exception
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_exit)));
    }

    // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException is
    // thrown.
    return new LayoutTlaHeaderLogoutBinding((RelativeLayout) rootView, ivExit);
  }
}
