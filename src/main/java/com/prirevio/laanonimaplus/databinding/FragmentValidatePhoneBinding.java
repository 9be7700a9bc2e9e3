/*
 * Holds direct references to the views of the validate-phone layout, so callers reach them through
 * final fields instead of repeated lookups. Instances come only from bind: both inflate overloads
 * build the root view and pass it to bind. bind finds each required child, wraps the two included
 * headers in their own binding objects, and only then calls the private constructor. A missing
 * view stops bind with a NullPointerException that names it, so every instance has all fields set.
 * getRoot returns the ConstraintLayout that the other views sit under.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.views.TokenLayout;

public final class FragmentValidatePhoneBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot. bind casts it to
     * ConstraintLayout, so a layout whose root is another type fails there with a
     * ClassCastException, and only after all child lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView btnContinue;

    /**
     * Holds a nested binding for the included header rather than the header view itself; the
     * header's views are reached through this object.
     */
    @NonNull
    public final HeadrPrestamosStepOneBinding headerDataVerification;

    @NonNull
    public final CardviewLoanDetailBinding headerPrestamo;

    @NonNull
    public final LinearLayout lyMain;

    @NonNull
    public final TokenLayout tlSmsCode;

    @NonNull
    public final TextView tlaPetitionCodeNumber;

    @NonNull
    public final TextView tlaPetitionCodeTitle;

    @NonNull
    public final LinearLayout tvNoSms;

    @NonNull
    public final LinearLayout tvTlaPetitionCodeInvalidHint;

    @NonNull
    public final View viewEmpty;

    /**
     * Private so that only bind can create an instance, and only after it has checked every view;
     * it stores the references it is given and does nothing else.
     */
    private FragmentValidatePhoneBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnContinue,
            @NonNull HeadrPrestamosStepOneBinding headerDataVerification,
            @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull LinearLayout lyMain,
            @NonNull TokenLayout tlSmsCode, @NonNull TextView tlaPetitionCodeNumber,
            @NonNull TextView tlaPetitionCodeTitle, @NonNull LinearLayout tvNoSms,
            @NonNull LinearLayout tvTlaPetitionCodeInvalidHint, @NonNull View viewEmpty) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.headerDataVerification = headerDataVerification;
        this.headerPrestamo = headerPrestamo;
        this.lyMain = lyMain;
        this.tlSmsCode = tlSmsCode;
        this.tlaPetitionCodeNumber = tlaPetitionCodeNumber;
        this.tlaPetitionCodeTitle = tlaPetitionCodeTitle;
        this.tvNoSms = tvNoSms;
        this.tvTlaPetitionCodeInvalidHint = tvTlaPetitionCodeInvalidHint;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and stays
     * detached; the caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentValidatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValidatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false. This gives the root layout parameters
        // built for that parent, while attaching is left to the flag below.
        View root = inflater.inflate(R.layout.fragment_validate_phone, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root inflated from this layout, whether it comes from inflate above or is a view
     * the caller already holds.
     */
    @NonNull
    public static FragmentValidatePhoneBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // Each lookup stores its id in id first, so after a break id still holds the id that
        // failed. For example, if btn_continue is found but header_data_verification is not, the
        // error names header_data_verification and the later views are never searched.
        missingId: {
            id = R.id.btn_continue;
            // findChildViewById searches the views below rootView but not rootView itself. The
            // result is cast to the declared type, so a view with this id of another type raises a
            // ClassCastException rather than the missing-view error.
            CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.header_data_verification;
            View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
            if (headerDataVerification == null) {
                break missingId;
            }
            // The include is found as a plain View and passed to its own bind. That call runs
            // before the remaining lookups, so this nested binding is built even if a later view
            // then turns out to be missing.
            HeadrPrestamosStepOneBinding binding_headerDataVerification = HeadrPrestamosStepOneBinding.bind(headerDataVerification);

            id = R.id.headerPrestamo;
            View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
            if (headerPrestamo == null) {
                break missingId;
            }
            CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

            id = R.id.ly_main;
            LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
            if (lyMain == null) {
                break missingId;
            }

            id = R.id.tlSmsCode;
            TokenLayout tlSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tlSmsCode == null) {
                break missingId;
            }

            id = R.id.tla_petition_code_number;
            TextView tlaPetitionCodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tlaPetitionCodeNumber == null) {
                break missingId;
            }

            id = R.id.tla_petition_code_title;
            TextView tlaPetitionCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tlaPetitionCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_sms;
            LinearLayout tvNoSms = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSms == null) {
                break missingId;
            }

            id = R.id.tv_tla_petition_code_invalid_hint;
            LinearLayout tvTlaPetitionCodeInvalidHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTlaPetitionCodeInvalidHint == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // Reached only when all ten lookups have succeeded; the root cast is the last check.
            return new FragmentValidatePhoneBinding((ConstraintLayout) rootView, btnContinue,
                    binding_headerDataVerification, binding_headerPrestamo, lyMain, tlSmsCode, tlaPetitionCodeNumber,
                    tlaPetitionCodeTitle, tvNoSms, tvTlaPetitionCodeInvalidHint, viewEmpty);
        }
        // getResourceName turns the integer id into its package-qualified name, for example one
        // ending in id/tv_no_sms, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
