/*
 * Binds the toolbar_main layout, a Toolbar with home, menu and bell images and a bell container,
 * to an object with one typed field per view. inflate builds the layout and passes its root to
 * bind. bind looks up the five children in field order and constructs the binding only if every
 * one is found; otherwise it throws, naming the first absent id. The root Toolbar serves as both
 * rootView and tb.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivAlertBell;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivRightMenu;

  /**
   * A RelativeLayout in the layout; a view of another type under rlBell fails with
   * ClassCastException at lookup rather than as missing.
   */
  @NonNull
  public final RelativeLayout rlBell;

  @NonNull
  public final Toolbar tb;

  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull ImageView ivAlertBell,
      @NonNull ImageView ivBell, @NonNull ImageView ivHome, @NonNull ImageView ivRightMenu,
      @NonNull RelativeLayout rlBell, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.ivAlertBell = ivAlertBell;
    this.ivBell = ivBell;
    this.ivHome = ivHome;
    this.ivRightMenu = ivRightMenu;
    this.rlBell = rlBell;
    this.tb = tb;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the addView below attaches the root, and
    // only when asked.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      // Order decides the reported id: if ivBell and rlBell are both absent, the loop-free chain
      // stops at ivBell, the second check, and never reaches rlBell.
      id = R.id.ivAlertBell;
      ImageView ivAlertBell = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertBell == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivRightMenu;
      ImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.rlBell;
      RelativeLayout rlBell = ViewBindings.findChildViewById(rootView, id);
      if (rlBell == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so tb can never be the missing view; a
      // non-Toolbar root fails here with ClassCastException.
      Toolbar tb = (Toolbar) rootView;

      // Four parameters share the ImageView type, so they must stay in this order, since a swap
      // would still compile.
      return new ToolbarMainBinding((Toolbar) rootView, ivAlertBell, ivBell, ivHome, ivRightMenu,
          rlBell, tb);
    }
    // The name has the form package:type/entry, e.g. com.prirevio.laanonimaplus:id/ivAlertBell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
