/*
 * Wraps the coupons screen layout so callers get typed references to its views instead of looking
 * each one up by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves each required child in a fixed order, hands the three included sub-layouts to
 * their own binding classes, and only then creates the object. Every field is final, so the
 * references do not change after bind returns.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponsFragmentListBinding couponFragmentListContent;

  @NonNull
  public final LayoutNoCouponsFromServiceBinding emptyCouponsContent;

  @NonNull
  public final LayoutNoCouponsFromFiltersBinding filterEmptyCouponsContent;

  @NonNull
  public final ViewFlipper flipperCouponsContent;

  @NonNull
  public final NestedScrollView nsCouponsContainer;

  /**
   * Holds the same object as the root view, because bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout srHome;

  /**
   * Private, so bind is the only way to get an instance; it stores the references it is given and
   * checks none of them.
   */
  private FragmentCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponsFragmentListBinding couponFragmentListContent,
      @NonNull LayoutNoCouponsFromServiceBinding emptyCouponsContent,
      @NonNull LayoutNoCouponsFromFiltersBinding filterEmptyCouponsContent,
      @NonNull ViewFlipper flipperCouponsContent, @NonNull NestedScrollView nsCouponsContainer,
      @NonNull ConstraintLayout srHome) {
    this.rootView = rootView;
    this.couponFragmentListContent = couponFragmentListContent;
    this.emptyCouponsContent = emptyCouponsContent;
    this.filterEmptyCouponsContent = filterEmptyCouponsContent;
    this.flipperCouponsContent = flipperCouponsContent;
    this.nsCouponsContainer = nsCouponsContainer;
    this.srHome = srHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so inflate
    // returns the layout's own root rather than the parent and bind always gets the right view.
    // The parent is still passed so its layout params are applied to the root.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed, and
    // the message below can name it.
    missingId: {
      id = R.id.coupon_fragment_list_content;
      View couponFragmentListContent = ViewBindings.findChildViewById(rootView, id);
      if (couponFragmentListContent == null) {
        break missingId;
      }
      // The included layout's own bind checks that layout's children and can throw the same
      // missing-view exception for one of them.
      CouponsFragmentListBinding binding_couponFragmentListContent = CouponsFragmentListBinding.bind(couponFragmentListContent);

      id = R.id.empty_coupons_content;
      View emptyCouponsContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponsContent == null) {
        break missingId;
      }
      LayoutNoCouponsFromServiceBinding binding_emptyCouponsContent = LayoutNoCouponsFromServiceBinding.bind(emptyCouponsContent);

      id = R.id.filter_empty_coupons_content;
      View filterEmptyCouponsContent = ViewBindings.findChildViewById(rootView, id);
      if (filterEmptyCouponsContent == null) {
        break missingId;
      }
      LayoutNoCouponsFromFiltersBinding binding_filterEmptyCouponsContent = LayoutNoCouponsFromFiltersBinding.bind(filterEmptyCouponsContent);

      id = R.id.flipper_coupons_content;
      ViewFlipper flipperCouponsContent = ViewBindings.findChildViewById(rootView, id);
      if (flipperCouponsContent == null) {
        break missingId;
      }

      id = R.id.ns_coupons_container;
      NestedScrollView nsCouponsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsCouponsContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root itself, so the
      // root is cast here; a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout srHome = (ConstraintLayout) rootView;

      return new FragmentCouponsBinding((ConstraintLayout) rootView, binding_couponFragmentListContent,
          binding_emptyCouponsContent, binding_filterEmptyCouponsContent, flipperCouponsContent,
          nsCouponsContainer, srHome);
    }
    // Example: if empty_coupons_content is absent, the first lookup succeeds, the second breaks
    // with id set to R.id.empty_coupons_content, and the message ends with that entry in the
    // package:id/entry form returned by getResourceName. Lookups stop at the first missing view,
    // so only one is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
