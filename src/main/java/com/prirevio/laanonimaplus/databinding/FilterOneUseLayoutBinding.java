/*
 * Binds the filter_one_use_layout views, which are inflated directly into a caller-supplied parent
 * rather than under a root of their own. The parent then serves as the binding's root. bind looks
 * up a container and two text views beneath it and throws if one is absent.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FilterOneUseLayoutBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or whatever view was passed to bind, so its type is plain
     * View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clChildCheckbox;

    @NonNull
    public final TextView textNumberOne;

    @NonNull
    public final TextView textOneUse;

    private FilterOneUseLayoutBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clChildCheckbox, @NonNull TextView textNumberOne,
            @NonNull TextView textOneUse) {
        this.rootView = rootView;
        this.clChildCheckbox = clChildCheckbox;
        this.textNumberOne = textNumberOne;
        this.textOneUse = textOneUse;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterOneUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front, since the inflated views have nowhere to go without one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null root attaches the new views to parent; the returned
        // view is ignored.
        inflater.inflate(R.layout.filter_one_use_layout, parent);
        // Binding the parent means the lookups run over every child of parent, not only the ones
        // just added.
        return bind(parent);
    }

    @NonNull
    public static FilterOneUseLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.cl_child_checkbox;
            ConstraintLayout clChildCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (clChildCheckbox == null) {
                break missingId;
            }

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

            // No cast is needed because the root is kept as a plain View.
            return new FilterOneUseLayoutBinding(rootView, clChildCheckbox, textNumberOne,
                textOneUse);
        }
        // Resolves the numeric id of the first missing view to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
