/*
 * Binds the activity_loans_home layout: a LinearLayout root, an included card layout exposed as
 * LoanCardContentBinding under cardLoans, an included toolbar exposed as
 * ToolbarOthersActivitysBinding, and the TextView tvTitleTla. Two of its three fields are nested
 * bindings, so bind checks and binds each included layout before moving on to the next ID.
 */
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

public final class ActivityLoansHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the included card, not a View; its inner views are fields of
     * LoanCardContentBinding.
     */
    @NonNull
    public final LoanCardContentBinding cardLoans;

    @NonNull
    public final ToolbarOthersActivitysBinding tlbNewHome;

    @NonNull
    public final TextView tvTitleTla;

    private ActivityLoansHomeBinding(@NonNull LinearLayout rootView,
                                     @NonNull LoanCardContentBinding cardLoans,
                                     @NonNull ToolbarOthersActivitysBinding tlbNewHome,
                                     @NonNull TextView tvTitleTla) {
        this.rootView = rootView;
        this.cardLoans = cardLoans;
        this.tlbNewHome = tlbNewHome;
        this.tvTitleTla = tvTitleTla;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoansHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoansHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The layout is inflated with attach false. When attachToParent is true, the root is added
        // to parent separately, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_loans_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoansHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.cardLoans;
            View cardLoans = ViewBindings.findChildViewById(rootView, id);
            if (cardLoans == null) {
                break missingId;
            }
            // The nested bind runs right after the card is found, so a failure inside the card
            // surfaces before tlb_newHome is checked.
            LoanCardContentBinding binding_cardLoans = LoanCardContentBinding.bind(cardLoans);

            id = R.id.tlb_newHome;
            View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
            if (tlbNewHome == null) {
                break missingId;
            }
            ToolbarOthersActivitysBinding binding_tlbNewHome =
                    ToolbarOthersActivitysBinding.bind(tlbNewHome);

            id = R.id.tvTitleTla;
            TextView tvTitleTla = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTla == null) {
                break missingId;
            }

            // The cast requires a LinearLayout as the layout's root element.
            return new ActivityLoansHomeBinding((LinearLayout) rootView, binding_cardLoans,
                    binding_tlbNewHome, tvTitleTla);
        }
        // Here id is whichever of cardLoans, tlb_newHome or tvTitleTla was found missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
