/*
 * Binds layout activity_pdf_viewer, a ConstraintLayout root with four required children, one of
 * which, tlb_newHome, is kept as a nested ToolbarOthersActivitysBinding. inflate produces the root
 * and always ends in bind. bind looks the children up in order and builds the object only when
 * none is missing; otherwise it throws.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSurveyButton;

  @NonNull
  public final ImageView ivDpownloandDocument;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding wrapped around the tlb_newHome view.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  private ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSurveyButton, @NonNull ImageView ivDpownloandDocument,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarOthersActivitysBinding tlbNewHome) {
    this.rootView = rootView;
    this.cvSurveyButton = cvSurveyButton;
    this.ivDpownloandDocument = ivDpownloandDocument;
    this.recyclerView = recyclerView;
    this.tlbNewHome = tlbNewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a root that is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that the layout root, not parent, is returned to bind. Attaching happens
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // If cv_survey_button is absent, nothing else is checked and the exception names that id,
      // even when other views are missing too.
      id = R.id.cv_survey_button;
      CardView cvSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (cvSurveyButton == null) {
        break missingId;
      }

      id = R.id.ivDpownloandDocument;
      ImageView ivDpownloandDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDpownloandDocument == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      // The ConstraintLayout cast runs after all four lookups, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new ActivityPdfViewerBinding((ConstraintLayout) rootView, cvSurveyButton,
          ivDpownloandDocument, recyclerView, binding_tlbNewHome);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
