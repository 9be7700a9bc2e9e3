/*
 * Wraps the activity_detail_coupon layout in a typed holder. inflate builds the view tree from
 * that layout resource, bind looks up each required child by id, and the private constructor
 * stores the results in public final fields that callers read directly. Three entries
 * (laolCodeInformationContainer, termsAndConditionsCouponContianer and tlbNewHome) are stored as
 * nested binding objects made by those classes' own bind methods, not as raw views. The root is
 * kept privately and exposed only through getRoot. An instance exists only once bind has found
 * every one of the 28 child ids; otherwise bind throws and no object is made.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityDetailCouponBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind gets it by casting the view it was given, so it is the same
   * object passed to bind, not a lookup result.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActivateCouponContainer;

  @NonNull
  public final ConstraintLayout clCouponActivationInformation;

  @NonNull
  public final ConstraintLayout clDetailCouponContainer;

  @NonNull
  public final ConstraintLayout clSeeMoreContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvButtonActivateCoupon;

  @NonNull
  public final CardView cvOneUseCoupon;

  @NonNull
  public final View dividerSeeMore;

  @NonNull
  public final ImageView ivCouponImage;

  @NonNull
  public final ImageView ivSeeMoreImage;

  /**
   * Not a raw view: the child with id laol_code_information_container is passed to
   * LayoutLaolCouponInfoBinding.bind, and the returned binding is kept here. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutLaolCouponInfoBinding laolCodeInformationContainer;

  @NonNull
  public final ConstraintLayout llCvsTags;

  @NonNull
  public final NestedScrollView nvScrollViewCouponDetail;

  @NonNull
  public final RecyclerView rvCouponLargeDescription;

  /**
   * A nested binding made by LayoutTermsCouponsBinding.bind from the child with id
   * terms_and_conditions_coupon_contianer. The field name and the R.id name share that spelling,
   * and the lookup uses the R.id field as written.
   */
  @NonNull
  public final LayoutTermsCouponsBinding termsAndConditionsCouponContianer;

  @NonNull
  public final TextView textNumberOne;

  @NonNull
  public final TextView textOneUse;

  @NonNull
  public final TextView textView3;

  /**
   * A nested binding from ToolbarOthersActivitysBinding.bind over the child with id tlb_newHome.
   * ActivityDropDownSelectorBinding uses the same toolbar binding class and the same id.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvCouponActivateLabel;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponExpirationLabel;

  @NonNull
  public final CardView tvExclusiveForYou;

  @NonNull
  public final CardView tvExclusiveOnline;

  @NonNull
  public final TextView tvSeeMoreLabel;

  @NonNull
  public final TextView tvTextExclusiveLaolTag;

  @NonNull
  public final TextView tvUserActivationDateInfo;

  @NonNull
  public final View viewCouponUsed;

  /**
   * Private so that instances come only from bind, which passes only views it has found non-null.
   * The parameter order must match the argument list at the end of bind. Several neighbours share
   * a type (ConstraintLayout, CardView, TextView), so a swap would still compile but wire fields
   * to the wrong views.
   */
  private ActivityDetailCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivateCouponContainer,
      @NonNull ConstraintLayout clCouponActivationInformation,
      @NonNull ConstraintLayout clDetailCouponContainer,
      @NonNull ConstraintLayout clSeeMoreContainer, @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView cvButtonActivateCoupon, @NonNull CardView cvOneUseCoupon,
      @NonNull View dividerSeeMore, @NonNull ImageView ivCouponImage,
      @NonNull ImageView ivSeeMoreImage,
      @NonNull LayoutLaolCouponInfoBinding laolCodeInformationContainer,
      @NonNull ConstraintLayout llCvsTags, @NonNull NestedScrollView nvScrollViewCouponDetail,
      @NonNull RecyclerView rvCouponLargeDescription,
      @NonNull LayoutTermsCouponsBinding termsAndConditionsCouponContianer,
      @NonNull TextView textNumberOne, @NonNull TextView textOneUse, @NonNull TextView textView3,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull TextView tvCouponActivateLabel, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvCouponExpirationLabel, @NonNull CardView tvExclusiveForYou,
      @NonNull CardView tvExclusiveOnline, @NonNull TextView tvSeeMoreLabel,
      @NonNull TextView tvTextExclusiveLaolTag, @NonNull TextView tvUserActivationDateInfo,
      @NonNull View viewCouponUsed) {
    // Plain field assignments; no view is looked up or changed here.
    this.rootView = rootView;
    this.clActivateCouponContainer = clActivateCouponContainer;
    this.clCouponActivationInformation = clCouponActivationInformation;
    this.clDetailCouponContainer = clDetailCouponContainer;
    this.clSeeMoreContainer = clSeeMoreContainer;
    this.constraintLayout = constraintLayout;
    this.cvButtonActivateCoupon = cvButtonActivateCoupon;
    this.cvOneUseCoupon = cvOneUseCoupon;
    this.dividerSeeMore = dividerSeeMore;
    this.ivCouponImage = ivCouponImage;
    this.ivSeeMoreImage = ivSeeMoreImage;
    this.laolCodeInformationContainer = laolCodeInformationContainer;
    this.llCvsTags = llCvsTags;
    this.nvScrollViewCouponDetail = nvScrollViewCouponDetail;
    this.rvCouponLargeDescription = rvCouponLargeDescription;
    this.termsAndConditionsCouponContianer = termsAndConditionsCouponContianer;
    this.textNumberOne = textNumberOne;
    this.textOneUse = textOneUse;
    this.textView3 = textView3;
    this.tlbNewHome = tlbNewHome;
    this.tvCouponActivateLabel = tvCouponActivateLabel;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponExpirationLabel = tvCouponExpirationLabel;
    this.tvExclusiveForYou = tvExclusiveForYou;
    this.tvExclusiveOnline = tvExclusiveOnline;
    this.tvSeeMoreLabel = tvSeeMoreLabel;
    this.tvTextExclusiveLaolTag = tvTextExclusiveLaolTag;
    this.tvUserActivationDateInfo = tvUserActivationDateInfo;
    this.viewCouponUsed = viewCouponUsed;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is built with no parent, so no
   * parent-derived layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root.
   * attachToRoot is kept false so the inflater returns the layout's own root rather than the
   * parent, and that root is what bind must receive.
   */
  @NonNull
  public static ActivityDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_coupon, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly. Attachment happens before bind, so if a lookup then fails, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first id not found, so only that id is
   * reported and later ids are never looked up. rootView must be a ConstraintLayout; the cast at
   * the end throws ClassCastException otherwise, but it is reached only after all lookups succeed.
   */
  @NonNull
  public static ActivityDetailCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id still holds the id that failed. For
      // example, if iv_coupon_image is absent, the block exits with id equal to
      // R.id.iv_coupon_image, and the message names that id even though the eight views before it
      // were found.
      id = R.id.cl_activate_coupon_container;
      // A null result means no view with this id was found, which is the only condition that ends
      // the block early.
      ConstraintLayout clActivateCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActivateCouponContainer == null) {
        break missingId;
      }

      id = R.id.cl_coupon_activation_information;
      ConstraintLayout clCouponActivationInformation = ViewBindings.findChildViewById(rootView, id);
      if (clCouponActivationInformation == null) {
        break missingId;
      }

      id = R.id.cl_detail_coupon_container;
      ConstraintLayout clDetailCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDetailCouponContainer == null) {
        break missingId;
      }

      id = R.id.cl_see_more_container;
      ConstraintLayout clSeeMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSeeMoreContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cv_button_activate_coupon;
      CardView cvButtonActivateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonActivateCoupon == null) {
        break missingId;
      }

      id = R.id.cv_one_use_coupon;
      CardView cvOneUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cvOneUseCoupon == null) {
        break missingId;
      }

      id = R.id.divider_see_more;
      View dividerSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeeMore == null) {
        break missingId;
      }

      id = R.id.iv_coupon_image;
      ImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.iv_see_more_image;
      ImageView ivSeeMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMoreImage == null) {
        break missingId;
      }

      id = R.id.laol_code_information_container;
      // Looked up as a plain View because only the nested binding below needs its type. The null
      // check comes first, so LayoutLaolCouponInfoBinding.bind is only handed a view that was
      // found.
      View laolCodeInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (laolCodeInformationContainer == null) {
        break missingId;
      }
      // The nested binding is created here, before the remaining ids are checked. If a later id is
      // missing, this binding is discarded along with the other local results.
      LayoutLaolCouponInfoBinding binding_laolCodeInformationContainer = LayoutLaolCouponInfoBinding.bind(laolCodeInformationContainer);

      id = R.id.ll_cvs_tags;
      ConstraintLayout llCvsTags = ViewBindings.findChildViewById(rootView, id);
      if (llCvsTags == null) {
        break missingId;
      }

      id = R.id.nv_scroll_view_coupon_detail;
      NestedScrollView nvScrollViewCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (nvScrollViewCouponDetail == null) {
        break missingId;
      }

      id = R.id.rv_coupon_large_description;
      RecyclerView rvCouponLargeDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponLargeDescription == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_coupon_contianer;
      // Same include pattern: found as a View, null-checked, then turned into its nested binding
      // on the next line.
      View termsAndConditionsCouponContianer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCouponContianer == null) {
        break missingId;
      }
      LayoutTermsCouponsBinding binding_termsAndConditionsCouponContianer = LayoutTermsCouponsBinding.bind(termsAndConditionsCouponContianer);

      id = R.id.text_number_one;
      TextView textNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOne == null) {
        break missingId;
      }

      id = R.id.text_one_use;
      TextView textOneUse = ViewBindings.findChildViewById(rootView, id);
      if (textOneUse == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Like the other two includes, found as a View and converted to
      // ToolbarOthersActivitysBinding only after the null check.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tv_coupon_activate_label;
      TextView tvCouponActivateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponActivateLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expiration_label;
      TextView tvCouponExpirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpirationLabel == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_for_you;
      CardView tvExclusiveForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveForYou == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_online;
      CardView tvExclusiveOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveOnline == null) {
        break missingId;
      }

      id = R.id.tv_see_more_label;
      TextView tvSeeMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_text_exclusive_laol_tag;
      TextView tvTextExclusiveLaolTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextExclusiveLaolTag == null) {
        break missingId;
      }

      id = R.id.tv_user_activation_date_info;
      TextView tvUserActivationDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserActivationDateInfo == null) {
        break missingId;
      }

      id = R.id.viewCouponUsed;
      View viewCouponUsed = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponUsed == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. Arguments follow the constructor's
      // parameter order one for one, with the three nested bindings in place of their raw views.
      return new ActivityDetailCouponBinding((ConstraintLayout) rootView, clActivateCouponContainer,
          clCouponActivationInformation, clDetailCouponContainer, clSeeMoreContainer,
          constraintLayout, cvButtonActivateCoupon, cvOneUseCoupon, dividerSeeMore, ivCouponImage,
          ivSeeMoreImage, binding_laolCodeInformationContainer, llCvsTags,
          nvScrollViewCouponDetail, rvCouponLargeDescription, binding_termsAndConditionsCouponContianer,
          textNumberOne, textOneUse, textView3, binding_tlbNewHome, tvCouponActivateLabel,
          tvCouponDiscount, tvCouponExpirationLabel, tvExclusiveForYou, tvExclusiveOnline,
          tvSeeMoreLabel, tvTextExclusiveLaolTag, tvUserActivationDateInfo, viewCouponUsed);
    }
    // Runs only after a break. getResourceName turns the numeric id back into a package:type/entry
    // name, so the message ends in something like "id/iv_coupon_image". If the id had no resource
    // name, getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
