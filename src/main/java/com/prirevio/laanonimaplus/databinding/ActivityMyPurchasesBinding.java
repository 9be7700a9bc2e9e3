/*
 * Binds the activity_my_purchases layout, a ConstraintLayout root holding a TabLayout, a
 * ViewPager2 and an included toolbar. Both inflate overloads end in bind, which looks up
 * tabLayout, tlb_newHome and viewPager in that order. It wraps the toolbar in
 * ToolbarOthersActivitysBinding and either returns a fully filled instance or throws naming the
 * first missing ID.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prirevio.laanonimaplus.R;

public final class ActivityMyPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Binding of the included toolbar rather than the toolbar view itself; its children are reached
   * through it.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tlbNewHome = tlbNewHome;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching, when asked for, happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_my_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPurchasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tabLayout is absent, the toolbar and pager are never checked, so only this ID appears
      // in the error.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Called before viewPager is looked up, so the toolbar binding is built even when viewPager
      // later turns out to be missing.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyPurchasesBinding((ConstraintLayout) rootView, tabLayout,
          binding_tlbNewHome, viewPager);
    }
    // Converts the numeric ID left from the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
