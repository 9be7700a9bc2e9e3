/*
 * Binds a card item layout with a title, a description, an icon container and an inner
 * ConstraintLayout. cardGestion is never searched for; bind takes it from the given root, so
 * cardGestion and getRoot return one and the same CardView. inflate builds the tree and passes its
 * root to bind. bind checks the four children in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class GestiononlCardContentClientBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, so any change made through it affects the view that getRoot
     * returns.
     */
    @NonNull
    public final CardView cardGestion;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final CardView ivItemIconContainer;

    @NonNull
    public final TextView tvItemDescription;

    @NonNull
    public final TextView tvItemTitle;

    private GestiononlCardContentClientBinding(@NonNull CardView rootView, @NonNull CardView cardGestion,
            @NonNull ConstraintLayout itemContainer, @NonNull CardView ivItemIconContainer,
            @NonNull TextView tvItemDescription, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.cardGestion = cardGestion;
        this.itemContainer = itemContainer;
        this.ivItemIconContainer = ivItemIconContainer;
        this.tvItemDescription = tvItemDescription;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GestiononlCardContentClientBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the card comes back detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GestiononlCardContentClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is decided by the flag below, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.gestiononl_card_content_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast that produces cardGestion runs before any lookup, so a root that is not a CardView
     * fails with a ClassCastException before any child id is checked.
     */
    @NonNull
    public static GestiononlCardContentClientBinding bind(@NonNull View rootView) {
        // The root card itself is the cardGestion view.
        CardView cardGestion = (CardView) rootView;

        int id;
        // The lookup order is item_container, iv_item_icon_container, tv_item_description,
        // tv_item_title. id holds whichever lookup failed, so with both texts missing the message
        // names tv_item_description.
        missingId: {
            id = R.id.item_container;
            // This search skips rootView itself, so cardGestion comes from the root above rather
            // than from a lookup like this one.
            ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.iv_item_icon_container;
            CardView ivItemIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivItemIconContainer == null) {
                break missingId;
            }

            id = R.id.tv_item_description;
            TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDescription == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object already stored as cardGestion.
            return new GestiononlCardContentClientBinding((CardView) rootView, cardGestion, itemContainer,
                    ivItemIconContainer, tvItemDescription, tvItemTitle);
        }
        // The message carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
