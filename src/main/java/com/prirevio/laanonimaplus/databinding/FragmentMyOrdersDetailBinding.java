/*
 * Wraps the inflated fragment_my_orders_detail layout, rooted at a NestedScrollView, and exposes a
 * ViewFlipper plus three nested bindings for the empty, not-vinculated and orders-list sections.
 * inflate creates the view tree and hands it to bind. bind looks up the four children in a fixed
 * order and either constructs the binding or throws naming the first id it could not find.
 * Instances are created only there, so the public fields are non-null whenever an object exists.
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
 * View binding para FragmentMyOrdersDetail.
 *
 * Nota: a diferencia de FragmentMyOrdersBinding, esta version NO tiene viewErrorService.
 */
public final class FragmentMyOrdersDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so the root can only be reached with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewFlipper flipperViewNoOrders;

  @NonNull
  public final EmptyOrdersVinculatedViewBinding viewEmptyOrders;

  @NonNull
  public final VinculatedActivityViewBinding viewNoVinculated;

  @NonNull
  public final ListOrdersFragmentViewBinding viewOrdersList;

  /**
   * Private so that only bind, after resolving all four children, can create an instance.
   */
  private FragmentMyOrdersDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewFlipper flipperViewNoOrders,
      @NonNull EmptyOrdersVinculatedViewBinding viewEmptyOrders,
      @NonNull VinculatedActivityViewBinding viewNoVinculated,
      @NonNull ListOrdersFragmentViewBinding viewOrdersList) {
    this.rootView = rootView;
    this.flipperViewNoOrders = flipperViewNoOrders;
    this.viewEmptyOrders = viewEmptyOrders;
    this.viewNoVinculated = viewNoVinculated;
    this.viewOrdersList = viewOrdersList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attach, so the caller positions and adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done manually below, so passing
    // attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.fragment_my_orders_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Any break jumps past the return to the throw, carrying the id of the lookup that returned
    // null.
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
      // The nested binding is created as soon as its container view is found, so a failure inside
      // it stops bind before viewNoVinculated is looked up.
      EmptyOrdersVinculatedViewBinding binding_viewEmptyOrders = EmptyOrdersVinculatedViewBinding.bind(viewEmptyOrders);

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

      // Casting assumes the layout root is a NestedScrollView; a different root type throws
      // ClassCastException.
      return new FragmentMyOrdersDetailBinding((NestedScrollView) rootView, flipperViewNoOrders,
          binding_viewEmptyOrders, binding_viewNoVinculated, binding_viewOrdersList);
    }
    // Converts the numeric id to its resource name so the exception message identifies the view,
    // e.g. "…id/viewOrdersList" when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
