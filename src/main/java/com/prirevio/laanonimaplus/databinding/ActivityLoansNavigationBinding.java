/*
 * Binds the activity_loans_navigation layout, whose ConstraintLayout root holds the FrameLayout
 * flBgBlue and the FragmentContainerView navHostFragment. bind requires both views and fails on
 * the first absent one, naming its resource. No nested bindings are involved.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityLoansNavigationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBgBlue;

    /**
     * Exposes the container view itself; the fragment it hosts is not reached through this
     * binding.
     */
    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityLoansNavigationBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull FrameLayout flBgBlue,
                                           @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.flBgBlue = flBgBlue;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoansNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoansNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loans_navigation, parent, false);
        // Attachment is done here rather than by the inflater, so the method always returns the
        // layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoansNavigationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The block checks fl_bg_blue, then nav_host_fragment. If the first is missing, id names
        // fl_bg_blue and the second is never searched.
        missingId: {
            id = R.id.fl_bg_blue;
            FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
            if (flBgBlue == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // Both views are known to be non-null at this point; the cast demands a
            // ConstraintLayout root.
            return new ActivityLoansNavigationBinding((ConstraintLayout) rootView, flBgBlue,
                    navHostFragment);
        }
        // Thrown as NullPointerException, so callers see a missing view the same way as a null
        // dereference.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
