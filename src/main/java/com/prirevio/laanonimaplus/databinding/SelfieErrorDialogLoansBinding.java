/*
 * Binds the selfie_error_dialog_loans layout, whose root is a CardView that holds two action
 * views, an icon and two texts. inflate builds the tree and passes the root to bind. bind looks up
 * the five children by id in a fixed order and stops at the first one it can't find, throwing a
 * NullPointerException that names it. All fields are final and set once by the private
 * constructor.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class SelfieErrorDialogLoansBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    /**
     * Declared as a TextView, so callers can reach only TextView members on it without a cast.
     */
    @NonNull
    public final TextView btSecondAction;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDialogText;

    @NonNull
    public final TextView tvDialogTitle;

    private SelfieErrorDialogLoansBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
                                          @NonNull TextView btSecondAction, @NonNull ImageView ivIcon, @NonNull TextView tvDialogText,
                                          @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btFirstAction = btFirstAction;
        this.btSecondAction = btSecondAction;
        this.ivIcon = ivIcon;
        this.tvDialogText = tvDialogText;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfieErrorDialogLoansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfieErrorDialogLoansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; attachToParent adds it to
        // the parent afterwards.
        View root = inflater.inflate(R.layout.selfie_error_dialog_loans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfieErrorDialogLoansBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btFirstAction;
            // Each lookup searches the root's descendants and yields null rather than an exception
            // when the id is missing.
            Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
            if (btFirstAction == null) {
                break missingId;
            }

            id = R.id.btSecondAction;
            TextView btSecondAction = ViewBindings.findChildViewById(rootView, id);
            if (btSecondAction == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvDialogText;
            TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogText == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The root must be a CardView, or the cast throws ClassCastException.
            return new SelfieErrorDialogLoansBinding((CardView) rootView, btFirstAction, btSecondAction,
                    ivIcon, tvDialogText, tvDialogTitle);
        }
        // getResourceName turns the last recorded id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
