/*
 * Binds a dialog layout with an icon, a title, two texts, a first action declared as Button and a
 * second action declared only as TextView, all under a CardView root. inflate creates the tree and
 * hands the root to bind. bind finds the six children in order and calls the private constructor
 * only when all are present; otherwise it throws a NullPointerException with the name of the first
 * missing id. Each public field is therefore non-null on any returned instance.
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

public final class GenericDialog2TvTlaBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    /**
     * Typed as TextView rather than Button, so callers get only TextView methods. The layout may
     * use a Button or any other TextView subclass for this id.
     */
    @NonNull
    public final TextView btSecondAction;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDialogSecondText;

    @NonNull
    public final TextView tvDialogText;

    @NonNull
    public final TextView tvDialogTitle;

    private GenericDialog2TvTlaBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
            @NonNull TextView btSecondAction, @NonNull ImageView ivIcon, @NonNull TextView tvDialogSecondText,
            @NonNull TextView tvDialogText, @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btFirstAction = btFirstAction;
        this.btSecondAction = btSecondAction;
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
     * No parent is used; the returned card is detached and has no parent layout parameters.
     */
    @NonNull
    public static GenericDialog2TvTlaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericDialog2TvTlaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is decided by the flag below, which requires a non-null parent when true.
        View root = inflater.inflate(R.layout.generic_dialog2_tv_tla, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericDialog2TvTlaBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // id is set before each lookup, so after a break it names the failing view. With
        // btSecondAction missing, the error names btSecondAction, and ivIcon and the texts are
        // never searched.
        missingId: {
            id = R.id.btFirstAction;
            Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
            if (btFirstAction == null) {
                break missingId;
            }

            id = R.id.btSecondAction;
            // Because the declared type is TextView, a Button with this id passes, while a
            // non-text view throws a ClassCastException at this assignment.
            TextView btSecondAction = ViewBindings.findChildViewById(rootView, id);
            if (btSecondAction == null) {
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

            // The root's cast to CardView is checked last, after all six children have been found.
            return new GenericDialog2TvTlaBinding((CardView) rootView, btFirstAction, btSecondAction, ivIcon,
                    tvDialogSecondText, tvDialogText, tvDialogTitle);
        }
        // The id that caused the break becomes a readable resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
