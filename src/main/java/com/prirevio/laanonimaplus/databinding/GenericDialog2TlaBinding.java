/*
 * Binds the dialog layout that has two action buttons, an icon, a title and two texts, all under a
 * CardView root. inflate builds the view tree and passes its root to bind. bind looks up the six
 * children in order and creates an instance through the private constructor only if all exist.
 * Otherwise it throws a NullPointerException that names the first one not found. getRoot returns
 * the card that holds them.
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

public final class GenericDialog2TlaBinding implements ViewBinding {
    /**
     * The dialog's CardView root, handed out only through getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    @NonNull
    public final Button btSecondAction;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDialogSecondText;

    @NonNull
    public final TextView tvDialogText;

    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Called only from bind, after every lookup has returned non-null.
     */
    private GenericDialog2TlaBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
            @NonNull Button btSecondAction, @NonNull ImageView ivIcon, @NonNull TextView tvDialogSecondText,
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
     * Inflates with no parent; the card is returned unattached and without parent layout
     * parameters.
     */
    @NonNull
    public static GenericDialog2TlaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericDialog2TlaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied separately below; when the flag is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.generic_dialog2_tla, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericDialog2TlaBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // The lookup order is btFirstAction, btSecondAction, ivIcon, tvDialogSecondText,
        // tvDialogText, tvDialogTitle. Because id is set before each lookup, a layout lacking both
        // ivIcon and tvDialogTitle reports ivIcon.
        missingId: {
            id = R.id.btFirstAction;
            Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
            if (btFirstAction == null) {
                break missingId;
            }

            id = R.id.btSecondAction;
            // Both buttons are declared as Button, so a view with either id that is not a Button
            // fails here with a ClassCastException instead of the missing-view message.
            Button btSecondAction = ViewBindings.findChildViewById(rootView, id);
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

            // The root is cast to CardView after the lookups, so a root of another type fails only
            // once all children have been found.
            return new GenericDialog2TlaBinding((CardView) rootView, btFirstAction, btSecondAction, ivIcon,
                    tvDialogSecondText, tvDialogText, tvDialogTitle);
        }
        // getResourceName maps the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
