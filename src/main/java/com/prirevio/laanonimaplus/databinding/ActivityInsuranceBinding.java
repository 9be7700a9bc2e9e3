/*
 * Binds the activity_insurance layout: a ConstraintLayout root with the RecyclerView
 * recilerInsurance, the TextView tvTitleTla and an included toolbar at ID tlb_newHome, exposed
 * through ToolbarOthersActivitysBinding. bind looks up the three children in order. It constructs
 * the object only after all are found and the toolbar's own binding is built, and otherwise it
 * reports the first absent ID.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityInsuranceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recilerInsurance;

    /**
     * The same tlb_newHome ID is bound here with ToolbarOthersActivitysBinding, while the home
     * navigation binding uses ToolbarMainHomeBinding for it, so the ID alone does not decide the
     * included layout type.
     */
    @NonNull
    public final ToolbarOthersActivitysBinding tlbNewHome;

    @NonNull
    public final TextView tvTitleTla;

    private ActivityInsuranceBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView recilerInsurance,
                                     @NonNull ToolbarOthersActivitysBinding tlbNewHome,
                                     @NonNull TextView tvTitleTla) {
        this.rootView = rootView;
        this.recilerInsurance = recilerInsurance;
        this.tlbNewHome = tlbNewHome;
        this.tvTitleTla = tvTitleTla;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The false flag keeps parent from being returned in place of the inflated root;
        // attachment, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_insurance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInsuranceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks run in field order, so a missing recilerInsurance is reported before the toolbar
        // or tvTitleTla are even looked up.
        missingId: {
            id = R.id.recilerInsurance;
            RecyclerView recilerInsurance = ViewBindings.findChildViewById(rootView, id);
            if (recilerInsurance == null) {
                break missingId;
            }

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

            // Reached only when every lookup succeeded, so all constructor arguments are non-null.
            return new ActivityInsuranceBinding((ConstraintLayout) rootView, recilerInsurance,
                    binding_tlbNewHome, tvTitleTla);
        }
        // Builds the message from the id last assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
