/*
 * Binds the coupon-info layout to public final fields. Its ConstraintLayout root holds two
 * buttons, an image, two nested ConstraintLayouts and four text views. Either inflate overload
 * loads R.layout.layout_laol_coupon_info and passes the root to bind; bind can also be called
 * directly on a view inflated elsewhere. bind looks up the nine children one at a time, in the
 * order of the constructor's parameters. It either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * The type Layout laol coupon info binding.
 */
public final class LayoutLaolCouponInfoBinding implements ViewBinding {
    /**
     * The root; bind casts the incoming view to ConstraintLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnBuy and btnCopy are requested as Button, so another view class under those IDs fails at
     * assignment with ClassCastException.
     */
    @NonNull
    public final Button btnBuy;

    @NonNull
    public final Button btnCopy;

    @NonNull
    public final TextView couponExplanation;

    @NonNull
    public final ImageView imageLAOL;

    /**
     * layoutCopyNumber and layoutRedirect refer to nested containers, not to the root, which is
     * reachable only through getRoot.
     */
    @NonNull
    public final ConstraintLayout layoutCopyNumber;

    @NonNull
    public final ConstraintLayout layoutRedirect;

    @NonNull
    public final TextView tvCopyCodeInfo;

    @NonNull
    public final TextView tvCouponNumber;

    @NonNull
    public final TextView tvRedeemCode;

    /**
     * Called only by bind, once every argument has been found; each field is set once here and
     * never changes.
     */
    private LayoutLaolCouponInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy, @NonNull Button btnCopy, @NonNull TextView couponExplanation, @NonNull ImageView imageLAOL, @NonNull ConstraintLayout layoutCopyNumber, @NonNull ConstraintLayout layoutRedirect, @NonNull TextView tvCopyCodeInfo, @NonNull TextView tvCouponNumber, @NonNull TextView tvRedeemCode) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnCopy = btnCopy;
        this.couponExplanation = couponExplanation;
        this.imageLAOL = imageLAOL;
        this.layoutCopyNumber = layoutCopyNumber;
        this.layoutRedirect = layoutRedirect;
        this.tvCopyCodeInfo = tvCopyCodeInfo;
        this.tvCouponNumber = tvCouponNumber;
        this.tvRedeemCode = tvRedeemCode;
    }

    /**
     * Returns the view given to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout laol coupon info binding.
     *
     * @param inflater the inflater
     * @return the layout laol coupon info binding
     */
    @NonNull
    public static LayoutLaolCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout laol coupon info binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the layout laol coupon info binding
     */
    @NonNull
    public static LayoutLaolCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind must
        // receive; with true it would return parent.
        View root = inflater.inflate(R.layout.layout_laol_coupon_info, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, and the view is attached before
            // bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind layout laol coupon info binding.
     *
     * @param rootView the root view
     * @return the layout laol coupon info binding
     */
    @NonNull
    public static LayoutLaolCouponInfoBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the failure path can name it.
        int id;
        // Each null lookup breaks out of this block, skips the return and reaches the throw below.
        missingId: {
            id = R.id.btnBuy;
            Button btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btnCopy;
            Button btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            // Several IDs use underscores (coupon_explanation, tv_copy_code_info) while the fields
            // are camelCase, so match a field to the layout by its R.id name when editing the XML.
            id = R.id.coupon_explanation;
            TextView couponExplanation = ViewBindings.findChildViewById(rootView, id);
            if (couponExplanation == null) {
                break missingId;
            }

            id = R.id.imageLAOL;
            ImageView imageLAOL = ViewBindings.findChildViewById(rootView, id);
            if (imageLAOL == null) {
                break missingId;
            }

            id = R.id.layoutCopyNumber;
            ConstraintLayout layoutCopyNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutCopyNumber == null) {
                break missingId;
            }

            id = R.id.layoutRedirect;
            ConstraintLayout layoutRedirect = ViewBindings.findChildViewById(rootView, id);
            if (layoutRedirect == null) {
                break missingId;
            }

            id = R.id.tv_copy_code_info;
            TextView tvCopyCodeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyCodeInfo == null) {
                break missingId;
            }

            id = R.id.tvCouponNumber;
            TextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponNumber == null) {
                break missingId;
            }

            id = R.id.tvRedeemCode;
            TextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemCode == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new LayoutLaolCouponInfoBinding((ConstraintLayout) rootView, btnBuy, btnCopy,
                    couponExplanation, imageLAOL, layoutCopyNumber, layoutRedirect, tvCopyCodeInfo,
                    tvCouponNumber, tvRedeemCode);
        }
        // If btnCopy is the first absent view, id still equals R.id.btnCopy and the message ends
        // in its resource name, id/btnCopy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
