/*
 * Binds the toolbar_alerts layout, a Toolbar with a settings button, back image and title text, to
 * an object holding each view by type. inflate builds the layout and passes the root to bind. bind
 * looks the children up in field order and throws, naming the first id not found, so the binding
 * exists only when all three are present. The root fills both rootView and tb.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ToolbarAlertsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Typed as ImageButton, so a view of another type at ib_config_notification fails with
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final ImageButton ibConfigNotification;

  @NonNull
  public final ImageView ivBackActivity;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvNameActivity;

  private ToolbarAlertsBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton ibConfigNotification, @NonNull ImageView ivBackActivity,
      @NonNull Toolbar tb, @NonNull TextView tvNameActivity) {
    this.rootView = rootView;
    this.ibConfigNotification = ibConfigNotification;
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
  public static ToolbarAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params; the
    // optional addView is the only attach step.
    View root = inflater.inflate(R.layout.toolbar_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAlertsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both it and tvNameActivity reports
      // ib_config_notification.
      id = R.id.ib_config_notification;
      ImageButton ibConfigNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibConfigNotification == null) {
        break missingId;
      }

      id = R.id.ivBackActivity;
      ImageView ivBackActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivity == null) {
        break missingId;
      }

      // tb is the root itself, not a lookup, and cannot be reported missing.
      Toolbar tb = (Toolbar) rootView;

      id = R.id.tvNameActivity;
      TextView tvNameActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNameActivity == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ToolbarAlertsBinding((Toolbar) rootView, ibConfigNotification, ivBackActivity, tb,
          tvNameActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
