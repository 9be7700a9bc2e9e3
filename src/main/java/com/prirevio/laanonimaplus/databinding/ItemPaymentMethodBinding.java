/*
 * Holds typed references to the nine text views of the payment-method item layout, found under a
 * ConstraintLayout root. Callers either inflate R.layout.item_payment_method through one of the
 * two inflate overloads, or pass an already inflated view to bind. Both paths end in bind, which
 * finds every child by ID and only then calls the private constructor. A binding is therefore
 * either complete, with each field non-null, or not created at all: the first ID that cannot be
 * found raises a NullPointerException naming that resource.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * The type Item payment method binding.
 */
public final class ItemPaymentMethodBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so a root of any other type makes bind throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view fields are public and final and are set once by the constructor, so callers read
     * and update these views directly but cannot replace them.
     */
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountInfo;

    @NonNull
    public final TextView tvInstallments;

    @NonNull
    public final TextView tvInstallmentsInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameInfo;

    @NonNull
    public final TextView tvPaymentTitle;

    @NonNull
    public final TextView tvVoucherNumber;

    @NonNull
    public final TextView tvVoucherNumberInfo;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvAmountInfo, @NonNull TextView tvInstallments, @NonNull TextView tvInstallmentsInfo, @NonNull TextView tvName, @NonNull TextView tvNameInfo, @NonNull TextView tvPaymentTitle, @NonNull TextView tvVoucherNumber, @NonNull TextView tvVoucherNumberInfo) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvAmountInfo = tvAmountInfo;
        this.tvInstallments = tvInstallments;
        this.tvInstallmentsInfo = tvInstallmentsInfo;
        this.tvName = tvName;
        this.tvNameInfo = tvNameInfo;
        this.tvPaymentTitle = tvPaymentTitle;
        this.tvVoucherNumber = tvVoucherNumber;
        this.tvVoucherNumberInfo = tvVoucherNumberInfo;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item payment method binding.
     *
     * @param inflater the inflater
     * @return the item payment method binding
     */
    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build the root's layout parameters
        // against.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item payment method binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the item payment method binding
     */
    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand below, so the inflater returns the
        // layout's own root; with true it would return parent, and bind would search the wrong
        // tree.
        View root = inflater.inflate(R.layout.item_payment_method, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the view is added before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item payment method binding.
     *
     * @param rootView the root view
     * @return the item payment method binding
     */
    @NonNull
    public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
        // id keeps the ID being looked up, so after any break the code below the block knows which
        // view was missing.
        int id;
        // The labelled block is a single failure exit: a null lookup breaks out past the return
        // and falls through to the throw.
        missingId: {
            id = R.id.tvAmount;
            // Lookups run in field order and stop at the first failure, so if tvAmount and tvName
            // are both absent only tvAmount is reported.
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountInfo;
            TextView tvAmountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountInfo == null) {
                break missingId;
            }

            id = R.id.tvInstallments;
            TextView tvInstallments = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallments == null) {
                break missingId;
            }

            id = R.id.tvInstallmentsInfo;
            TextView tvInstallmentsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentsInfo == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNameInfo;
            TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNameInfo == null) {
                break missingId;
            }

            id = R.id.tvPaymentTitle;
            TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tvVoucherNumber;
            TextView tvVoucherNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherNumber == null) {
                break missingId;
            }

            id = R.id.tvVoucherNumberInfo;
            TextView tvVoucherNumberInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherNumberInfo == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ItemPaymentMethodBinding((ConstraintLayout) rootView, tvAmount,
                    tvAmountInfo, tvInstallments, tvInstallmentsInfo, tvName, tvNameInfo,
                    tvPaymentTitle, tvVoucherNumber, tvVoucherNumberInfo);
        }
        // getResourceName turns the numeric ID into its package:type/entry name; if tvName was the
        // first missing view, id still holds R.id.tvName and the message ends in id/tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
