/*
 * Maps the activity_coupon_detail_with_price layout to typed view references so that callers never
 * look views up by id themselves. The inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind finds each required child by id, stops at the first one that is
 * absent, and hands the full set to the private constructor, which stores them in final fields.
 * Two included sub-layouts are each wrapped in their own binding object instead of being kept as
 * raw views. The only ways to get an instance are inflate and bind, and every reference is fixed
 * once it is built.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.widgets.CustomSearchView;

public final class ActivityCouponDetailWithPriceBinding implements ViewBinding {
    /**
     * This is the view that was passed to bind, cast to ConstraintLayout. It is not looked up by
     * id, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView6;

    @NonNull
    public final ConstraintLayout clActivateCouponContainer;

    @NonNull
    public final ConstraintLayout clCouponActivationInformation;

    @NonNull
    public final ConstraintLayout clLocation;

    @NonNull
    public final ConstraintLayout clSeeMoreContainerLoading;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CardView cvButtonActivateCoupon;

    @NonNull
    public final CardView cvOneUseCoupon;

    @NonNull
    public final ImageView ivLocationIcon;

    @NonNull
    public final ConstraintLayout llCvsTags;

    @NonNull
    public final RecyclerView rvProductsPrices;

    @NonNull
    public final RecyclerView rvProductsPricesLoading;

    @NonNull
    public final CustomSearchView searchView;

    @NonNull
    public final ShimmerFrameLayout shimmerCoupons;

    @NonNull
    public final NestedScrollView svPricesContainer;

    /**
     * Holds a nested binding rather than a view. bind builds it from the child with id
     * terms_and_conditions_coupon_contianer, so the views inside that included layout are reached
     * through this object.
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
     * Holds a nested binding built from the child with id tlb_newHome. The toolbar's own views are
     * accessed through it, not through fields of this class.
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
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTextExclusiveLaolTag;

    @NonNull
    public final TextView tvUserActivationDateInfo;

    /**
     * Typed as a plain View, so only View methods are available without a cast. Any view type
     * carrying this id satisfies the lookup in bind.
     */
    @NonNull
    public final View viewCouponUsed;

    @NonNull
    public final ViewFlipper viewFlipperDetailCoupon;

    private ActivityCouponDetailWithPriceBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView6, @NonNull ConstraintLayout clActivateCouponContainer,
            @NonNull ConstraintLayout clCouponActivationInformation,
            @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clSeeMoreContainerLoading,
            @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvButtonActivateCoupon,
            @NonNull CardView cvOneUseCoupon, @NonNull ImageView ivLocationIcon,
            @NonNull ConstraintLayout llCvsTags, @NonNull RecyclerView rvProductsPrices,
            @NonNull RecyclerView rvProductsPricesLoading, @NonNull CustomSearchView searchView,
            @NonNull ShimmerFrameLayout shimmerCoupons, @NonNull NestedScrollView svPricesContainer,
            @NonNull LayoutTermsCouponsBinding termsAndConditionsCouponContianer,
            @NonNull TextView textNumberOne, @NonNull TextView textOneUse,
            @NonNull TextView textView3, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
            @NonNull TextView tvCouponActivateLabel, @NonNull TextView tvCouponDiscount,
            @NonNull TextView tvCouponExpirationLabel, @NonNull CardView tvExclusiveForYou,
            @NonNull CardView tvExclusiveOnline, @NonNull TextView tvLocation,
            @NonNull TextView tvTextExclusiveLaolTag, @NonNull TextView tvUserActivationDateInfo,
            @NonNull View viewCouponUsed, @NonNull ViewFlipper viewFlipperDetailCoupon) {
        this.rootView = rootView;
        this.cardView6 = cardView6;
        this.clActivateCouponContainer = clActivateCouponContainer;
        this.clCouponActivationInformation = clCouponActivationInformation;
        this.clLocation = clLocation;
        this.clSeeMoreContainerLoading = clSeeMoreContainerLoading;
        this.constraintLayout = constraintLayout;
        this.cvButtonActivateCoupon = cvButtonActivateCoupon;
        this.cvOneUseCoupon = cvOneUseCoupon;
        this.ivLocationIcon = ivLocationIcon;
        this.llCvsTags = llCvsTags;
        this.rvProductsPrices = rvProductsPrices;
        this.rvProductsPricesLoading = rvProductsPricesLoading;
        this.searchView = searchView;
        this.shimmerCoupons = shimmerCoupons;
        this.svPricesContainer = svPricesContainer;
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
        this.tvLocation = tvLocation;
        this.tvTextExclusiveLaolTag = tvTextExclusiveLaolTag;
        this.tvUserActivationDateInfo = tvUserActivationDateInfo;
        this.viewCouponUsed = viewCouponUsed;
        this.viewFlipperDetailCoupon = viewFlipperDetailCoupon;
    }

    /**
     * Returns the outer view given to bind, not any of the children found by id. This is the view
     * to attach to a window or container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The new tree is therefore left
     * unattached, and its root's layout params are not resolved against any parent.
     */
    @NonNull
    public static ActivityCouponDetailWithPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponDetailWithPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to LayoutInflater, even when the caller asked for attachment.
        // With attachToRoot true, LayoutInflater returns the parent rather than the layout's own
        // root, and bind needs that own root. Passing parent still lets the root's layout params
        // be generated from it.
        View root = inflater.inflate(R.layout.activity_coupon_detail_with_price, parent, false);
        // A caller that passes true must also supply a non-null parent, because the root is added
        // to it here before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the root has been attached. If a required id is missing, the
        // exception is thrown while the view is already in the parent.
        return bind(root);
    }

    /**
     * Checks the required ids in a fixed order and returns a binding only if every one is found
     * under rootView. The first absent id ends the search and leads to the exception at the end of
     * the method.
     */
    @NonNull
    public static ActivityCouponDetailWithPriceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the return inside it, so control falls through
        // to the error path below. For example, if cardView6 and the three views after it are
        // found but cl_see_more_container_loading is not, id still holds
        // R.id.cl_see_more_container_loading when the break happens. The message then names that
        // resource.
        missingId: {
            id = R.id.cardView6;
            CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
            if (cardView6 == null) {
                break missingId;
            }

            id = R.id.cl_activate_coupon_container;
            ConstraintLayout clActivateCouponContainer = ViewBindings.findChildViewById(rootView, id);
            if (clActivateCouponContainer == null) {
                break missingId;
            }

            id = R.id.cl_coupon_activation_information;
            ConstraintLayout clCouponActivationInformation = ViewBindings.findChildViewById(rootView, id);
            if (clCouponActivationInformation == null) {
                break missingId;
            }

            id = R.id.cl_location;
            ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
            if (clLocation == null) {
                break missingId;
            }

            id = R.id.cl_see_more_container_loading;
            ConstraintLayout clSeeMoreContainerLoading = ViewBindings.findChildViewById(rootView, id);
            if (clSeeMoreContainerLoading == null) {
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

            id = R.id.iv_location_icon;
            ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationIcon == null) {
                break missingId;
            }

            id = R.id.ll_cvs_tags;
            ConstraintLayout llCvsTags = ViewBindings.findChildViewById(rootView, id);
            if (llCvsTags == null) {
                break missingId;
            }

            id = R.id.rv_products_prices;
            RecyclerView rvProductsPrices = ViewBindings.findChildViewById(rootView, id);
            if (rvProductsPrices == null) {
                break missingId;
            }

            id = R.id.rv_products_prices_loading;
            RecyclerView rvProductsPricesLoading = ViewBindings.findChildViewById(rootView, id);
            if (rvProductsPricesLoading == null) {
                break missingId;
            }

            id = R.id.search_view;
            CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.shimmerCoupons;
            ShimmerFrameLayout shimmerCoupons = ViewBindings.findChildViewById(rootView, id);
            if (shimmerCoupons == null) {
                break missingId;
            }

            id = R.id.sv_prices_container;
            NestedScrollView svPricesContainer = ViewBindings.findChildViewById(rootView, id);
            if (svPricesContainer == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_coupon_contianer;
            // Looked up as a plain View because only the nested binding needs it. Its concrete
            // type is left to LayoutTermsCouponsBinding.
            View termsAndConditionsCouponContianer = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsCouponContianer == null) {
                break missingId;
            }
            // The nested bind runs only after the null check above, so it always receives a
            // non-null view. It also runs before the remaining lookups, which means it executes
            // even if a later id turns out to be missing.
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
            // Same pattern as the terms container. The raw view is found first and wrapped only
            // once it is known to exist.
            View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
            if (tlbNewHome == null) {
                break missingId;
            }
            // Creating the wrapper here means the constructor receives a
            // ToolbarOthersActivitysBinding, not the raw view.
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

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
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

            id = R.id.view_flipper_detail_coupon;
            ViewFlipper viewFlipperDetailCoupon = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipperDetailCoupon == null) {
                break missingId;
            }

            // The cast happens only after every lookup has succeeded. If the root of the layout is
            // not a ConstraintLayout, this throws ClassCastException even though all ids were
            // found. The argument order must match the constructor's parameter order. Adding a
            // view therefore means updating the field, the constructor and this call together.
            return new ActivityCouponDetailWithPriceBinding((ConstraintLayout) rootView, cardView6,
                    clActivateCouponContainer, clCouponActivationInformation, clLocation,
                    clSeeMoreContainerLoading, constraintLayout, cvButtonActivateCoupon,
                    cvOneUseCoupon, ivLocationIcon, llCvsTags, rvProductsPrices,
                    rvProductsPricesLoading, searchView, shimmerCoupons, svPricesContainer,
                    binding_termsAndConditionsCouponContianer, textNumberOne, textOneUse, textView3,
                    binding_tlbNewHome, tvCouponActivateLabel, tvCouponDiscount,
                    tvCouponExpirationLabel, tvExclusiveForYou, tvExclusiveOnline, tvLocation,
                    tvTextExclusiveLaolTag, tvUserActivationDateInfo, viewCouponUsed,
                    viewFlipperDetailCoupon);
        }
        // getResourceName returns the full form package:type/entry, for example
        // com.prirevio.laanonimaplus:id/cl_location. id is always one of the R.id values assigned
        // above, so the name resolves.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name. Code that
        // wants to handle a layout that lacks a required view must catch this type, not a resource
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
