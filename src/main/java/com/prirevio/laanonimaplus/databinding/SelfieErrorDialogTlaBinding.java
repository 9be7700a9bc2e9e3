/*
 * Binds the selfie_error_dialog_tla layout: a CardView root with a Button, a second action typed
 * as TextView, an icon, and body and title texts. inflate builds the tree and hands the root to
 * bind, which resolves each child by id in declaration order. On the first absent child, bind
 * throws a NullPointerException with that child's resource name. The private constructor is the
 * only place the final fields are set.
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

public final class SelfieErrorDialogTlaBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    /**
     * Typed as TextView rather than Button, so only TextView members are available through this
     * field.
     */
    @NonNull
    public final TextView btSecondAction;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDialogText;

    @NonNull
    public final TextView tvDialogTitle;

    private SelfieErrorDialogTlaBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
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
    public static SelfieErrorDialogTlaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfieErrorDialogTlaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false makes the inflater return the layout root that bind expects; attaching,
        // when requested, is done by addView below.
        View root = inflater.inflate(R.layout.selfie_error_dialog_tla, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfieErrorDialogTlaBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btFirstAction;
            Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
            if (btFirstAction == null) {
                break missingId;
            }

            id = R.id.btSecondAction;
            // A null result means the id is not among the root's descendants, and it sends control
            // straight to the error path.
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

            // Succeeds only when the root is a CardView; any other root type throws
            // ClassCastException.
            return new SelfieErrorDialogTlaBinding((CardView) rootView, btFirstAction, btSecondAction,
                    ivIcon, tvDialogText, tvDialogTitle);
        }
        // The resource name of the recorded id makes the failure point to the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
