/*
 * Wraps the coupon filter bottom sheet layout, exposing its buttons, checkboxes, arrows, dividers,
 * counters, titles and filter list as typed final fields. inflate builds the view tree and bind
 * looks up all twenty required children in a fixed order before calling the private constructor. A
 * single missing child stops the whole bind with an exception, so a caller either gets every
 * reference or no object at all.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.OneUseCustomCheckBox;

/**
 * Instances exist only after a complete bind, so no field needs a null check.
 */
public final class FragmentCouponsFilterBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btApplyFilters;

  @NonNull
  public final Button btClearFilters;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final CheckBox cbExclusiveFood;

  @NonNull
  public final CheckBox cbExclusiveForYou;

  @NonNull
  public final CheckBox cbExclusiveOnline;

  /**
   * Typed as the app's own checkbox class, so the view with this id in the layout must be that
   * class or bind fails.
   */
  @NonNull
  public final OneUseCustomCheckBox cbOneUse;

  @NonNull
  public final View dividerCouponsTypeFilters;

  @NonNull
  public final View dividerSectionsFilters;

  @NonNull
  public final View dividerTitleFilters;

  @NonNull
  public final ImageView ivArrowCouponType;

  @NonNull
  public final ImageView ivArrowSector;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ConstraintLayout llTypeCouponContainer;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextView tvAmountFiltersCouponsType;

  @NonNull
  public final TextView tvAmountFiltersSections;

  @NonNull
  public final TextView tvTitleCouponsType;

  @NonNull
  public final TextView tvTitleFilters;

  @NonNull
  public final TextView tvTitleSections;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private FragmentCouponsFilterBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btApplyFilters, @NonNull Button btClearFilters,
      @NonNull ConstraintLayout cardView, @NonNull CheckBox cbExclusiveFood,
      @NonNull CheckBox cbExclusiveForYou, @NonNull CheckBox cbExclusiveOnline,
      @NonNull OneUseCustomCheckBox cbOneUse, @NonNull View dividerCouponsTypeFilters,
      @NonNull View dividerSectionsFilters, @NonNull View dividerTitleFilters,
      @NonNull ImageView ivArrowCouponType, @NonNull ImageView ivArrowSector,
      @NonNull ImageView ivCloseDialog, @NonNull ConstraintLayout llTypeCouponContainer,
      @NonNull RecyclerView rvFilterList, @NonNull TextView tvAmountFiltersCouponsType,
      @NonNull TextView tvAmountFiltersSections, @NonNull TextView tvTitleCouponsType,
      @NonNull TextView tvTitleFilters, @NonNull TextView tvTitleSections) {
    this.rootView = rootView;
    this.btApplyFilters = btApplyFilters;
    this.btClearFilters = btClearFilters;
    this.cardView = cardView;
    this.cbExclusiveFood = cbExclusiveFood;
    this.cbExclusiveForYou = cbExclusiveForYou;
    this.cbExclusiveOnline = cbExclusiveOnline;
    this.cbOneUse = cbOneUse;
    this.dividerCouponsTypeFilters = dividerCouponsTypeFilters;
    this.dividerSectionsFilters = dividerSectionsFilters;
    this.dividerTitleFilters = dividerTitleFilters;
    this.ivArrowCouponType = ivArrowCouponType;
    this.ivArrowSector = ivArrowSector;
    this.ivCloseDialog = ivCloseDialog;
    this.llTypeCouponContainer = llTypeCouponContainer;
    this.rvFilterList = rvFilterList;
    this.tvAmountFiltersCouponsType = tvAmountFiltersCouponsType;
    this.tvAmountFiltersSections = tvAmountFiltersSections;
    this.tvTitleCouponsType = tvTitleCouponsType;
    this.tvTitleFilters = tvTitleFilters;
    this.tvTitleSections = tvTitleSections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsFilterBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsFilterBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is the layout's root and
    // not the parent, which is what bind needs. The parent is still passed so its layout params
    // are applied to the root.
    View root = inflater.inflate(R.layout.fragment_coupons_filter_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsFilterBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means that whichever check breaks out of this block leaves id
    // naming the missing view for the exception below.
    missingId: {
      id = R.id.bt_apply_filters;
      // findChildViewById returns its generic type, so a view with this id that is not a Button
      // fails here with ClassCastException instead of returning null.
      Button btApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btApplyFilters == null) {
        break missingId;
      }

      id = R.id.bt_clear_filters;
      Button btClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btClearFilters == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_exclusive_food;
      CheckBox cbExclusiveFood = ViewBindings.findChildViewById(rootView, id);
      if (cbExclusiveFood == null) {
        break missingId;
      }

      id = R.id.cb_exclusive_for_you;
      CheckBox cbExclusiveForYou = ViewBindings.findChildViewById(rootView, id);
      if (cbExclusiveForYou == null) {
        break missingId;
      }

      id = R.id.cb_exclusive_online;
      CheckBox cbExclusiveOnline = ViewBindings.findChildViewById(rootView, id);
      if (cbExclusiveOnline == null) {
        break missingId;
      }

      id = R.id.cb_one_use;
      // The custom checkbox goes through the same lookup; a plain CheckBox under this id would
      // fail the typed assignment.
      OneUseCustomCheckBox cbOneUse = ViewBindings.findChildViewById(rootView, id);
      if (cbOneUse == null) {
        break missingId;
      }

      id = R.id.divider_coupons_type_filters;
      View dividerCouponsTypeFilters = ViewBindings.findChildViewById(rootView, id);
      if (dividerCouponsTypeFilters == null) {
        break missingId;
      }

      id = R.id.divider_sections_filters;
      View dividerSectionsFilters = ViewBindings.findChildViewById(rootView, id);
      if (dividerSectionsFilters == null) {
        break missingId;
      }

      id = R.id.divider_title_filters;
      View dividerTitleFilters = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitleFilters == null) {
        break missingId;
      }

      id = R.id.iv_arrow_coupon_type;
      ImageView ivArrowCouponType = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCouponType == null) {
        break missingId;
      }

      id = R.id.iv_arrow_sector;
      ImageView ivArrowSector = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSector == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ll_type_coupon_container;
      ConstraintLayout llTypeCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTypeCouponContainer == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      // Only the list's view is bound here; setting its adapter and layout manager is left to
      // whatever code uses the binding.
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tv_amount_filters_coupons_type;
      TextView tvAmountFiltersCouponsType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFiltersCouponsType == null) {
        break missingId;
      }

      id = R.id.tv_amount_filters_sections;
      TextView tvAmountFiltersSections = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFiltersSections == null) {
        break missingId;
      }

      id = R.id.tv_title_coupons_type;
      TextView tvTitleCouponsType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCouponsType == null) {
        break missingId;
      }

      id = R.id.tv_title_filters;
      TextView tvTitleFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilters == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twenty children were found.
      id = R.id.tv_title_sections;
      TextView tvTitleSections = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSections == null) {
        break missingId;
      }

      // The root is not looked up but cast, because findChildViewById searches only its
      // descendants; a root other than a ConstraintLayout throws ClassCastException.
      return new FragmentCouponsFilterBottomSheetDialogBinding((ConstraintLayout) rootView,
          btApplyFilters, btClearFilters, cardView, cbExclusiveFood, cbExclusiveForYou,
          cbExclusiveOnline, cbOneUse, dividerCouponsTypeFilters, dividerSectionsFilters,
          dividerTitleFilters, ivArrowCouponType, ivArrowSector, ivCloseDialog,
          llTypeCouponContainer, rvFilterList, tvAmountFiltersCouponsType, tvAmountFiltersSections,
          tvTitleCouponsType, tvTitleFilters, tvTitleSections);
    }
    // Example: with every view present except tv_amount_filters_sections, the loop breaks with id
    // set to R.id.tv_amount_filters_sections, and the message ends with that entry as
    // package:id/entry. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
