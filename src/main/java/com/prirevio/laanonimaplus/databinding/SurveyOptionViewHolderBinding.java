/*
 * Binds the survey_option_view_holder layout: a ConstraintLayout root with a CardView and a
 * TextView child. bind resolves both children by id, and the inflate overloads call bind after
 * inflating the layout.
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

public final class SurveyOptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvOptionHolder;

  @NonNull
  public final TextView tvOptionInfo;

  private SurveyOptionViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvOptionHolder, @NonNull TextView tvOptionInfo) {
    this.rootView = rootView;
    this.cvOptionHolder = cvOptionHolder;
    this.tvOptionInfo = tvOptionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here; attaching happens through addView below, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.survey_option_view_holder, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOptionViewHolderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id.
    int id;
    missingId: {
      // cv_option_holder is checked before tv_option_info, so if both are missing the exception
      // names cv_option_holder.
      id = R.id.cv_option_holder;
      // findChildViewById returns whatever type the assignment expects. A view with this id that
      // is not a CardView therefore fails with ClassCastException here, not with the missing-view
      // exception.
      CardView cvOptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionHolder == null) {
        break missingId;
      }

      id = R.id.tv_option_info;
      TextView tvOptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionInfo == null) {
        break missingId;
      }

      // Returned only when both children were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new SurveyOptionViewHolderBinding((ConstraintLayout) rootView, cvOptionHolder,
          tvOptionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
