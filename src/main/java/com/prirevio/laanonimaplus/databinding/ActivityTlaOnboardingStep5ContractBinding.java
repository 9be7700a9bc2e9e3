/*
 * Binds the step-5 contract onboarding layout, a RelativeLayout holding download and finalize
 * buttons, a branch-office text and two included layouts, to typed fields. Both inflate overloads
 * end in bind, which checks five ids in a fixed order and builds the binding through the private
 * constructor only when all are found. The included card and step-5 header are wrapped in their
 * own binding objects, so their inner views are reached through those fields.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep5ContractBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both buttons are plain references; bind attaches no listeners to them.
     */
    @NonNull
    public final Button btnDownload;

    @NonNull
    public final Button btnFinalize;

    @NonNull
    public final LayoutTlaCardSmallBinding layoutTlaCard;

    @NonNull
    public final LayoutTlaOnboardingHeaderStep5Binding layoutTlaHeaderExit;

    @NonNull
    public final TextView tvBranchOffice;

    /**
     * Private, so an instance exists only after bind has resolved both buttons, the text view and
     * both nested bindings.
     */
    private ActivityTlaOnboardingStep5ContractBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDownload,
            @NonNull Button btnFinalize, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
            @NonNull LayoutTlaOnboardingHeaderStep5Binding layoutTlaHeaderExit, @NonNull TextView tvBranchOffice) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnFinalize = btnFinalize;
        this.layoutTlaCard = layoutTlaCard;
        this.layoutTlaHeaderExit = layoutTlaHeaderExit;
        this.tvBranchOffice = tvBranchOffice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTlaOnboardingStep5ContractBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTlaOnboardingStep5ContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is this layout's root; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_tla_onboarding_step_5_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTlaOnboardingStep5ContractBinding bind(@NonNull View rootView) {
        // On the first missing view, id keeps its resource id for the error message.
        int id;
        missingId: {
            id = R.id.btn_download;
            // Lookups run in this order, so with btn_download present but both btn_finalize and
            // tv_branch_office missing, the exception names btn_finalize.
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_finalize;
            Button btnFinalize = ViewBindings.findChildViewById(rootView, id);
            if (btnFinalize == null) {
                break missingId;
            }

            id = R.id.layout_tla_card;
            View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutTlaCard == null) {
                break missingId;
            }
            // The card is found as a plain View and then bound by LayoutTlaCardSmallBinding, which
            // can throw on its own inner views.
            LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

            id = R.id.layout_tla_header_exit;
            View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
            if (layoutTlaHeaderExit == null) {
                break missingId;
            }
            LayoutTlaOnboardingHeaderStep5Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep5Binding.bind(layoutTlaHeaderExit);

            id = R.id.tv_branch_office;
            TextView tvBranchOffice = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchOffice == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a RelativeLayout; another type throws
            // ClassCastException.
            return new ActivityTlaOnboardingStep5ContractBinding((RelativeLayout) rootView, btnDownload, btnFinalize,
                    binding_layoutTlaCard, binding_layoutTlaHeaderExit, tvBranchOffice);
        }
        // Reached only through a break; the id of the first missing view becomes its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
