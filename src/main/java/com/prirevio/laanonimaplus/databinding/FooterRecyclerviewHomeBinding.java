/*
 * Provides typed access to the footer_recyclerview_home layout: a ConstraintLayout root with an
 * image view and a card container. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds both children by id and throws with the missing id's name if either is absent.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FooterRecyclerviewHomeBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final CardView llCouponContainer;

    private FooterRecyclerviewHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView5, @NonNull CardView llCouponContainer) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.llCouponContainer = llCouponContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterRecyclerviewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterRecyclerviewHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that
        // container while leaving attachment to the next line; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.footer_recyclerview_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterRecyclerviewHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each id is written before its lookup, so after a break it identifies the view that
            // was missing; the first failure stops the search.
            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.llCouponContainer;
            CardView llCouponContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCouponContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FooterRecyclerviewHomeBinding((ConstraintLayout) rootView, imageView5,
                llCouponContainer);
        }
        // The failing id is turned into its resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
