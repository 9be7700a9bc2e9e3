/*
 * Binds the popup_more_options_fee layout and exposes its RadioGroup next to the ConstraintLayout
 * root. inflate creates the tree and passes the root to bind, which finds the group by id. If the
 * group is absent, bind throws a NullPointerException that names that id. Fields are final and set
 * only through the private constructor.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class PopupMoreOptionsFeeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup radioGroup;

    private PopupMoreOptionsFeeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMoreOptionsFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMoreOptionsFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach false keeps the returned view as the layout root, which bind needs. When
        // attachToParent is true, the root is added to the parent afterwards.
        View root = inflater.inflate(R.layout.popup_more_options_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMoreOptionsFeeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.radioGroup;
            // The group is searched for among the root's descendants; a null result breaks out so
            // the shared error path below reports it.
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new PopupMoreOptionsFeeBinding((ConstraintLayout) rootView, radioGroup);
        }
        // The id recorded before the break becomes a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
