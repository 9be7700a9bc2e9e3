/*
 * Binds the step-4 card-limits onboarding layout, whose root is a ScrollView, to typed fields.
 * These are two buttons, a checkbox, six text views and two included layouts: the small card and
 * the step-4 header. Both inflate overloads pass the inflated root to bind, which checks eleven
 * ids in a fixed order and builds the binding through the private constructor only when all are
 * present. The included layouts become nested binding objects, so their inner views are reached
 * through layoutTlaCard and layoutTlaHeaderExit rather than directly.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep4CardLimitsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final Button btnOtherBranchOffice;

    /**
     * bind only requires that the checkbox exists; its checked state is neither read nor set here.
     */
    @NonNull
    public final CheckBox cbTyc;

    @NonNull
    public final LayoutTlaCardSmallBinding layoutTlaCard;

    @NonNull
    public final LayoutTlaOnboardingHeaderStep4Binding layoutTlaHeaderExit;

    @NonNull
    public final TextView tvBranchOffice;

    /**
     * Together with the installments field below, these are plain references; bind leaves the
     * displayed values to the caller.
     */
    @NonNull
    public final TextView tvCardLimitsOnePaymentsValue;

    @NonNull
    public final TextView tvCardLimitsPaymentsInstallmentsValue;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvMapBranchOffices;

    @NonNull
    public final TextView tvTyc;

    /**
     * Private, so instances exist only after bind has found all eleven views and wrapped both
     * included layouts.
     */
    private ActivityTlaOnboardingStep4CardLimitsBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
            @NonNull Button btnOtherBranchOffice, @NonNull CheckBox cbTyc,
            @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
            @NonNull LayoutTlaOnboardingHeaderStep4Binding layoutTlaHeaderExit, @NonNull TextView tvBranchOffice,
            @NonNull TextView tvCardLimitsOnePaymentsValue, @NonNull TextView tvCardLimitsPaymentsInstallmentsValue,
            @NonNull TextView tvDetails, @NonNull TextView tvMapBranchOffices, @NonNull TextView tvTyc) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnOtherBranchOffice = btnOtherBranchOffice;
        this.cbTyc = cbTyc;
        this.layoutTlaCard = layoutTlaCard;
        this.layoutTlaHeaderExit = layoutTlaHeaderExit;
        this.tvBranchOffice = tvBranchOffice;
        this.tvCardLimitsOnePaymentsValue = tvCardLimitsOnePaymentsValue;
        this.tvCardLimitsPaymentsInstallmentsValue = tvCardLimitsPaymentsInstallmentsValue;
        this.tvDetails = tvDetails;
        this.tvMapBranchOffices = tvMapBranchOffices;
        this.tvTyc = tvTyc;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTlaOnboardingStep4CardLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTlaOnboardingStep4CardLimitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the result is this layout's ScrollView root; a non-null
        // parent only supplies layout params unless attachToParent asks for addView, and addView
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_tla_onboarding_step_4_card_limits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTlaOnboardingStep4CardLimitsBinding bind(@NonNull View rootView) {
        // On the first missing view, id keeps its resource id for the error message.
        int id;
        missingId: {
            id = R.id.btn_continue;
            // The lookups run in this order; if both tv_details and tv_tyc were missing, the
            // exception would name tv_details, the first to fail.
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_other_branch_office;
            Button btnOtherBranchOffice = ViewBindings.findChildViewById(rootView, id);
            if (btnOtherBranchOffice == null) {
                break missingId;
            }

            id = R.id.cb_tyc;
            CheckBox cbTyc = ViewBindings.findChildViewById(rootView, id);
            if (cbTyc == null) {
                break missingId;
            }

            id = R.id.layout_tla_card;
            View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutTlaCard == null) {
                break missingId;
            }
            // The card is located as a plain View and then passed to
            // LayoutTlaCardSmallBinding.bind, which checks its inner views and can throw from
            // there.
            LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

            id = R.id.layout_tla_header_exit;
            View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
            if (layoutTlaHeaderExit == null) {
                break missingId;
            }
            // Uses the step-4 header binding, and the step-3 and step-5 bindings each use their
            // own header class for the same layout_tla_header_exit id.
            LayoutTlaOnboardingHeaderStep4Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep4Binding.bind(layoutTlaHeaderExit);

            id = R.id.tv_branch_office;
            TextView tvBranchOffice = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            // The id uses mixed case, so R.id.tv_mapBranchOffices must match the layout's id
            // exactly for the lookup to succeed.
            id = R.id.tv_mapBranchOffices;
            TextView tvMapBranchOffices = ViewBindings.findChildViewById(rootView, id);
            if (tvMapBranchOffices == null) {
                break missingId;
            }

            id = R.id.tv_tyc;
            TextView tvTyc = ViewBindings.findChildViewById(rootView, id);
            if (tvTyc == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ScrollView; another root type throws
            // ClassCastException.
            return new ActivityTlaOnboardingStep4CardLimitsBinding((ScrollView) rootView, btnContinue,
                    btnOtherBranchOffice, cbTyc, binding_layoutTlaCard, binding_layoutTlaHeaderExit, tvBranchOffice,
                    tvCardLimitsOnePaymentsValue, tvCardLimitsPaymentsInstallmentsValue, tvDetails, tvMapBranchOffices,
                    tvTyc);
        }
        // Reached only through a break, with id holding the first missing view; getResourceName
        // gives the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
