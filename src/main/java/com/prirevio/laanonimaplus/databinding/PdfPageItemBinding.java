/*
 * Binds the pdf_page_item layout. bind returns a binding whose container field is the
 * ConstraintLayout root itself and whose ivPdfPage is a CustomImageView found among the root's
 * descendants. container and getRoot() therefore return the same object. If the image view is
 * absent, bind throws a NullPointerException naming its id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.widgets.ZoomImageView.CustomImageView;

public final class PdfPageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CustomImageView ivPdfPage;

    private PdfPageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                               @NonNull CustomImageView ivPdfPage) {
        this.rootView = rootView;
        this.container = container;
        this.ivPdfPage = ivPdfPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated with attach false so that bind receives the layout root. A non-null parent only
        // supplies layout params unless attachToParent adds the view.
        View root = inflater.inflate(R.layout.pdf_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfPageItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_pdf_page;
            CustomImageView ivPdfPage = ViewBindings.findChildViewById(rootView, id);
            if (ivPdfPage == null) {
                break missingId;
            }

            return new PdfPageItemBinding((ConstraintLayout) rootView, container, ivPdfPage);
        }
        // Only one lookup can break out of the block, so this message always names iv_pdf_page.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
