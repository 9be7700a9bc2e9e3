/*
 * Binds the newer-design step-3 norms layout, rooted at a ConstraintLayout, to typed fields. These
 * are a CardView used as the continue control, four radio buttons, a background frame, a main
 * LinearLayout, a name text and two included layouts wrapped in their own bindings. Both inflate
 * overloads pass through bind, which finds each required child in a fixed order and gives them to
 * the private constructor only when all have been found. If any lookup fails, bind throws rather
 * than returning a partly filled binding. The included header uses HeadrOnbStepFourBinding, the
 * same class the step-4 new-design binding uses.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep3NormsNewDesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CardView, while the older step-3 binding types the view with the same
     * R.id.btn_continue as a Button, so code shared between the two screens cannot use one field
     * type for both.
     */
    @NonNull
    public final CardView btnContinue;

    @NonNull
    public final FrameLayout flBgBlue;

    @NonNull
    public final HeadrOnbStepFourBinding headerDataVerification;

    @NonNull
    public final LinearLayout lyMain;

    /**
     * bind only checks that each of the four radio buttons exists; nothing here groups them or
     * reads their checked state.
     */
    @NonNull
    public final RadioButton rbNoFq;

    @NonNull
    public final RadioButton rbNoSq;

    @NonNull
    public final RadioButton rbYesFq;

    @NonNull
    public final RadioButton rbYesSq;

    @NonNull
    public final ToolBarTlaBinding toolbarTla;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so every instance is built by bind after all eleven views and sub-bindings have
     * been resolved.
     */
    private ActivityTlaOnboardingStep3NormsNewDesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView btnContinue, @NonNull FrameLayout flBgBlue,
            @NonNull HeadrOnbStepFourBinding headerDataVerification, @NonNull LinearLayout lyMain,
            @NonNull RadioButton rbNoFq, @NonNull RadioButton rbNoSq, @NonNull RadioButton rbYesFq,
            @NonNull RadioButton rbYesSq, @NonNull ToolBarTlaBinding toolbarTla, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.flBgBlue = flBgBlue;
        this.headerDataVerification = headerDataVerification;
        this.lyMain = lyMain;
        this.rbNoFq = rbNoFq;
        this.rbNoSq = rbNoSq;
        this.rbYesFq = rbYesFq;
        this.rbYesSq = rbYesSq;
        this.toolbarTla = toolbarTla;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTlaOnboardingStep3NormsNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTlaOnboardingStep3NormsNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is this layout's root; when
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_tla_onboarding_step_3_norms_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTlaOnboardingStep3NormsNewDesignBinding bind(@NonNull View rootView) {
        // On the first missing view, id keeps its resource id for the error message.
        int id;
        missingId: {
            id = R.id.btn_continue;
            // The check order sets which id is reported: if both fl_bg_blue and rb_no_fq are
            // missing, the exception names fl_bg_blue because it is checked first.
            CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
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
            // The header is first found as a plain View, and HeadrOnbStepFourBinding.bind then
            // checks its own children, which can throw from inside that class.
            HeadrOnbStepFourBinding binding_headerDataVerification = HeadrOnbStepFourBinding.bind(headerDataVerification);

            id = R.id.ly_main;
            LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
            if (lyMain == null) {
                break missingId;
            }

            id = R.id.rb_no_fq;
            RadioButton rbNoFq = ViewBindings.findChildViewById(rootView, id);
            if (rbNoFq == null) {
                break missingId;
            }

            id = R.id.rb_no_sq;
            RadioButton rbNoSq = ViewBindings.findChildViewById(rootView, id);
            if (rbNoSq == null) {
                break missingId;
            }

            id = R.id.rb_yes_fq;
            RadioButton rbYesFq = ViewBindings.findChildViewById(rootView, id);
            if (rbYesFq == null) {
                break missingId;
            }

            id = R.id.rb_yes_sq;
            RadioButton rbYesSq = ViewBindings.findChildViewById(rootView, id);
            if (rbYesSq == null) {
                break missingId;
            }

            id = R.id.toolbar_tla;
            View toolbarTla = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTla == null) {
                break missingId;
            }
            // If ToolBarTlaBinding.bind throws, the header binding already built above is simply
            // dropped, since nothing is returned.
            ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ActivityTlaOnboardingStep3NormsNewDesignBinding((ConstraintLayout) rootView, btnContinue,
                    flBgBlue, binding_headerDataVerification, lyMain, rbNoFq, rbNoSq, rbYesFq, rbYesSq,
                    binding_toolbarTla, tvName);
        }
        // Reached only through a break; the numeric id is turned into its package:type/entry
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
