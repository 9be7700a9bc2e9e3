/*
 * Binds list_orders_fragment_view, a NestedScrollView root holding two RecyclerViews for finished
 * and pending orders, each with a title TextView. inflate creates the tree and hands its root to
 * bind. bind looks up the four required children in a fixed order and throws a
 * NullPointerException naming the first one missing. Because of this, a returned binding never
 * holds a null field, and its fields do not change after construction.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ListOrdersFragmentViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvFinishOrdersList;

  @NonNull
  public final RecyclerView rvPendingOrdersList;

  @NonNull
  public final TextView tvTitleFinishOrders;

  @NonNull
  public final TextView tvTitlePendingOrders;

  private ListOrdersFragmentViewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvFinishOrdersList, @NonNull RecyclerView rvPendingOrdersList,
      @NonNull TextView tvTitleFinishOrders, @NonNull TextView tvTitlePendingOrders) {
    this.rootView = rootView;
    this.rvFinishOrdersList = rvFinishOrdersList;
    this.rvPendingOrdersList = rvPendingOrdersList;
    this.tvTitleFinishOrders = tvTitleFinishOrders;
    this.tvTitlePendingOrders = tvTitlePendingOrders;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrdersFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrdersFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root rather than the parent, so bind searches
    // the right tree; the parent still gives layout params when present.
    View root = inflater.inflate(R.layout.list_orders_fragment_view, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrdersFragmentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the ID is stored in id, so breaking out of this labeled block leaves the
    // failed ID for the single throw below; if both lists were missing, only rvFinishOrdersList
    // would be reported, since it is checked first.
    missingId: {
      id = R.id.rvFinishOrdersList;
      RecyclerView rvFinishOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (rvFinishOrdersList == null) {
        break missingId;
      }

      id = R.id.rvPendingOrdersList;
      RecyclerView rvPendingOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingOrdersList == null) {
        break missingId;
      }

      id = R.id.tvTitleFinishOrders;
      TextView tvTitleFinishOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFinishOrders == null) {
        break missingId;
      }

      id = R.id.tvTitlePendingOrders;
      TextView tvTitlePendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePendingOrders == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // NestedScrollView, otherwise ClassCastException is thrown.
      return new ListOrdersFragmentViewBinding((NestedScrollView) rootView, rvFinishOrdersList,
          rvPendingOrdersList, tvTitleFinishOrders, tvTitlePendingOrders);
    }
    // Runs only after a break, so id holds the missing view's ID, which getResourceName turns into
    // its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
