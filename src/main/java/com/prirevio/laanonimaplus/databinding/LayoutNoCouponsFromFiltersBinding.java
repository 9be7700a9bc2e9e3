/*
 * Binds the no-coupons-from-filters layout to typed fields, including a child view that is itself
 * bound with CatalogButtonViewBinding. Both inflate overloads inflate
 * R.layout.layout_no_coupons_from_filters and pass the root to bind. bind looks up three children
 * and reuses the root as tvEmptyCoupons. It then hands the viewCatalogButton child to
 * CatalogButtonViewBinding.bind before building this binding. A missing child ID ends in a
 * NullPointerException naming that resource.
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
 * The type Layout no coupons from filters binding.
 */
public final class LayoutNoCouponsFromFiltersBinding implements ViewBinding {
    /**
     * Root view, also stored in tvEmptyCoupons; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btChangeFilters;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final TextView textView14;

    /**
     * The same object as the root, not a child; bind assigns rootView to both fields.
     */
    @NonNull
    public final ConstraintLayout tvEmptyCoupons;

    /**
     * Holds the binding built from the child under R.id.viewCatalogButton, not the view itself.
     */
    @NonNull
    public final CatalogButtonViewBinding viewCatalogButton;

    /**
     * Reached only from bind after every lookup has succeeded.
     */
    private LayoutNoCouponsFromFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull Button btChangeFilters, @NonNull ImageView imageView16, @NonNull TextView textView14, @NonNull ConstraintLayout tvEmptyCoupons, @NonNull CatalogButtonViewBinding viewCatalogButton) {
        this.rootView = rootView;
        this.btChangeFilters = btChangeFilters;
        this.imageView16 = imageView16;
        this.textView14 = textView14;
        this.tvEmptyCoupons = tvEmptyCoupons;
        this.viewCatalogButton = viewCatalogButton;
    }

    /**
     * Returns the view passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout no coupons from filters binding.
     *
     * @param inflater the inflater
     * @return the layout no coupons from filters binding
     */
    @NonNull
    public static LayoutNoCouponsFromFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout no coupons from filters binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the layout no coupons from filters binding
     */
    @NonNull
    public static LayoutNoCouponsFromFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root that bind needs, not
        // parent.
        View root = inflater.inflate(R.layout.layout_no_coupons_from_filters, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind layout no coupons from filters binding.
     *
     * @param rootView the root view
     * @return the layout no coupons from filters binding
     */
    @NonNull
    public static LayoutNoCouponsFromFiltersBinding bind(@NonNull View rootView) {
        // Records the ID of each lookup so the throw below can name the one that failed.
        int id;
        // Any null lookup breaks out of this block to the error path.
        missingId: {
            id = R.id.bt_change_filters;
            Button btChangeFilters = ViewBindings.findChildViewById(rootView, id);
            if (btChangeFilters == null) {
                break missingId;
            }

            id = R.id.imageView16;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            // No lookup is done here: the root itself fills this field, so this step cannot
            // trigger a missing-ID failure.
            ConstraintLayout tvEmptyCoupons = (ConstraintLayout) rootView;

            id = R.id.viewCatalogButton;
            // Looked up as a plain View because it is only handed on to
            // CatalogButtonViewBinding.bind.
            View viewCatalogButton = ViewBindings.findChildViewById(rootView, id);
            if (viewCatalogButton == null) {
                break missingId;
            }
            // Any exception thrown by CatalogButtonViewBinding.bind propagates out of this method
            // unchanged and bypasses the missing-ID message below.
            CatalogButtonViewBinding binding_viewCatalogButton = CatalogButtonViewBinding.bind(viewCatalogButton);

            // Casts the root again for the root field; tvEmptyCoupons holds the same object.
            return new LayoutNoCouponsFromFiltersBinding((ConstraintLayout) rootView, btChangeFilters,
                    imageView16, textView14, tvEmptyCoupons, binding_viewCatalogButton);
        }
        // Builds the message from the ID's resource name; if imageView16 is the first absent view,
        // the message ends in id/imageView16.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
