/*
 * Wraps the inflated coupon_detail_content layout, a LinearLayout root, in an object whose final
 * fields point straight at its child views, so callers reach them without repeated lookups. Either
 * inflate overload loads the layout and hands the new view to bind, and bind can also be called
 * alone on a view inflated elsewhere. bind looks up each child by ID in a fixed order, stops at
 * the first one missing and throws, and otherwise passes every result to the private constructor.
 * The toolbar child is stored as its own binding object rather than as a raw view.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CouponDetailContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final CardView couponDetailInfoContainer;

  @NonNull
  public final TextView couponExplanation;

  @NonNull
  public final CardView cvActivateCoupon;

  @NonNull
  public final ConstraintLayout featuredShadow;

  @NonNull
  public final ImageView imageLAOL;

  @NonNull
  public final TextView infoActivationView;

  @NonNull
  public final ImageView ivCouponImage;

  /**
   * Typed as a CardView, so callers get CardView methods on it without casting.
   */
  @NonNull
  public final CardView ivCouponStatus;

  @NonNull
  public final ImageView ivFeaturedLogo;

  @NonNull
  public final ImageView ivItemSeeMoreArrow;

  @NonNull
  public final LinearLayout layoutCopyNumber;

  @NonNull
  public final LinearLayout layoutRedirect;

  @NonNull
  public final LinearLayout llCouponCodeContainer;

  @NonNull
  public final LinearLayout llCouponDetailView;

  @NonNull
  public final ConstraintLayout seeMore;

  @NonNull
  public final TextView textViewValidezTicketDetalle;

  /**
   * A nested binding, not a View: bind finds the included toolbar view and wraps it with
   * ToolbarOthersActivitysBinding.bind, so the toolbar's inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvCopyCodeInfo;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponLargeDesc;

  @NonNull
  public final TextView tvCouponNumber;

  @NonNull
  public final TextView tvCouponState;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvItemSeeMore;

  @NonNull
  public final TextView tvRedeemCode;

  /**
   * Typed only as View, since bind asks nothing more specific of it; callers must cast if they
   * need a subclass.
   */
  @NonNull
  public final View view7;

  private CouponDetailContentBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnCopy, @NonNull CardView couponDetailInfoContainer,
      @NonNull TextView couponExplanation, @NonNull CardView cvActivateCoupon,
      @NonNull ConstraintLayout featuredShadow, @NonNull ImageView imageLAOL,
      @NonNull TextView infoActivationView, @NonNull ImageView ivCouponImage,
      @NonNull CardView ivCouponStatus, @NonNull ImageView ivFeaturedLogo,
      @NonNull ImageView ivItemSeeMoreArrow, @NonNull LinearLayout layoutCopyNumber,
      @NonNull LinearLayout layoutRedirect, @NonNull LinearLayout llCouponCodeContainer,
      @NonNull LinearLayout llCouponDetailView, @NonNull ConstraintLayout seeMore,
      @NonNull TextView textViewValidezTicketDetalle,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull TextView tvCopyCodeInfo,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponLargeDesc,
      @NonNull TextView tvCouponNumber, @NonNull TextView tvCouponState,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvItemSeeMore,
      @NonNull TextView tvRedeemCode, @NonNull View view7) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCopy = btnCopy;
    this.couponDetailInfoContainer = couponDetailInfoContainer;
    this.couponExplanation = couponExplanation;
    this.cvActivateCoupon = cvActivateCoupon;
    this.featuredShadow = featuredShadow;
    this.imageLAOL = imageLAOL;
    this.infoActivationView = infoActivationView;
    this.ivCouponImage = ivCouponImage;
    this.ivCouponStatus = ivCouponStatus;
    this.ivFeaturedLogo = ivFeaturedLogo;
    this.ivItemSeeMoreArrow = ivItemSeeMoreArrow;
    this.layoutCopyNumber = layoutCopyNumber;
    this.layoutRedirect = layoutRedirect;
    this.llCouponCodeContainer = llCouponCodeContainer;
    this.llCouponDetailView = llCouponDetailView;
    this.seeMore = seeMore;
    this.textViewValidezTicketDetalle = textViewValidezTicketDetalle;
    this.tlbNewHome = tlbNewHome;
    this.tvCopyCodeInfo = tvCopyCodeInfo;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponLargeDesc = tvCouponLargeDesc;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponState = tvCouponState;
    this.tvCouponTitle = tvCouponTitle;
    this.tvItemSeeMore = tvItemSeeMore;
    this.tvRedeemCode = tvRedeemCode;
    this.view7 = view7;
  }

  /**
   * Returns the same view that was passed to bind, the layout root, not any of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true: a given parent only supplies layout
    // params, and since LayoutInflater returns the parent rather than the new view when attaching,
    // attaching here would make bind run on the wrong view.
    View root = inflater.inflate(R.layout.coupon_detail_content, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in the parent before bind runs, so a
    // missing child ID throws after the parent has been changed.
    return bind(root);
  }

  @NonNull
  public static CouponDetailContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID below.
    int id;
    // Labelled block: a successful run returns from inside it, so the code after it runs only on a
    // break, with id still holding the ID that failed.
    missingId: {
      // Each lookup first stores its ID in id so the error path reports exactly the view not
      // found; e.g. if btnBuy is found but btnCopy is not, id is R.id.btnCopy at the break and
      // none of the later lookups run.
      id = R.id.btnBuy;
      // findChildViewById is generic, so the result is assigned to Button with an implicit cast; a
      // view of another type under this ID throws ClassCastException at this assignment.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.coupon_detail_info_container;
      CardView couponDetailInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailInfoContainer == null) {
        break missingId;
      }

      id = R.id.coupon_explanation;
      TextView couponExplanation = ViewBindings.findChildViewById(rootView, id);
      if (couponExplanation == null) {
        break missingId;
      }

      id = R.id.cvActivateCoupon;
      CardView cvActivateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cvActivateCoupon == null) {
        break missingId;
      }

      id = R.id.featuredShadow;
      ConstraintLayout featuredShadow = ViewBindings.findChildViewById(rootView, id);
      if (featuredShadow == null) {
        break missingId;
      }

      id = R.id.imageLAOL;
      ImageView imageLAOL = ViewBindings.findChildViewById(rootView, id);
      if (imageLAOL == null) {
        break missingId;
      }

      id = R.id.info_activation_view;
      TextView infoActivationView = ViewBindings.findChildViewById(rootView, id);
      if (infoActivationView == null) {
        break missingId;
      }

      id = R.id.ivCouponImage;
      ImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.ivCouponStatus;
      CardView ivCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponStatus == null) {
        break missingId;
      }

      id = R.id.iv_featured_logo;
      ImageView ivFeaturedLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedLogo == null) {
        break missingId;
      }

      id = R.id.iv_item_see_more_arrow;
      ImageView ivItemSeeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMoreArrow == null) {
        break missingId;
      }

      id = R.id.layoutCopyNumber;
      LinearLayout layoutCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyNumber == null) {
        break missingId;
      }

      id = R.id.layoutRedirect;
      LinearLayout layoutRedirect = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedirect == null) {
        break missingId;
      }

      id = R.id.llCouponCodeContainer;
      LinearLayout llCouponCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_coupon_detail_view;
      LinearLayout llCouponDetailView = ViewBindings.findChildViewById(rootView, id);
      if (llCouponDetailView == null) {
        break missingId;
      }

      id = R.id.see_more;
      ConstraintLayout seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.textView_validezTicket_detalle;
      TextView textViewValidezTicketDetalle = ViewBindings.findChildViewById(rootView, id);
      if (textViewValidezTicketDetalle == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // the nested binding built next.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws is raised before the IDs
      // after tlb_newHome are checked.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tv_copy_code_info;
      TextView tvCopyCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponLargeDesc;
      TextView tvCouponLargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLargeDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponNumber;
      TextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tvCouponState;
      TextView tvCouponState = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponState == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_see_more;
      TextView tvItemSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMore == null) {
        break missingId;
      }

      id = R.id.tvRedeemCode;
      TextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCode == null) {
        break missingId;
      }

      id = R.id.view7;
      // Last lookup; reaching the constructor below means every earlier check passed.
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other view type throws
      // ClassCastException here even though all children were found.
      return new CouponDetailContentBinding((LinearLayout) rootView, btnBuy, btnCopy,
          couponDetailInfoContainer, couponExplanation, cvActivateCoupon, featuredShadow, imageLAOL,
          infoActivationView, ivCouponImage, ivCouponStatus, ivFeaturedLogo, ivItemSeeMoreArrow,
          layoutCopyNumber, layoutRedirect, llCouponCodeContainer, llCouponDetailView, seeMore,
          textViewValidezTicketDetalle, binding_tlbNewHome, tvCopyCodeInfo, tvCouponDesc,
          tvCouponLargeDesc, tvCouponNumber, tvCouponState, tvCouponTitle, tvItemSeeMore,
          tvRedeemCode, view7);
    }
    // getResourceName gives a full name of the form package:id/entry, so the message names the
    // missing view, e.g. one ending in id/btnCopy.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so only a handler for that type, or a broader one,
    // intercepts a layout that lacks one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
