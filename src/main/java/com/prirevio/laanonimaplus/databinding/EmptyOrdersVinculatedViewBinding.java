/*
 * Gives typed access to the views of the empty_orders_vinculated_view layout, whose root is a
 * CardView holding a button card, an image and two text views. Both inflate overloads end in bind,
 * which also works on a tree inflated elsewhere. bind finds each required child by id and builds
 * the object, or throws when any child is missing. The fields are set once at construction.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class EmptyOrdersVinculatedViewBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
     * CardView, and not the result of a lookup.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvBtnBuyNoOrders;

    @NonNull
    public final ImageView ivLaolLogo;

    @NonNull
    public final TextView tvBodyNoOrders;

    @NonNull
    public final TextView tvTitleNoOrders;

    private EmptyOrdersVinculatedViewBinding(@NonNull CardView rootView, @NonNull CardView cvBtnBuyNoOrders,
            @NonNull ImageView ivLaolLogo, @NonNull TextView tvBodyNoOrders,
            @NonNull TextView tvTitleNoOrders) {
        this.rootView = rootView;
        this.cvBtnBuyNoOrders = cvBtnBuyNoOrders;
        this.ivLaolLogo = ivLaolLogo;
        this.tvBodyNoOrders = tvBodyNoOrders;
        this.tvTitleNoOrders = tvTitleNoOrders;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyOrdersVinculatedViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyOrdersVinculatedViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching is
        // left to the next step, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.empty_orders_vinculated_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyOrdersVinculatedViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The id is stored before each lookup so that, after a break, it names the first view
            // that was not found.
            id = R.id.cvBtnBuyNoOrders;
            CardView cvBtnBuyNoOrders = ViewBindings.findChildViewById(rootView, id);
            if (cvBtnBuyNoOrders == null) {
                break missingId;
            }

            id = R.id.ivLaolLogo;
            ImageView ivLaolLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLaolLogo == null) {
                break missingId;
            }

            id = R.id.tvBodyNoOrders;
            TextView tvBodyNoOrders = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyNoOrders == null) {
                break missingId;
            }

            id = R.id.tvTitleNoOrders;
            TextView tvTitleNoOrders = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNoOrders == null) {
                break missingId;
            }

            // Succeeds only if rootView is itself a CardView; any other root type throws
            // ClassCastException.
            return new EmptyOrdersVinculatedViewBinding((CardView) rootView, cvBtnBuyNoOrders,
                ivLaolLogo, tvBodyNoOrders, tvTitleNoOrders);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
