/*
 * Wraps the activity_home_navigation layout: a ConstraintLayout root with a BottomNavigationView,
 * the FrameLayout containerFragment, the ImageView tlbFilter and an included toolbar bound as
 * ToolbarMainHomeBinding. Callers either inflate the layout here or pass an already inflated root
 * to bind. In both paths bind checks the four children in declaration order before building the
 * object. Field names are camelCase forms of the snake_case IDs, so container_fragment becomes
 * containerFragment.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prirevio.laanonimaplus.R;

public final class ActivityHomeNavigationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final FrameLayout containerFragment;

    @NonNull
    public final ImageView tlbFilter;

    /**
     * Holds a nested binding rather than a View, built in bind from the view found at tlb_newHome.
     */
    @NonNull
    public final ToolbarMainHomeBinding tlbNewHome;

    private ActivityHomeNavigationBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout containerFragment,
                                          @NonNull ImageView tlbFilter, @NonNull ToolbarMainHomeBinding tlbNewHome) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.containerFragment = containerFragment;
        this.tlbFilter = tlbFilter;
        this.tlbNewHome = tlbNewHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's layout attributes in XML have no container to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeNavigationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If any of the four lookups returns null, control jumps past the return to the code
        // below, with id naming that view.
        missingId: {
            id = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.container_fragment;
            FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
            if (containerFragment == null) {
                break missingId;
            }

            id = R.id.tlb_filter;
            ImageView tlbFilter = ViewBindings.findChildViewById(rootView, id);
            if (tlbFilter == null) {
                break missingId;
            }

            id = R.id.tlb_newHome;
            View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
            if (tlbNewHome == null) {
                break missingId;
            }
            // The found view only anchors the include; its own children are resolved by
            // ToolbarMainHomeBinding.bind.
            ToolbarMainHomeBinding binding_tlbNewHome = ToolbarMainHomeBinding.bind(tlbNewHome);

            // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
            return new ActivityHomeNavigationBinding((ConstraintLayout) rootView, bottomNavigationView,
                    containerFragment, tlbFilter, binding_tlbNewHome);
        }
        // Converts the numeric ID to its full resource name, for example one ending in
        // id/tlb_filter if that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
