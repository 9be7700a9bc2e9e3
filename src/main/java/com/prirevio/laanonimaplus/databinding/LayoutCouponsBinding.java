/*
 * Binds the coupon list layout to typed fields: a ConstraintLayout root holding a RecyclerView, a
 * text view and a nested ConstraintLayout. Both inflate overloads inflate R.layout.layout_coupons
 * and hand the result to bind. bind finds the three children in order and builds the binding only
 * when all of them are present; otherwise it throws a NullPointerException with the missing
 * resource's name.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * The type Layout coupons binding.
 */
public final class LayoutCouponsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvCoupons;

    @NonNull
    public final TextView textView14;

    /**
     * Declared as ConstraintLayout, the type bind asks for under R.id.tvEmptyCoupons; a different
     * view class under that ID fails with ClassCastException when the generic lookup result is
     * assigned.
     */
    @NonNull
    public final ConstraintLayout tvEmptyCoupons;

    /**
     * Called only from bind, after each child has been found.
     */
    private LayoutCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCoupons, @NonNull TextView textView14, @NonNull ConstraintLayout tvEmptyCoupons) {
        this.rootView = rootView;
        this.rvCoupons = rvCoupons;
        this.textView14 = textView14;
        this.tvEmptyCoupons = tvEmptyCoupons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout coupons binding.
     *
     * @param inflater the inflater
     * @return the layout coupons binding
     */
    @NonNull
    public static LayoutCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout coupons binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the layout coupons binding
     */
    @NonNull
    public static LayoutCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root rather than parent;
        // attaching follows by hand.
        View root = inflater.inflate(R.layout.layout_coupons, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind layout coupons binding.
     *
     * @param rootView the root view
     * @return the layout coupons binding
     */
    @NonNull
    public static LayoutCouponsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here, leaving id set to the ID that was not found.
        missingId: {
            id = R.id.rvCoupons;
            RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
            if (rvCoupons == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.tvEmptyCoupons;
            ConstraintLayout tvEmptyCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyCoupons == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout whose root has another type fails
            // here with ClassCastException.
            return new LayoutCouponsBinding((ConstraintLayout) rootView, rvCoupons, textView14,
                    tvEmptyCoupons);
        }
        // Converts the ID to its resource name, so if textView14 is absent the message ends in
        // id/textView14 instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
