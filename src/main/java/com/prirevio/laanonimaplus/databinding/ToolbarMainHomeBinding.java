/*
 * Binds the toolbar_main_home layout, a Toolbar holding a location block, a bell block, a menu
 * image and three text views, to an object with one typed field per view. Both inflate methods
 * build the layout and pass its root to bind. bind looks up ten children one by one in field
 * order, stops at the first one not found, and throws with that id's resource name. Only when
 * every lookup succeeds does it construct the binding. The root Toolbar fills both rootView and
 * tb.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ToolbarMainHomeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout ctBell;

  @NonNull
  public final ImageView ivAlertNotification;

  @NonNull
  public final ImageView ivBellHome;

  @NonNull
  public final ImageView ivChangeLocation;

  @NonNull
  public final ImageView ivLeftMenu;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvToolbarName;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Parameters follow the alphabetical field order with the root first. Several of them share a
   * type, five ImageViews, three TextViews and two ConstraintLayouts, so bind must pass them in
   * exactly this order: swapped arguments of the same type would still compile and would bind the
   * wrong views.
   */
  private ToolbarMainHomeBinding(@NonNull Toolbar rootView,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout ctBell,
      @NonNull ImageView ivAlertNotification, @NonNull ImageView ivBellHome,
      @NonNull ImageView ivChangeLocation, @NonNull ImageView ivLeftMenu,
      @NonNull ImageView ivLocationIcon, @NonNull Toolbar tb, @NonNull TextView tvLocation,
      @NonNull TextView tvToolbarName, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.ctBell = ctBell;
    this.ivAlertNotification = ivAlertNotification;
    this.ivBellHome = ivBellHome;
    this.ivChangeLocation = ivChangeLocation;
    this.ivLeftMenu = ivLeftMenu;
    this.ivLocationIcon = ivLocationIcon;
    this.tb = tb;
    this.tvLocation = tvLocation;
    this.tvToolbarName = tvToolbarName;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachment, when requested, is the separate addView
    // step below.
    View root = inflater.inflate(R.layout.toolbar_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainHomeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in field order, so if both cl_location and tv_welcome are absent, the error
      // names cl_location, the first one checked.
      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.ct_bell;
      ConstraintLayout ctBell = ViewBindings.findChildViewById(rootView, id);
      if (ctBell == null) {
        break missingId;
      }

      id = R.id.iv_alert_notification;
      ImageView ivAlertNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertNotification == null) {
        break missingId;
      }

      id = R.id.iv_bell_home;
      ImageView ivBellHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBellHome == null) {
        break missingId;
      }

      id = R.id.iv_change_location;
      ImageView ivChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLocation == null) {
        break missingId;
      }

      id = R.id.ivLeftMenu;
      ImageView ivLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMenu == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      // tb is the root cast, not a lookup; a root that is not a Toolbar fails here with
      // ClassCastException, and only after the seven lookups before it have succeeded.
      Toolbar tb = (Toolbar) rootView;

      // The three TextView lookups come after the cast, so a missing text view is reported only
      // once all the image and container lookups have passed.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      TextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; rootView and tb are the same Toolbar.
      return new ToolbarMainHomeBinding((Toolbar) rootView, clLocation, ctBell,
          ivAlertNotification, ivBellHome, ivChangeLocation, ivLeftMenu, ivLocationIcon, tb,
          tvLocation, tvToolbarName, tvWelcome);
    }
    // The name has the form package:type/entry, e.g. com.prirevio.laanonimaplus:id/tv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
