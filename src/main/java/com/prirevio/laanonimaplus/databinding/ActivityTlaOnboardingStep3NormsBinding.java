/*
 * Binds the step-3 norms onboarding layout to typed fields. The root is a RelativeLayout holding a
 * continue button, two switches, a name text and two included sub-layouts. Both inflate overloads
 * end in bind, which looks up each required child in a fixed order and calls the private
 * constructor only once all of them are found, so a returned instance has every field set. The
 * included card and header are wrapped in their own binding classes during bind. The root is kept
 * private and returned through getRoot.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep3NormsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final LayoutTlaCardSmallBinding layoutTlaCard;

    @NonNull
    public final LayoutTlaOnboardingHeaderStep3Binding layoutTlaHeaderExit;

    @NonNull
    public final Switch switchButtonPoliticy;

    @NonNull
    public final Switch switchButtonUif;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind or inflate, after every view has been checked as
     * non-null.
     */
    private ActivityTlaOnboardingStep3NormsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
            @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
            @NonNull LayoutTlaOnboardingHeaderStep3Binding layoutTlaHeaderExit,
            @NonNull Switch switchButtonPoliticy, @NonNull Switch switchButtonUif, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.layoutTlaCard = layoutTlaCard;
        this.layoutTlaHeaderExit = layoutTlaHeaderExit;
        this.switchButtonPoliticy = switchButtonPoliticy;
        this.switchButtonUif = switchButtonUif;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTlaOnboardingStep3NormsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached until
        // the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTlaOnboardingStep3NormsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns this layout's own root rather than
        // the parent, while a non-null parent still supplies layout params; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_tla_onboarding_step_3_norms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTlaOnboardingStep3NormsBinding bind(@NonNull View rootView) {
        // On the first missing view, id keeps its resource id for the error message.
        int id;
        missingId: {
            id = R.id.btn_continue;
            // The lookups run in this order, so if several views are missing the earliest is
            // reported; for example, with btn_continue present but both switches absent, the
            // exception names switch_Button_politicy.
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.layout_tla_card;
            View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutTlaCard == null) {
                break missingId;
            }
            // The included layout is found as a plain View, and its own binding's bind then checks
            // the views inside it; a failure there throws from that class, not from the break
            // below.
            LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

            id = R.id.layout_tla_header_exit;
            View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
            if (layoutTlaHeaderExit == null) {
                break missingId;
            }
            LayoutTlaOnboardingHeaderStep3Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep3Binding.bind(layoutTlaHeaderExit);

            id = R.id.switch_Button_politicy;
            Switch switchButtonPoliticy = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonPoliticy == null) {
                break missingId;
            }

            id = R.id.switch_Button_uif;
            Switch switchButtonUif = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonUif == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityTlaOnboardingStep3NormsBinding((RelativeLayout) rootView, btnContinue,
                    binding_layoutTlaCard, binding_layoutTlaHeaderExit, switchButtonPoliticy, switchButtonUif, tvName);
        }
        // Reached only through a break; getResourceName turns the int id into its full
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
