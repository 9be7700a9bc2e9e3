/*
 * Binds the activity_login layout: a LinearLayout root with the EditText etDni, a
 * TextInputEditText etPassword, a TextInputLayout tilPassword, two ImageViews, a CardView, four
 * TextViews and an included toolbar exposed as ToolbarTourBinding. bind checks the eleven IDs in
 * field order and creates the object only when all are present, so code using an instance can read
 * every field without null checks. IDs and field names differ in spelling, such as card_view for
 * cardView and textView_UserPassword_Wrong for textViewUserPasswordWrong, which matters when
 * searching the layout.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirevio.laanonimaplus.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText etDni;

    /**
     * Typed as TextInputEditText, while etDni is a plain EditText. bind assigns each lookup to its
     * declared type, so changing a widget class in XML requires changing the field too.
     */
    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final ImageView ivLogin;

    @NonNull
    public final ImageView ivRegisterone;

    /**
     * Nested binding for the included toolbar at R.id.tbTour rather than a View.
     */
    @NonNull
    public final ToolbarTourBinding tbTour;

    @NonNull
    public final TextView textViewUserPasswordWrong;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextView tvConfirmationEmail;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvPasswordForgot;

    /**
     * Parameter order mirrors the fields and the call in bind. Several parameters are TextViews,
     * so misordering them would still compile and silently swap views.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
                                 @NonNull EditText etDni, @NonNull TextInputEditText etPassword,
                                 @NonNull ImageView ivLogin, @NonNull ImageView ivRegisterone,
                                 @NonNull ToolbarTourBinding tbTour,
                                 @NonNull TextView textViewUserPasswordWrong,
                                 @NonNull TextInputLayout tilPassword,
                                 @NonNull TextView tvConfirmationEmail, @NonNull TextView tvHelp,
                                 @NonNull TextView tvPasswordForgot) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.etDni = etDni;
        this.etPassword = etPassword;
        this.ivLogin = ivLogin;
        this.ivRegisterone = ivRegisterone;
        this.tbTour = tbTour;
        this.textViewUserPasswordWrong = textViewUserPasswordWrong;
        this.tilPassword = tilPassword;
        this.tvConfirmationEmail = tvConfirmationEmail;
        this.tvHelp = tvHelp;
        this.tvPasswordForgot = tvPasswordForgot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the inflater from returning parent. The manual addView below does the
        // attaching and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If cardView is absent, the break happens at the first check and id names card_view;
        // nothing after it is searched.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.etDni;
            EditText etDni = ViewBindings.findChildViewById(rootView, id);
            if (etDni == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ivLogin;
            ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivLogin == null) {
                break missingId;
            }

            id = R.id.ivRegisterone;
            ImageView ivRegisterone = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterone == null) {
                break missingId;
            }

            id = R.id.tbTour;
            View tbTour = ViewBindings.findChildViewById(rootView, id);
            if (tbTour == null) {
                break missingId;
            }
            // The nested toolbar binding is created before the remaining five lookups run.
            ToolbarTourBinding binding_tbTour = ToolbarTourBinding.bind(tbTour);

            // This mixed-case ID maps to a field name without the underscores.
            id = R.id.textView_UserPassword_Wrong;
            TextView textViewUserPasswordWrong = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserPasswordWrong == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.tvConfirmationEmail;
            TextView tvConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmationEmail == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvPasswordForgot;
            TextView tvPasswordForgot = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordForgot == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root cast requires a
            // LinearLayout.
            return new ActivityLoginBinding((LinearLayout) rootView, cardView, etDni, etPassword,
                    ivLogin, ivRegisterone, binding_tbTour, textViewUserPasswordWrong, tilPassword,
                    tvConfirmationEmail, tvHelp, tvPasswordForgot);
        }
        // The message has the same form as in the other bindings: the fixed prefix followed by the
        // full resource name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
