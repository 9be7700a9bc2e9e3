/*
 * Inflates the shipment_status_order_detail layout, or wraps a view that was already inflated from
 * it, and exposes its ConstraintLayout root plus nine ImageViews and eight TextViews as final
 * fields. Both inflate overloads end in bind. bind looks up every child by id and is the only
 * caller of the private constructor. As a result, every instance holds references that were all
 * resolved in one pass. If any expected child is absent, bind throws instead of returning a
 * partial binding, so callers never see a half-filled object.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Instances are immutable once built: all eighteen references are final and assigned exactly once
 * in the constructor.
 */
public final class ShipmentStatusOrderDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstLineSegment;

  @NonNull
  public final ImageView fourLineSegment;

  @NonNull
  public final ImageView ivIsClose;

  @NonNull
  public final ImageView ivIsInBranch;

  @NonNull
  public final ImageView ivOrderInPreparation;

  @NonNull
  public final ImageView ivOrderLeftWarehouse;

  @NonNull
  public final ImageView ivOrderOnTheWay;

  @NonNull
  public final ImageView secondLineSegment;

  @NonNull
  public final ImageView thirdLineSegment;

  @NonNull
  public final TextView tvInoInPreparationStatus;

  @NonNull
  public final TextView tvIsClose;

  @NonNull
  public final TextView tvIsInBranch;

  @NonNull
  public final TextView tvOfficeInfo;

  @NonNull
  public final TextView tvOrderLeftWarehouse;

  @NonNull
  public final TextView tvOrderOnTheWay;

  @NonNull
  public final TextView tvOrderShipmentStatusTitle;

  @NonNull
  public final TextView tvTitleInPreparatiopnStatus;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null in practice.
   */
  private ShipmentStatusOrderDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstLineSegment, @NonNull ImageView fourLineSegment,
      @NonNull ImageView ivIsClose, @NonNull ImageView ivIsInBranch,
      @NonNull ImageView ivOrderInPreparation, @NonNull ImageView ivOrderLeftWarehouse,
      @NonNull ImageView ivOrderOnTheWay, @NonNull ImageView secondLineSegment,
      @NonNull ImageView thirdLineSegment, @NonNull TextView tvInoInPreparationStatus,
      @NonNull TextView tvIsClose, @NonNull TextView tvIsInBranch, @NonNull TextView tvOfficeInfo,
      @NonNull TextView tvOrderLeftWarehouse, @NonNull TextView tvOrderOnTheWay,
      @NonNull TextView tvOrderShipmentStatusTitle,
      @NonNull TextView tvTitleInPreparatiopnStatus) {
    this.rootView = rootView;
    this.firstLineSegment = firstLineSegment;
    this.fourLineSegment = fourLineSegment;
    this.ivIsClose = ivIsClose;
    this.ivIsInBranch = ivIsInBranch;
    this.ivOrderInPreparation = ivOrderInPreparation;
    this.ivOrderLeftWarehouse = ivOrderLeftWarehouse;
    this.ivOrderOnTheWay = ivOrderOnTheWay;
    this.secondLineSegment = secondLineSegment;
    this.thirdLineSegment = thirdLineSegment;
    this.tvInoInPreparationStatus = tvInoInPreparationStatus;
    this.tvIsClose = tvIsClose;
    this.tvIsInBranch = tvIsInBranch;
    this.tvOfficeInfo = tvOfficeInfo;
    this.tvOrderLeftWarehouse = tvOrderLeftWarehouse;
    this.tvOrderOnTheWay = tvOrderOnTheWay;
    this.tvOrderShipmentStatusTitle = tvOrderShipmentStatusTitle;
    this.tvTitleInPreparatiopnStatus = tvTitleInPreparatiopnStatus;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ShipmentStatusOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentStatusOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets LayoutInflater build the root's layout
    // params from the parent's type. LayoutInflater would return the parent if asked to attach, so
    // attaching is left to the addView below and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.shipment_status_order_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids. However, rootView itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static ShipmentStatusOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id.
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so when several views are
    // missing only the first in this order is reported. For example, if fourLineSegment and
    // ivIsClose are both absent, the break happens at fourLineSegment and the message names that
    // id.
    missingId: {
      id = R.id.firstLineSegment;
      // findChildViewById searches the children of rootView for the id and returns null when none
      // match. That null is the only condition that leaves the block early.
      ImageView firstLineSegment = ViewBindings.findChildViewById(rootView, id);
      if (firstLineSegment == null) {
        break missingId;
      }

      id = R.id.fourLineSegment;
      ImageView fourLineSegment = ViewBindings.findChildViewById(rootView, id);
      if (fourLineSegment == null) {
        break missingId;
      }

      id = R.id.ivIsClose;
      ImageView ivIsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIsClose == null) {
        break missingId;
      }

      id = R.id.ivIsInBranch;
      ImageView ivIsInBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivIsInBranch == null) {
        break missingId;
      }

      id = R.id.ivOrderInPreparation;
      ImageView ivOrderInPreparation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderInPreparation == null) {
        break missingId;
      }

      id = R.id.ivOrderLeftWarehouse;
      ImageView ivOrderLeftWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderLeftWarehouse == null) {
        break missingId;
      }

      id = R.id.ivOrderOnTheWay;
      ImageView ivOrderOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderOnTheWay == null) {
        break missingId;
      }

      id = R.id.secondLineSegment;
      ImageView secondLineSegment = ViewBindings.findChildViewById(rootView, id);
      if (secondLineSegment == null) {
        break missingId;
      }

      id = R.id.thirdLineSegment;
      ImageView thirdLineSegment = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineSegment == null) {
        break missingId;
      }

      id = R.id.tvInoInPreparationStatus;
      TextView tvInoInPreparationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInoInPreparationStatus == null) {
        break missingId;
      }

      id = R.id.tvIsClose;
      TextView tvIsClose = ViewBindings.findChildViewById(rootView, id);
      if (tvIsClose == null) {
        break missingId;
      }

      id = R.id.tvIsInBranch;
      TextView tvIsInBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvIsInBranch == null) {
        break missingId;
      }

      id = R.id.tvOfficeInfo;
      TextView tvOfficeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderLeftWarehouse;
      TextView tvOrderLeftWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLeftWarehouse == null) {
        break missingId;
      }

      id = R.id.tvOrderOnTheWay;
      TextView tvOrderOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOnTheWay == null) {
        break missingId;
      }

      id = R.id.tvOrderShipmentStatusTitle;
      TextView tvOrderShipmentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShipmentStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleInPreparatiopnStatus;
      TextView tvTitleInPreparatiopnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInPreparatiopnStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ShipmentStatusOrderDetailLayoutBinding((ConstraintLayout) rootView,
          firstLineSegment, fourLineSegment, ivIsClose, ivIsInBranch, ivOrderInPreparation,
          ivOrderLeftWarehouse, ivOrderOnTheWay, secondLineSegment, thirdLineSegment,
          tvInoInPreparationStatus, tvIsClose, tvIsInBranch, tvOfficeInfo, tvOrderLeftWarehouse,
          tvOrderOnTheWay, tvOrderShipmentStatusTitle, tvTitleInPreparatiopnStatus);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. It
    // runs only after a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers either get a complete binding or an
    // exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
