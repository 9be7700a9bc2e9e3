/*
 * Gives code typed handles on the views of layout headr_prestamos_step_four, rooted in a
 * LinearLayout that contains linearSteps and the CardViews stepOne through stepFive. The inflate
 * overloads only create and optionally attach the hierarchy, while bind does the id lookups. The
 * private constructor runs only once all six lookups have succeeded. Each field is final and
 * non-null, so users need no null checks on them.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class HeadrPrestamosStepFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSteps;

  @NonNull
  public final CardView stepFive;

  @NonNull
  public final CardView stepFour;

  @NonNull
  public final CardView stepOne;

  @NonNull
  public final CardView stepThree;

  @NonNull
  public final CardView stepTwo;

  /**
   * Private so that every instance comes through bind's checks.
   */
  private HeadrPrestamosStepFourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSteps, @NonNull CardView stepFive, @NonNull CardView stepFour,
      @NonNull CardView stepOne, @NonNull CardView stepThree, @NonNull CardView stepTwo) {
    this.rootView = rootView;
    this.linearSteps = linearSteps;
    this.stepFive = stepFive;
    this.stepFour = stepFour;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadrPrestamosStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadrPrestamosStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root view, which bind requires; parent,
    // when given, only sets its layout params.
    View root = inflater.inflate(R.layout.headr_prestamos_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadrPrestamosStepFourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If stepOne and stepThree are both missing, the lookups for
    // linearSteps, stepFive and stepFour succeed and the one for stepOne fails. id keeps
    // R.id.stepOne, and stepThree is never searched.
    missingId: {
      id = R.id.linearSteps;
      LinearLayout linearSteps = ViewBindings.findChildViewById(rootView, id);
      if (linearSteps == null) {
        break missingId;
      }

      id = R.id.stepFive;
      CardView stepFive = ViewBindings.findChildViewById(rootView, id);
      if (stepFive == null) {
        break missingId;
      }

      id = R.id.stepFour;
      CardView stepFour = ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepOne;
      CardView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepThree;
      CardView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      CardView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new HeadrPrestamosStepFourBinding((LinearLayout) rootView, linearSteps, stepFive,
          stepFour, stepOne, stepThree, stepTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name has package:type/entry form, e.g. "com.prirevio.laanonimaplus:id/stepFive".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
