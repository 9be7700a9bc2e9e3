/*
 * Binds the selfie_max_error_dialog_loans layout: a CardView root with a single action Button, an
 * icon, and body and title texts. inflate creates the tree and calls bind, which resolves the four
 * children by id in a fixed order. If any child is missing, bind throws a NullPointerException
 * naming the first one it could not find. The final fields are set only through the private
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

public final class SelfieMaxErrorDialogLoansBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDialogText;

    @NonNull
    public final TextView tvDialogTitle;

    private SelfieMaxErrorDialogLoansBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
                                             @NonNull ImageView ivIcon, @NonNull TextView tvDialogText, @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btFirstAction = btFirstAction;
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
    public static SelfieMaxErrorDialogLoansBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfieMaxErrorDialogLoansBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value instead of the parent, which bind
        // relies on; addView attaches it when asked.
        View root = inflater.inflate(R.layout.selfie_max_error_dialog_loans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfieMaxErrorDialogLoansBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btFirstAction;
            // findChildViewById returns null when the id is absent below the root, which triggers
            // the break instead of an exception here.
            Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
            if (btFirstAction == null) {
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

            // The cast requires a CardView root; any other type throws ClassCastException.
            return new SelfieMaxErrorDialogLoansBinding((CardView) rootView, btFirstAction, ivIcon,
                    tvDialogText, tvDialogTitle);
        }
        // Converts the recorded id to its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
