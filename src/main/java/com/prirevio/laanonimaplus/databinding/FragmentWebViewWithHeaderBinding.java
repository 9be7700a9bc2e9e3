/*
 * Gives typed access to the views of the web-view-with-header layout: two cards, two images, a
 * header text and a WebView under a ConstraintLayout root. The inflate overloads create the root
 * and pass it to bind. bind finds the six children in a fixed order and calls the private
 * constructor only when all are present, so each public field is non-null on any instance. A
 * missing child ends bind with a NullPointerException that names the first absent id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentWebViewWithHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind supplies it by casting the given root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardViewContainer;

    @NonNull
    public final CardView cardViewLocation;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView tvHeader;

    /**
     * The layout's WebView; this class only holds the reference and sets nothing on it.
     */
    @NonNull
    public final WebView webView;

    private FragmentWebViewWithHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardViewContainer, @NonNull CardView cardViewLocation, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull TextView tvHeader, @NonNull WebView webView) {
        this.rootView = rootView;
        this.cardViewContainer = cardViewContainer;
        this.cardViewLocation = cardViewLocation;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.tvHeader = tvHeader;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that returns a detached root with no parent layout parameters.
     */
    @NonNull
    public static FragmentWebViewWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout parameters for that
        // parent. Attaching is left to the check below, which needs a non-null parent when the
        // flag is true.
        View root = inflater.inflate(R.layout.fragment_web_view_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewWithHeaderBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // The search order is cardViewContainer, cardViewLocation, imageView, imageView2,
        // tvHeader, webView. If both imageView2 and webView are missing, id holds imageView2 at
        // the break and only imageView2 is reported.
        missingId: {
            id = R.id.cardViewContainer;
            // Matches only views below rootView, never rootView itself; a match of the wrong type
            // throws a ClassCastException at this assignment.
            CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardViewContainer == null) {
                break missingId;
            }

            id = R.id.cardViewLocation;
            CardView cardViewLocation = ViewBindings.findChildViewById(rootView, id);
            if (cardViewLocation == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast, after all six children
            // have been found.
            return new FragmentWebViewWithHeaderBinding((ConstraintLayout) rootView, cardViewContainer,
                    cardViewLocation, imageView, imageView2, tvHeader, webView);
        }
        // Converts the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
