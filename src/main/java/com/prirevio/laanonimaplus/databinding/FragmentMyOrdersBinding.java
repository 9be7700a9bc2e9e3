/*
 * Wraps the inflated my-orders layout, whose root is a NestedScrollView, and exposes one
 * ViewFlipper plus four nested bindings for the empty, error-service, not-vinculated and
 * orders-list sections. Both inflate overloads inflate R.layout.fragment_my_orders and pass the
 * root to bind. bind resolves every child by id and builds the object through the private
 * constructor. bind is the only path that creates an instance, so every public field is non-null
 * once an object exists. A layout lacking any of the five ids makes bind throw a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * View binding para FragmentMyOrders.
 */
public final class FragmentMyOrdersBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as NestedScrollView so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewFlipper flipperViewNoOrders;

  @NonNull
  public final EmptyOrdersVinculatedViewBinding viewEmptyOrders;

  @NonNull
  public final MyPurchasesSystemErrorViewBinding viewErrorService;

  @NonNull
  public final VinculatedActivityViewBinding viewNoVinculated;

  @NonNull
  public final ListOrdersFragmentViewBinding viewOrdersList;

  private FragmentMyOrdersBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewFlipper flipperViewNoOrders,
      @NonNull EmptyOrdersVinculatedViewBinding viewEmptyOrders,
      @NonNull MyPurchasesSystemErrorViewBinding viewErrorService,
      @NonNull VinculatedActivityViewBinding viewNoVinculated,
      @NonNull ListOrdersFragmentViewBinding viewOrdersList) {
    this.rootView = rootView;
    this.flipperViewNoOrders = flipperViewNoOrders;
    this.viewEmptyOrders = viewEmptyOrders;
    this.viewErrorService = viewErrorService;
    this.viewNoVinculated = viewNoVinculated;
    this.viewOrdersList = viewOrdersList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false builds the view without parent layout params and leaves it
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: the parent only supplies layout params for the root,
    // and attaching happens below via addView. That means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The block always ends in a return, so control reaches the throw only through a break, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.flipperViewNoOrders;
      ViewFlipper flipperViewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (flipperViewNoOrders == null) {
        break missingId;
      }

      id = R.id.viewEmptyOrders;
      View viewEmptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyOrders == null) {
        break missingId;
      }
      // Each included layout is bound right after it is found and before the next lookup, so an
      // exception from a nested bind surfaces before later ids are checked.
      EmptyOrdersVinculatedViewBinding binding_viewEmptyOrders = EmptyOrdersVinculatedViewBinding.bind(viewEmptyOrders);

      id = R.id.viewErrorService;
      View viewErrorService = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorService == null) {
        break missingId;
      }
      MyPurchasesSystemErrorViewBinding binding_viewErrorService = MyPurchasesSystemErrorViewBinding.bind(viewErrorService);

      id = R.id.viewNoVinculated;
      View viewNoVinculated = ViewBindings.findChildViewById(rootView, id);
      if (viewNoVinculated == null) {
        break missingId;
      }
      VinculatedActivityViewBinding binding_viewNoVinculated = VinculatedActivityViewBinding.bind(viewNoVinculated);

      id = R.id.viewOrdersList;
      View viewOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (viewOrdersList == null) {
        break missingId;
      }
      ListOrdersFragmentViewBinding binding_viewOrdersList = ListOrdersFragmentViewBinding.bind(viewOrdersList);

      // The cast requires the view given to bind to be a NestedScrollView; any other root type
      // throws ClassCastException here, after all children were found.
      return new FragmentMyOrdersBinding((NestedScrollView) rootView, flipperViewNoOrders,
          binding_viewEmptyOrders, binding_viewErrorService, binding_viewNoVinculated,
          binding_viewOrdersList);
    }
    // getResourceName turns the int id into its full resource name, so a missing viewErrorService
    // yields a message ending in "id/viewErrorService" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
