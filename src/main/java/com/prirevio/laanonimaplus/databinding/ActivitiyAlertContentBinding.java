/*
 * Binds the activitiy_alert_content layout: a root LinearLayout holding an alerts RecyclerView
 * plus two included sub-layouts, each exposed as its own nested binding rather than a raw View.
 * inflate builds the tree and delegates to bind. bind looks the children up in a fixed order,
 * wraps each included view with the matching nested bind call, and returns one holder. An absent
 * child stops the lookup and throws with that child's resource name.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivitiyAlertContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlerts;

  /**
   * Nested binding for the included toolbar view; only the wrapper is kept, built by
   * ToolbarAlertsBinding.bind.
   */
  @NonNull
  public final ToolbarAlertsBinding tlbNewHome;

  @NonNull
  public final NoNotificationsContentBinding tvNoAlets;

  private ActivitiyAlertContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlerts, @NonNull ToolbarAlertsBinding tlbNewHome,
      @NonNull NoNotificationsContentBinding tvNoAlets) {
    this.rootView = rootView;
    this.rvAlerts = rvAlerts;
    this.tlbNewHome = tlbNewHome;
    this.tvNoAlets = tvNoAlets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiyAlertContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiyAlertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activitiy_alert_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiyAlertContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.rvAlerts;
      RecyclerView rvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvAlerts == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Runs before tv_no_alets is looked up, so an exception thrown while binding the toolbar
      // include surfaces ahead of any missing-view error for later ids.
      ToolbarAlertsBinding binding_tlbNewHome = ToolbarAlertsBinding.bind(tlbNewHome);

      id = R.id.tv_no_alets;
      View tvNoAlets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlets == null) {
        break missingId;
      }
      NoNotificationsContentBinding binding_tvNoAlets = NoNotificationsContentBinding.bind(tvNoAlets);

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException even when every child was found.
      return new ActivitiyAlertContentBinding((LinearLayout) rootView, rvAlerts, binding_tlbNewHome,
          binding_tvNoAlets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
