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
 * The type Layout header benefits plus binding.
 */
public final class LayoutHeaderBenefitsPlusBinding implements ViewBinding {
    /**
     * Root ConstraintLayout of R.layout.layout_header_benefits_plus, with one image view and one
     * text view beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final TextView txBeneficios;

    private LayoutHeaderBenefitsPlusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlus, @NonNull TextView txBeneficios) {
        this.rootView = rootView;
        this.ivPlus = ivPlus;
        this.txBeneficios = txBeneficios;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout header benefits plus binding.
     *
     * @param inflater the inflater
     * @return the layout header benefits plus binding
     */
    @NonNull
    public static LayoutHeaderBenefitsPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout header benefits plus binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the layout header benefits plus binding
     */
    @NonNull
    public static LayoutHeaderBenefitsPlusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the container supply layout params while the
        // returned view stays the layout root for bind.
        View root = inflater.inflate(R.layout.layout_header_benefits_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind layout header benefits plus binding.
     *
     * @param rootView the root view
     * @return the layout header benefits plus binding
     */
    @NonNull
    public static LayoutHeaderBenefitsPlusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout id is iv_plus while the field is ivPlus; an error for this view shows
            // iv_plus.
            id = R.id.iv_plus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.txBeneficios;
            TextView txBeneficios = ViewBindings.findChildViewById(rootView, id);
            if (txBeneficios == null) {
                break missingId;
            }

            return new LayoutHeaderBenefitsPlusBinding((ConstraintLayout) rootView, ivPlus,
                    txBeneficios);
        }
        // id holds iv_plus or txBeneficios, whichever was first found missing, and getResourceName
        // supplies its full name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
