/*
 * Gives typed access to the activity_get_suffix_card layout, a ConstraintLayout holding cards,
 * images, text labels, an OtpView and an included toolbar. inflate produces the tree without
 * attaching it through the inflater, optionally adds it to the parent, and hands the root to bind.
 * bind looks up ten children in declaration order and converts the included toolbar into its own
 * binding. It constructs the binding only after every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.widgets.OtpView;

public final class ActivityGetSuffixCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCardShipment;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final CardView cvOtpContainer;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivTlaCard;

  /**
   * The project's own OtpView widget from the widgets package; bind requires it like any other
   * child.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvButtonContinue;

  @NonNull
  public final TextView tvButtonShipment;

  @NonNull
  public final TextView tvGetSuffixTitle;

  private ActivityGetSuffixCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCardShipment, @NonNull CardView btnContinue,
      @NonNull CardView cvOtpContainer, @NonNull ImageView imageView12,
      @NonNull ImageView ivTlaCard, @NonNull OtpView otpView,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull TextView tvButtonContinue,
      @NonNull TextView tvButtonShipment, @NonNull TextView tvGetSuffixTitle) {
    this.rootView = rootView;
    this.btnCardShipment = btnCardShipment;
    this.btnContinue = btnContinue;
    this.cvOtpContainer = cvOtpContainer;
    this.imageView12 = imageView12;
    this.ivTlaCard = ivTlaCard;
    this.otpView = otpView;
    this.tlbNewHome = tlbNewHome;
    this.tvButtonContinue = tvButtonContinue;
    this.tvButtonShipment = tvButtonShipment;
    this.tvGetSuffixTitle = tvGetSuffixTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetSuffixCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetSuffixCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the return value is the layout root
    // rather than the parent; bind depends on that.
    View root = inflater.inflate(R.layout.activity_get_suffix_card, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetSuffixCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Lookups run in the same order as the fields, and the first one to return null ends the block
    // with id naming it. Example: with otpView absent, the six lookups up to R.id.otpView run and
    // the break leaves id as R.id.otpView. The later toolbar and text lookups never run.
    missingId: {
      id = R.id.btn_card_shipment;
      ConstraintLayout btnCardShipment = ViewBindings.findChildViewById(rootView, id);
      if (btnCardShipment == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvOtpContainer;
      CardView cvOtpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvOtpContainer == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivTlaCard;
      ImageView ivTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTlaCard == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Checked as a plain View before ToolbarOthersActivitysBinding.bind wraps it, so a missing
      // include is reported under R.id.tlb_newHome.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvButtonContinue;
      TextView tvButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonContinue == null) {
        break missingId;
      }

      id = R.id.tvButtonShipment;
      TextView tvButtonShipment = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonShipment == null) {
        break missingId;
      }

      id = R.id.tvGetSuffixTitle;
      TextView tvGetSuffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSuffixTitle == null) {
        break missingId;
      }

      return new ActivityGetSuffixCardBinding((ConstraintLayout) rootView, btnCardShipment,
          btnContinue, cvOtpContainer, imageView12, ivTlaCard, otpView, binding_tlbNewHome,
          tvButtonContinue, tvButtonShipment, tvGetSuffixTitle);
    }
    // Turns the stored int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
