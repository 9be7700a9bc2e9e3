/*
 * Exposes the contents of layout activity_order_detail through twelve public final fields plus a
 * private root. Either inflate overload ends in bind. bind resolves each id in a fixed order,
 * stops at the first one not found, and builds the object through the private constructor only
 * when all twelve are present. Two children, tlb_newHome and viewShipmentState, are not kept as
 * views. They are wrapped in ToolbarOthersActivitysBinding and
 * ShipmentStatusOrderDetailLayoutBinding, so those fields hold the binding objects.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out and returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoansPaymentMethod;

  @NonNull
  public final CardView cvDateTimeInfo;

  @NonNull
  public final ImageView ivInfoOrder;

  @NonNull
  public final ImageView ivOrderWithLoans;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  /**
   * A nested binding built from the tlb_newHome view, not the view itself.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountInfo;

  @NonNull
  public final TextView tvOrderInfoText;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * Likewise a nested ShipmentStatusOrderDetailLayoutBinding, built from the view with id
   * viewShipmentState.
   */
  @NonNull
  public final ShipmentStatusOrderDetailLayoutBinding viewShipmentState;

  /**
   * Called only by bind once every lookup has returned non-null; the arguments are stored
   * unchanged.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoansPaymentMethod, @NonNull CardView cvDateTimeInfo,
      @NonNull ImageView ivInfoOrder, @NonNull ImageView ivOrderWithLoans,
      @NonNull RecyclerView rvArticles, @NonNull RecyclerView rvPaymentMethods,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountInfo, @NonNull TextView tvOrderInfoText,
      @NonNull TextView tvPaymentTitle,
      @NonNull ShipmentStatusOrderDetailLayoutBinding viewShipmentState) {
    this.rootView = rootView;
    this.clLoansPaymentMethod = clLoansPaymentMethod;
    this.cvDateTimeInfo = cvDateTimeInfo;
    this.ivInfoOrder = ivInfoOrder;
    this.ivOrderWithLoans = ivOrderWithLoans;
    this.rvArticles = rvArticles;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tlbNewHome = tlbNewHome;
    this.tvAmount = tvAmount;
    this.tvAmountInfo = tvAmountInfo;
    this.tvOrderInfoText = tvOrderInfoText;
    this.tvPaymentTitle = tvPaymentTitle;
    this.viewShipmentState = viewShipmentState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so the inflater returns the layout root
    // instead of parent while still taking layout params from parent. The manual addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Needs a non-null parent when true, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Example: if rvArticles and tvAmount are both absent, the break at rvArticles skips the rest,
    // so only rvArticles is reported.
    missingId: {
      id = R.id.clLoansPaymentMethod;
      ConstraintLayout clLoansPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (clLoansPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cvDateTimeInfo;
      CardView cvDateTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDateTimeInfo == null) {
        break missingId;
      }

      id = R.id.ivInfoOrder;
      ImageView ivInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoOrder == null) {
        break missingId;
      }

      id = R.id.ivOrderWithLoans;
      ImageView ivOrderWithLoans = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderWithLoans == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Looked up untyped because it is handed straight to ToolbarOthersActivitysBinding.bind; an
      // exception from that call escapes this method.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountInfo;
      TextView tvAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderInfoText;
      TextView tvOrderInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoText == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.viewShipmentState;
      // Same pattern as the toolbar: found as a plain View, then bound with
      // ShipmentStatusOrderDetailLayoutBinding.bind.
      View viewShipmentState = ViewBindings.findChildViewById(rootView, id);
      if (viewShipmentState == null) {
        break missingId;
      }
      ShipmentStatusOrderDetailLayoutBinding binding_viewShipmentState = ShipmentStatusOrderDetailLayoutBinding.bind(viewShipmentState);

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when every child was found.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, clLoansPaymentMethod,
          cvDateTimeInfo, ivInfoOrder, ivOrderWithLoans, rvArticles, rvPaymentMethods,
          binding_tlbNewHome, tvAmount, tvAmountInfo, tvOrderInfoText, tvPaymentTitle,
          binding_viewShipmentState);
    }
    // Reached only by a break; id holds the failing lookup, so the exception names that resource,
    // e.g. "com.prirevio.laanonimaplus:id/rvPaymentMethods".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
