/*
 * Binds the dialog layout with a title, two texts, an icon and two actions to six typed child
 * views under a `CardView` root. `inflate` turns the layout into a view tree and calls `bind`,
 * which checks each id in a fixed order and builds the binding only when every view is present.
 * Otherwise it throws a `NullPointerException` naming the first missing id. Its ids match those of
 * the close-image variant except that no close image is looked up.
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
 * All fields are final and assigned only by the private constructor reached from `bind`.
 */
public final class DialogTextButtonAndButtonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btFirstAction;

    /**
     * A `TextView`, not a `Button`, even though it shares the `bt` prefix with `btFirstAction`.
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

    private DialogTextButtonAndButtonBinding(@NonNull CardView rootView,
            @NonNull Button btFirstAction, @NonNull TextView btSecondAction,
            @NonNull ImageView ivIcon, @NonNull TextView tvDialogSecondText,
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

    @NonNull
    public static DialogTextButtonAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextButtonAndButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the `CardView` root, not the parent, is handed to
        // `bind`. A non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_text_button_and_button, parent, false);
        // When true, the parent must be non-null because `addView` is called on it. The attach
        // precedes `bind`, so a missing view is reported after the root has been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextButtonAndButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each step stores the id before looking it up, so a break leaves `id` on the failing
        // view. If `tvDialogText` is missing, the message names it and `tvDialogTitle` is never
        // checked.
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

            // Only reached after all six lookups succeed. The root cast to `CardView` throws if
            // the layout's top element is another type.
            return new DialogTextButtonAndButtonBinding((CardView) rootView, btFirstAction,
                    btSecondAction, ivIcon, tvDialogSecondText, tvDialogText, tvDialogTitle);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
