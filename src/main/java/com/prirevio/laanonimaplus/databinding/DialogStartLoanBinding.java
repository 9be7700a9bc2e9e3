/*
 * Binds the start-loan dialog layout to six typed child views under a `CardView` root. Both
 * `inflate` overloads create the tree and pass its root to `bind`, which looks the ids up in a
 * fixed order and either returns a binding with every field set or throws a `NullPointerException`
 * naming the first id it could not find. Fields are assigned once in a private constructor, so
 * instances exist only through `bind`.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Immutable after construction; `getRoot` returns the same view `bind` received.
 */
public final class DialogStartLoanBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    /**
     * Declared as `TextView`, so code using this field gets no `Button`-specific API.
     */
    @NonNull
    public final TextView btSecondAction;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The three `TextView` fields from here are found under ids spelled exactly as their names,
     * including `prodcutName` and `textView5`. Renaming an id in the layout requires the same
     * change in `bind`.
     */
    @NonNull
    public final TextView numOrder;

    @NonNull
    public final TextView prodcutName;

    @NonNull
    public final TextView textView5;

    private DialogStartLoanBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
            @NonNull TextView btSecondAction, @NonNull ImageView ivIcon,
            @NonNull TextView numOrder, @NonNull TextView prodcutName, @NonNull TextView textView5) {
        this.rootView = rootView;
        this.btFirstAction = btFirstAction;
        this.btSecondAction = btSecondAction;
        this.ivIcon = ivIcon;
        this.numOrder = numOrder;
        this.prodcutName = prodcutName;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStartLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStartLoanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // `attachToRoot` stays false so `LayoutInflater` returns the layout root rather than the
        // parent, which `bind` needs for its cast.
        View root = inflater.inflate(R.layout.dialog_start_loan, parent, false);
        // Passing true needs a non-null parent, since `addView` is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStartLoanBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The labeled block exits early on the first null lookup with `id` still naming that view.
        // For example, a missing `numOrder` leaves `id` as `R.id.numOrder`, and neither
        // `prodcutName` nor `textView5` is checked.
        missingId: {
            id = R.id.btFirstAction;
            Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
            if (btFirstAction == null) {
                break missingId;
            }

            id = R.id.btSecondAction;
            TextView btSecondAction = ViewBindings.findChildViewById(rootView, id);
            if (btSecondAction == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.numOrder;
            TextView numOrder = ViewBindings.findChildViewById(rootView, id);
            if (numOrder == null) {
                break missingId;
            }

            id = R.id.prodcutName;
            TextView prodcutName = ViewBindings.findChildViewById(rootView, id);
            if (prodcutName == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to `CardView` here, so
            // any other root type throws a `ClassCastException`.
            return new DialogStartLoanBinding((CardView) rootView, btFirstAction, btSecondAction,
                    ivIcon, numOrder, prodcutName, textView5);
        }
        // Reports the symbolic resource name of the missing id and throws rather than returning
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
