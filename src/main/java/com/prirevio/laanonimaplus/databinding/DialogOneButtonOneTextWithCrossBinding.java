/*
 * Binds the one-button dialog layout with a close image to seven typed child views under a
 * `CardView` root. `inflate` builds the tree from the layout resource and always ends in `bind`,
 * which looks each id up in a fixed order and builds the binding only when all are present. A
 * missing id stops the lookup and raises a `NullPointerException` naming it, so the public fields
 * are never null on a returned binding.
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

/**
 * All fields are final and set once by the private constructor, which only `bind` reaches.
 */
public final class DialogOneButtonOneTextWithCrossBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    /**
     * Typed as `TextView` despite its `bt` prefix, so only the `TextView` API is available through
     * this field.
     */
    @NonNull
    public final TextView btSecondAction;

    /**
     * Found under `R.id.ivClose`. It is the only view here not looked up by
     * `DialogTextButtonAndButtonBinding`, whose other ids match this file's.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDialogSecondText;

    @NonNull
    public final TextView tvDialogText;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogOneButtonOneTextWithCrossBinding(@NonNull CardView rootView,
            @NonNull Button btFirstAction, @NonNull TextView btSecondAction,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
            @NonNull TextView tvDialogSecondText, @NonNull TextView tvDialogText,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btFirstAction = btFirstAction;
        this.btSecondAction = btSecondAction;
        this.ivClose = ivClose;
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

    @NonNull
    public static DialogOneButtonOneTextWithCrossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOneButtonOneTextWithCrossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the `CardView` root that `bind`
        // casts, while a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_one_button_one_text_with_cross, parent, false);
        // Requires a non-null parent when true, because `addView` is called on it directly. The
        // attach happens before `bind` can throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOneButtonOneTextWithCrossBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each check sets `id` first, so a break leaves it on the missing view. For example, if
        // `ivIcon` is absent, the message names `R.id.ivIcon` and the three text lookups are never
        // tried.
        missingId: {
            id = R.id.btFirstAction;
            Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
            if (btFirstAction == null) {
                break missingId;
            }

            id = R.id.btSecondAction;
            TextView btSecondAction = ViewBindings.findChildViewById(rootView, id);
            if (btSecondAction == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            // Runs only when all seven lookups succeeded. A root that is not a `CardView` fails
            // here with a `ClassCastException`.
            return new DialogOneButtonOneTextWithCrossBinding((CardView) rootView, btFirstAction,
                    btSecondAction, ivClose, ivIcon, tvDialogSecondText, tvDialogText, tvDialogTitle);
        }
        // Builds the message from the resource name of the first missing id, not its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
