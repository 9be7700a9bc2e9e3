package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * The type Item saving items binding.
 */
public final class ItemSavingItemsBinding implements ViewBinding {
    /**
     * cvItemAhorros and rootView refer to the same CardView. rvSavings and tvYear are children
     * found by id.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvItemAhorros;

    @NonNull
    public final RecyclerView rvSavings;

    @NonNull
    public final TextView tvYear;

    private ItemSavingItemsBinding(@NonNull CardView rootView, @NonNull CardView cvItemAhorros,
            @NonNull RecyclerView rvSavings, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.cvItemAhorros = cvItemAhorros;
        this.rvSavings = rvSavings;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate item saving items binding.
     *
     * @param inflater the inflater
     * @return the item saving items binding
     */
    @NonNull
    public static ItemSavingItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item saving items binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the item saving items binding
     */
    @NonNull
    public static ItemSavingItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_saving_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item saving items binding.
     *
     * @param rootView the root view
     * @return the item saving items binding
     */
    @NonNull
    public static ItemSavingItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by cast rather than by lookup, because findChildViewById only
            // searches beneath the root. A root that is not a CardView throws ClassCastException.
            CardView cvItemAhorros = (CardView) rootView;

            id = R.id.rvSavings;
            RecyclerView rvSavings = ViewBindings.findChildViewById(rootView, id);
            if (rvSavings == null) {
                break missingId;
            }

            // The layout id is tv_year while the field is tvYear; an error for this view shows
            // tv_year.
            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            return new ItemSavingItemsBinding((CardView) rootView, cvItemAhorros, rvSavings,
                    tvYear);
        }
        // Reached only when rvSavings or tv_year is absent. id is never unassigned here, because
        // every break follows an assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
