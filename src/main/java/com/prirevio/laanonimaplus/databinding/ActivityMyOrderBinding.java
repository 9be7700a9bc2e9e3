/*
 * Binds the my-order screen, a ConstraintLayout root built from two includes: a toolbar and an
 * orders list, each exposed as its own nested binding rather than as a view. Bind resolves them in
 * order, toolbar first, and binds each include right after finding it. Only then does it build the
 * instance, so a missing include or a failure inside either nested bind leaves no binding.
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

import com.prirevio.laanonimaplus.R;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final ListOrdersFragmentViewBinding viewOrdersList;

  private ActivityMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull ListOrdersFragmentViewBinding viewOrdersList) {
    this.rootView = rootView;
    this.tlbNewHome = tlbNewHome;
    this.viewOrdersList = viewOrdersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Runs before the orders list is looked up, so a failure in the toolbar's inner views
      // surfaces even when viewOrdersList is also absent.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      // Reassigning id before this lookup keeps the error accurate: if it fails, the message names
      // viewOrdersList rather than the toolbar.
      id = R.id.viewOrdersList;
      View viewOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (viewOrdersList == null) {
        break missingId;
      }
      ListOrdersFragmentViewBinding binding_viewOrdersList = ListOrdersFragmentViewBinding.bind(viewOrdersList);

      return new ActivityMyOrderBinding((ConstraintLayout) rootView, binding_tlbNewHome,
          binding_viewOrdersList);
    }
    // Reached only by a break, with id holding whichever of the two include ids was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
