/*
 * Binds the newer-design step-4 card-limits layout, rooted at a ConstraintLayout, to typed fields.
 * These are a CardView as the continue control, a TextView for the other-branch action, a
 * checkbox, an EditText for the branch office, several text views, a background frame and two
 * included layouts wrapped in their own bindings. Both inflate overloads pass through bind, which
 * checks twelve ids in a fixed order and calls the private constructor only when every view is
 * found. Several fields share ids with the older step-4 binding but have different view types, so
 * code cannot move between the two variants without changing types.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep4CardLimitsNewDesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A CardView here, where the older step-4 binding has a Button for the same R.id.btn_continue;
     * click handling works on either, since both are Views.
     */
    @NonNull
    public final CardView btnContinue;

    /**
     * A TextView despite the btn prefix; listeners set on it work the same as on any View.
     */
    @NonNull
    public final TextView btnOtherBranchOffice;

    @NonNull
    public final CheckBox cbTyc;

    @NonNull
    public final FrameLayout flBgBlue;

    @NonNull
    public final HeadrOnbStepFourBinding headerDataVerification;

    @NonNull
    public final ToolBarTlaBinding toolbarTla;

    /**
     * An EditText despite the tv prefix; EditText extends TextView, so setText and getText calls
     * written for a TextView still apply.
     */
    @NonNull
    public final EditText tvBranchOffice;

    @NonNull
    public final TextView tvCardLimitsOnePaymentsValue;

    @NonNull
    public final TextView tvCardLimitsPaymentsInstallmentsValue;

    /**
     * Among the step-4 bindings shown, only this one has tv_contract_resume, so bind throws when
     * pointed at a layout without it.
     */
    @NonNull
    public final TextView tvContractResume;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvTyc;

    /**
     * Private, so every instance comes from bind with all twelve views and both nested bindings
     * resolved.
     */
    private ActivityTlaOnboardingStep4CardLimitsNewDesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView btnContinue, @NonNull TextView btnOtherBranchOffice, @NonNull CheckBox cbTyc,
            @NonNull FrameLayout flBgBlue, @NonNull HeadrOnbStepFourBinding headerDataVerification,
            @NonNull ToolBarTlaBinding toolbarTla, @NonNull EditText tvBranchOffice,
            @NonNull TextView tvCardLimitsOnePaymentsValue, @NonNull TextView tvCardLimitsPaymentsInstallmentsValue,
            @NonNull TextView tvContractResume, @NonNull TextView tvDetails, @NonNull TextView tvTyc) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnOtherBranchOffice = btnOtherBranchOffice;
        this.cbTyc = cbTyc;
        this.flBgBlue = flBgBlue;
        this.headerDataVerification = headerDataVerification;
        this.toolbarTla = toolbarTla;
        this.tvBranchOffice = tvBranchOffice;
        this.tvCardLimitsOnePaymentsValue = tvCardLimitsOnePaymentsValue;
        this.tvCardLimitsPaymentsInstallmentsValue = tvCardLimitsPaymentsInstallmentsValue;
        this.tvContractResume = tvContractResume;
        this.tvDetails = tvDetails;
        this.tvTyc = tvTyc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTlaOnboardingStep4CardLimitsNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTlaOnboardingStep4CardLimitsNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so this layout's root is returned; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_tla_onboarding_step_4_card_limits_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTlaOnboardingStep4CardLimitsNewDesignBinding bind(@NonNull View rootView) {
        // On the first missing view, id keeps its resource id for the error message.
        int id;
        missingId: {
            id = R.id.btn_continue;
            // The check order decides what is reported: with fl_bg_blue and tv_tyc both missing,
            // the exception names fl_bg_blue.
            CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_other_branch_office;
            TextView btnOtherBranchOffice = ViewBindings.findChildViewById(rootView, id);
            if (btnOtherBranchOffice == null) {
                break missingId;
            }

            id = R.id.cb_tyc;
            CheckBox cbTyc = ViewBindings.findChildViewById(rootView, id);
            if (cbTyc == null) {
                break missingId;
            }

            id = R.id.fl_bg_blue;
            FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
            if (flBgBlue == null) {
                break missingId;
            }

            id = R.id.header_data_verification;
            View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
            if (headerDataVerification == null) {
                break missingId;
            }
            // The same header binding class as the step-3 new-design screen, found as a plain View
            // and then bound, which can throw from inside HeadrOnbStepFourBinding.
            HeadrOnbStepFourBinding binding_headerDataVerification = HeadrOnbStepFourBinding.bind(headerDataVerification);

            id = R.id.toolbar_tla;
            View toolbarTla = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTla == null) {
                break missingId;
            }
            // If ToolBarTlaBinding.bind throws, the header binding created just above is discarded
            // along with everything else.
            ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

            id = R.id.tv_branch_office;
            // findChildViewById is generic, so the target type comes from this assignment; if
            // tv_branch_office were some other widget, the implicit cast here would throw
            // ClassCastException instead of reaching the break.
            EditText tvBranchOffice = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchOffice == null) {
                break missingId;
            }

            id = R.id.tv_card_limits_one_payments_value;
            TextView tvCardLimitsOnePaymentsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCardLimitsOnePaymentsValue == null) {
                break missingId;
            }

            id = R.id.tv_card_limits_payments_installments_value;
            TextView tvCardLimitsPaymentsInstallmentsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCardLimitsPaymentsInstallmentsValue == null) {
                break missingId;
            }

            id = R.id.tv_contract_resume;
            TextView tvContractResume = ViewBindings.findChildViewById(rootView, id);
            if (tvContractResume == null) {
                break missingId;
            }

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_tyc;
            TextView tvTyc = ViewBindings.findChildViewById(rootView, id);
            if (tvTyc == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown.
            return new ActivityTlaOnboardingStep4CardLimitsNewDesignBinding((ConstraintLayout) rootView, btnContinue,
                    btnOtherBranchOffice, cbTyc, flBgBlue, binding_headerDataVerification, binding_toolbarTla,
                    tvBranchOffice, tvCardLimitsOnePaymentsValue, tvCardLimitsPaymentsInstallmentsValue,
                    tvContractResume, tvDetails, tvTyc);
        }
        // Reached only through a break; getResourceName expands id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
