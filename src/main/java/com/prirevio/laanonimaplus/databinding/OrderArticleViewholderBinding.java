/*
 * Binds the order_article_viewholder layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds a card, an image and two text views by id and stores them
 * with the root. Every field is final and set once in the private constructor, so an instance only
 * comes from bind or inflate. A missing child view stops construction with a NullPointerException
 * that names the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class OrderArticleViewholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvProductoInfo;

    @NonNull
    public final ImageView ivOrderDetailProductImage;

    @NonNull
    public final TextView tvProductDetailText;

    @NonNull
    public final TextView tvProductDetailTitleText;

    private OrderArticleViewholderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvProductoInfo,
                                          @NonNull ImageView ivOrderDetailProductImage, @NonNull TextView tvProductDetailText,
                                          @NonNull TextView tvProductDetailTitleText) {
        this.rootView = rootView;
        this.cvProductoInfo = cvProductoInfo;
        this.ivOrderDetailProductImage = ivOrderDetailProductImage;
        this.tvProductDetailText = tvProductDetailText;
        this.tvProductDetailTitleText = tvProductDetailTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderArticleViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderArticleViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // False is passed even when attaching, because LayoutInflater would otherwise return the
        // parent instead of the inflated root, and bind needs the layout's own root. A non-null
        // parent still supplies layout params, and the attach step follows separately.
        View root = inflater.inflate(R.layout.order_article_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderArticleViewholderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cvProductoInfo;
            // findChildViewById searches the root's descendants and returns null rather than
            // throwing when the id is absent.
            CardView cvProductoInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvProductoInfo == null) {
                break missingId;
            }

            id = R.id.ivOrderDetailProductImage;
            ImageView ivOrderDetailProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderDetailProductImage == null) {
                break missingId;
            }

            id = R.id.tvProductDetailText;
            TextView tvProductDetailText = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailText == null) {
                break missingId;
            }

            id = R.id.tvProductDetailTitleText;
            TextView tvProductDetailTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailTitleText == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new OrderArticleViewholderBinding((ConstraintLayout) rootView, cvProductoInfo,
                    ivOrderDetailProductImage, tvProductDetailText, tvProductDetailTitleText);
        }
        // Reached only through a break; getResourceName turns the recorded id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
