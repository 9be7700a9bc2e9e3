/*
 * Gives typed access to the child views of one inflated onboarding layout, so callers reach each
 * widget through a field instead of repeated id lookups. The inflate overloads inflate the layout
 * resource, optionally add it to a parent, and hand the root to bind. bind can also be called
 * directly on a view that is already inflated. bind resolves every required child by id in a fixed
 * order and wraps two included sub-layouts in their own binding objects. It constructs the binding
 * only when every lookup succeeds; otherwise it throws with the resource name of the first id it
 * could not find.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Instances hold no mutable state: every field is final and assigned once by the private
 * constructor, so a binding always reflects the view tree it was created from.
 */
public final class ActivityTlaOnboardingStep1VuCompletedNewDesignBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It holds the same object passed to bind, cast to
     * ConstraintLayout, so the layout's top-level element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView btnContinue;

    @NonNull
    public final CheckBox checkBoxInformation;

    @NonNull
    public final ConstraintLayout clButtonConfirm;

    @NonNull
    public final ConstraintLayout clConfirmInformation;

    @NonNull
    public final ConstraintLayout clFieldBirthday;

    @NonNull
    public final ConstraintLayout clFieldCUIL;

    @NonNull
    public final ConstraintLayout clFieldDNI;

    @NonNull
    public final ConstraintLayout clFieldGender;

    @NonNull
    public final ConstraintLayout clFieldLastName;

    @NonNull
    public final ConstraintLayout clFieldName;

    @NonNull
    public final EditText etBirthdate;

    @NonNull
    public final EditText etCUIL;

    @NonNull
    public final EditText etDNI;

    @NonNull
    public final EditText etGender;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final EditText etName;

    @NonNull
    public final FrameLayout flBgBlue;

    /**
     * A nested binding rather than a raw view. The view found under header_data_verification is
     * passed to HeaderOnbStepTwoBinding.bind, so the header's own children are reached through
     * this object's fields.
     */
    @NonNull
    public final HeaderOnbStepTwoBinding headerDataVerification;

    @NonNull
    public final ImageView ivChangeCuil;

    /**
     * Built the same way as headerDataVerification: the view found under toolbar_tla is wrapped by
     * ToolBarTlaBinding.bind, and its inner widgets are reached through that binding.
     */
    @NonNull
    public final ToolBarTlaBinding toolbarTla;

    @NonNull
    public final TextView tvConfirmInformation;

    @NonNull
    public final TextView tvTitleBirthday;

    @NonNull
    public final TextView tvTitleCUIL;

    @NonNull
    public final TextView tvTitleDNI;

    @NonNull
    public final TextView tvTitleGender;

    @NonNull
    public final TextView tvTitleLastName;

    @NonNull
    public final TextView tvTitleMoreInformation;

    @NonNull
    public final TextView tvTitleName;

    /**
     * Private, so the only way to get an instance is through bind, which passes a non-null value
     * for every parameter; no constructor argument is ever null.
     */
    private ActivityTlaOnboardingStep1VuCompletedNewDesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView btnContinue, @NonNull CheckBox checkBoxInformation,
            @NonNull ConstraintLayout clButtonConfirm, @NonNull ConstraintLayout clConfirmInformation,
            @NonNull ConstraintLayout clFieldBirthday, @NonNull ConstraintLayout clFieldCUIL,
            @NonNull ConstraintLayout clFieldDNI, @NonNull ConstraintLayout clFieldGender,
            @NonNull ConstraintLayout clFieldLastName, @NonNull ConstraintLayout clFieldName,
            @NonNull EditText etBirthdate, @NonNull EditText etCUIL, @NonNull EditText etDNI,
            @NonNull EditText etGender, @NonNull EditText etLastName, @NonNull EditText etName,
            @NonNull FrameLayout flBgBlue, @NonNull HeaderOnbStepTwoBinding headerDataVerification,
            @NonNull ImageView ivChangeCuil, @NonNull ToolBarTlaBinding toolbarTla,
            @NonNull TextView tvConfirmInformation, @NonNull TextView tvTitleBirthday,
            @NonNull TextView tvTitleCUIL, @NonNull TextView tvTitleDNI, @NonNull TextView tvTitleGender,
            @NonNull TextView tvTitleLastName, @NonNull TextView tvTitleMoreInformation,
            @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.checkBoxInformation = checkBoxInformation;
        this.clButtonConfirm = clButtonConfirm;
        this.clConfirmInformation = clConfirmInformation;
        this.clFieldBirthday = clFieldBirthday;
        this.clFieldCUIL = clFieldCUIL;
        this.clFieldDNI = clFieldDNI;
        this.clFieldGender = clFieldGender;
        this.clFieldLastName = clFieldLastName;
        this.clFieldName = clFieldName;
        this.etBirthdate = etBirthdate;
        this.etCUIL = etCUIL;
        this.etDNI = etDNI;
        this.etGender = etGender;
        this.etLastName = etLastName;
        this.etName = etName;
        this.flBgBlue = flBgBlue;
        this.headerDataVerification = headerDataVerification;
        this.ivChangeCuil = ivChangeCuil;
        this.toolbarTla = toolbarTla;
        this.tvConfirmInformation = tvConfirmInformation;
        this.tvTitleBirthday = tvTitleBirthday;
        this.tvTitleCUIL = tvTitleCUIL;
        this.tvTitleDNI = tvTitleDNI;
        this.tvTitleGender = tvTitleGender;
        this.tvTitleLastName = tvTitleLastName;
        this.tvTitleMoreInformation = tvTitleMoreInformation;
        this.tvTitleName = tvTitleName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. Because parent is null, the inflater has no container from
     * which to derive layout params for the root, and nothing is attached.
     */
    @NonNull
    public static ActivityTlaOnboardingStep1VuCompletedNewDesignBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTlaOnboardingStep1VuCompletedNewDesignBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching. When parent is non-null, it is still
        // used to generate the root's layout params, and the attach happens explicitly on the next
        // line instead.
        View root = inflater.inflate(R.layout.activity_tla_onboarding_step_1_vu_completed_new_design, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a required child is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be the top-level view of this layout. findChildViewById searches that view's
     * subtree for each id, and the final cast requires rootView itself to be a ConstraintLayout.
     */
    @NonNull
    public static ActivityTlaOnboardingStep1VuCompletedNewDesignBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Any break from this labelled block skips the return statement and falls through to the
        // throw below. Leaving the block without an exception therefore requires every lookup to
        // succeed.
        missingId: {
            // The lookup order decides which id is reported when several are absent. For example,
            // if both btn_continue and et_name are missing, id still holds btn_continue when the
            // break happens, so that name appears in the message.
            id = R.id.btn_continue;
            CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.checkBoxInformation;
            CheckBox checkBoxInformation = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxInformation == null) {
                break missingId;
            }

            id = R.id.cl_button_confirm;
            ConstraintLayout clButtonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (clButtonConfirm == null) {
                break missingId;
            }

            id = R.id.cl_confirm_information;
            ConstraintLayout clConfirmInformation = ViewBindings.findChildViewById(rootView, id);
            if (clConfirmInformation == null) {
                break missingId;
            }

            id = R.id.cl_field_birthday;
            ConstraintLayout clFieldBirthday = ViewBindings.findChildViewById(rootView, id);
            if (clFieldBirthday == null) {
                break missingId;
            }

            id = R.id.cl_field_CUIL;
            ConstraintLayout clFieldCUIL = ViewBindings.findChildViewById(rootView, id);
            if (clFieldCUIL == null) {
                break missingId;
            }

            id = R.id.cl_field_DNI;
            ConstraintLayout clFieldDNI = ViewBindings.findChildViewById(rootView, id);
            if (clFieldDNI == null) {
                break missingId;
            }

            id = R.id.cl_field_gender;
            ConstraintLayout clFieldGender = ViewBindings.findChildViewById(rootView, id);
            if (clFieldGender == null) {
                break missingId;
            }

            id = R.id.cl_field_last_name;
            ConstraintLayout clFieldLastName = ViewBindings.findChildViewById(rootView, id);
            if (clFieldLastName == null) {
                break missingId;
            }

            id = R.id.cl_field_name;
            ConstraintLayout clFieldName = ViewBindings.findChildViewById(rootView, id);
            if (clFieldName == null) {
                break missingId;
            }

            id = R.id.et_birthdate;
            EditText etBirthdate = ViewBindings.findChildViewById(rootView, id);
            if (etBirthdate == null) {
                break missingId;
            }

            id = R.id.et_CUIL;
            EditText etCUIL = ViewBindings.findChildViewById(rootView, id);
            if (etCUIL == null) {
                break missingId;
            }

            id = R.id.et_DNI;
            EditText etDNI = ViewBindings.findChildViewById(rootView, id);
            if (etDNI == null) {
                break missingId;
            }

            id = R.id.et_gender;
            EditText etGender = ViewBindings.findChildViewById(rootView, id);
            if (etGender == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            EditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.fl_bg_blue;
            FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
            if (flBgBlue == null) {
                break missingId;
            }

            id = R.id.header_data_verification;
            // Looked up as a plain View because the header is an included layout whose type is not
            // needed here. Only after the null check is it handed to the nested binding.
            View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
            if (headerDataVerification == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If HeaderOnbStepTwoBinding.bind throws, that
            // exception propagates out of this method, and iv_change_cuil and later ids are never
            // checked.
            HeaderOnbStepTwoBinding binding_headerDataVerification = HeaderOnbStepTwoBinding.bind(headerDataVerification);

            id = R.id.iv_change_cuil;
            ImageView ivChangeCuil = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeCuil == null) {
                break missingId;
            }

            id = R.id.toolbar_tla;
            // Same pattern as the header: the included toolbar is fetched as a plain View and
            // null-checked before it is wrapped.
            View toolbarTla = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTla == null) {
                break missingId;
            }
            // Also runs mid-sequence, so any exception from ToolBarTlaBinding.bind surfaces before
            // the TextView lookups that follow.
            ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

            id = R.id.tv_confirm_information;
            TextView tvConfirmInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmInformation == null) {
                break missingId;
            }

            id = R.id.tv_title_birthday;
            TextView tvTitleBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBirthday == null) {
                break missingId;
            }

            id = R.id.tv_title_CUIL;
            TextView tvTitleCUIL = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCUIL == null) {
                break missingId;
            }

            id = R.id.tv_title_DNI;
            TextView tvTitleDNI = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDNI == null) {
                break missingId;
            }

            id = R.id.tv_title_gender;
            TextView tvTitleGender = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleGender == null) {
                break missingId;
            }

            id = R.id.tv_title_last_name;
            TextView tvTitleLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLastName == null) {
                break missingId;
            }

            id = R.id.tv_title_more_information;
            TextView tvTitleMoreInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMoreInformation == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all children are found. A root of
            // another type therefore passes every id check and then fails here with a
            // ClassCastException.
            return new ActivityTlaOnboardingStep1VuCompletedNewDesignBinding((ConstraintLayout) rootView,
                    btnContinue, checkBoxInformation, clButtonConfirm, clConfirmInformation, clFieldBirthday,
                    clFieldCUIL, clFieldDNI, clFieldGender, clFieldLastName, clFieldName, etBirthdate, etCUIL,
                    etDNI, etGender, etLastName, etName, flBgBlue, binding_headerDataVerification, ivChangeCuil,
                    binding_toolbarTla, tvConfirmInformation, tvTitleBirthday, tvTitleCUIL, tvTitleDNI,
                    tvTitleGender, tvTitleLastName, tvTitleMoreInformation, tvTitleName);
        }
        // Reached only through a break. At that point id still holds the value assigned just
        // before the failed lookup, and getResourceName turns it into the full package:type/entry
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message is the fixed prefix
        // followed by that resource name. Callers see which id was absent without needing to map
        // the integer back themselves.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
