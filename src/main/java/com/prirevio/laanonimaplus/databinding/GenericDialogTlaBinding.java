/*
 * Binds the single-action dialog layout: one Button, an icon, a title and two texts under a
 * CardView root. inflate builds the tree and passes its root to bind. bind finds the five children
 * in order and builds the instance through the private constructor when all exist. Otherwise it
 * throws a NullPointerException naming the first missing id, so any instance has all fields
 * non-null.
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

public final class GenericDialogTlaBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDialogSecondText;

    @NonNull
    public final TextView tvDialogText;

    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Private, and reached only from bind once every view has been found.
     */
    private GenericDialogTlaBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
            @NonNull ImageView ivIcon, @NonNull TextView tvDialogSecondText, @NonNull TextView tvDialogText,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btFirstAction = btFirstAction;
        this.ivIcon = ivIcon;
        this.tvDialogSecondText = tvDialogSecondText;
        this.tvDialogText = tvDialogText;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and returns the card detached, without parent layout parameters.
     */
    @NonNull
    public static GenericDialogTlaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericDialogTlaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here the parent only shapes the root's layout parameters. Attaching happens below and
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.generic_dialog_tla, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericDialogTlaBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // Lookups run in the order btFirstAction, ivIcon, tvDialogSecondText, tvDialogText,
        // tvDialogTitle, so a layout missing both tvDialogText and tvDialogTitle reports
        // tvDialogText.
        missingId: {
            id = R.id.btFirstAction;
            // Only views below rootView are searched, not the root itself; a match of another type
            // throws a ClassCastException here.
            Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
            if (btFirstAction == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvDialogSecondText;
            TextView tvDialogSecondText = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSecondText == null) {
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

            // Reached when all five lookups succeed; a root that is not a CardView fails at this
            // cast.
            return new GenericDialogTlaBinding((CardView) rootView, btFirstAction, ivIcon, tvDialogSecondText,
                    tvDialogText, tvDialogTitle);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
