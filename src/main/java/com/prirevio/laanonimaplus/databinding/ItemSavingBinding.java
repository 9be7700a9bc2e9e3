package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * The type Item saving binding.
 */
public final class ItemSavingBinding implements ViewBinding {
    /**
     * Root LinearLayout of R.layout.item_saving plus its amount and date text views, all set once
     * in the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    private ItemSavingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item saving binding.
     *
     * @param inflater the inflater
     * @return the item saving binding
     */
    @NonNull
    public static ItemSavingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item saving binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the item saving binding
     */
    @NonNull
    public static ItemSavingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. Attachment, if
        // requested, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_saving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item saving binding.
     *
     * @param rootView the root view
     * @return the item saving binding
     */
    @NonNull
    public static ItemSavingBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view ends the lookup, and id then holds its resource id for the error
        // below. tvAmount is checked before tvDate.
        missingId: {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            return new ItemSavingBinding((LinearLayout) rootView, tvAmount, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
