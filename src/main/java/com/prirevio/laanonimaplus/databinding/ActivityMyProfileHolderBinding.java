/*
 * Binds the activity_my_profile_holder layout: a DrawerLayout root holding a fragment container, a
 * NavigationView and an included home toolbar. inflate hands the built tree to bind, which checks
 * container_fragment, then nav_view, then tlb_newHome, and throws with the resource name of the
 * first missing ID. The toolbar is wrapped in its own ToolbarMainHomeBinding, and drawerLayout is
 * the same object as the root.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.prirevio.laanonimaplus.R;

public final class ActivityMyProfileHolderBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Binding built from the view under R.id.tlb_newHome; toolbar children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ToolbarMainHomeBinding tlbNewHome;

  private ActivityMyProfileHolderBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull ToolbarMainHomeBinding tlbNewHome) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.tlbNewHome = tlbNewHome;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the parent must be non-null, or addView below
    // throws.
    View root = inflater.inflate(R.layout.activity_my_profile_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      // This root cast sits between lookups, so a missing container_fragment is reported before a
      // root of the wrong type is detected.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarMainHomeBinding binding_tlbNewHome = ToolbarMainHomeBinding.bind(tlbNewHome);

      return new ActivityMyProfileHolderBinding((DrawerLayout) rootView, containerFragment,
          drawerLayout, navView, binding_tlbNewHome);
    }
    // id still holds the ID from the failed step; a missing nav_view, for example, yields a name
    // ending in id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
