/*
 * Binds the toolbar_webview layout, rooted at a Toolbar, to typed fields for two ImageViews, a
 * RelativeLayout and the Toolbar itself. Inflation is done detached, the view is added to the
 * parent only when asked, and the root is then passed to bind. bind looks up the three child IDs
 * in a fixed order and stops at the first one that is absent, so an error names only the earliest
 * missing view.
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

public final class ToolbarWebviewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivAlertBell;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final RelativeLayout rlBell;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final Toolbar tb;

  private ToolbarWebviewBinding(@NonNull Toolbar rootView, @NonNull ImageView ivAlertBell,
      @NonNull ImageView ivHome, @NonNull RelativeLayout rlBell, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.ivAlertBell = ivAlertBell;
    this.ivHome = ivHome;
    this.rlBell = rlBell;
    this.tb = tb;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_webview, parent, false);
    // Passing attachToParent true with a null parent fails here with a NullPointerException, so
    // callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the ID, which is why each lookup is followed by a null check.
      ImageView ivAlertBell = ViewBindings.findChildViewById(rootView, R.id.ivAlertBell);
      if (ivAlertBell == null) {
        id = R.id.ivAlertBell;
        break missingId;
      }

      ImageView ivHome = ViewBindings.findChildViewById(rootView, R.id.ivHome);
      if (ivHome == null) {
        id = R.id.ivHome;
        break missingId;
      }

      RelativeLayout rlBell = ViewBindings.findChildViewById(rootView, R.id.rlBell);
      if (rlBell == null) {
        id = R.id.rlBell;
        break missingId;
      }

      Toolbar tb = (Toolbar) rootView;

      return new ToolbarWebviewBinding((Toolbar) rootView, ivAlertBell, ivHome, rlBell, tb);
    }
    // Every break out of the labeled block sets id first, so id is always assigned here. The
    // resource name makes the message readable, in the form package:id/rlBell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
