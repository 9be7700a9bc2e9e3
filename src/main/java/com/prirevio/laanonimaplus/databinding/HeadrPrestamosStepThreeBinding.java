/*
 * Collects into typed fields the views of layout headr_prestamos_step_three: a LinearLayout root
 * holding linearSteps and the CardViews stepOne through stepFive. Either inflate path ends in
 * bind, where every id is looked up before the private constructor runs, so an instance never
 * holds a null view. A layout missing one of these ids causes bind to throw a NullPointerException
 * naming that id.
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

public final class HeadrPrestamosStepThreeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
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

  private HeadrPrestamosStepThreeBinding(@NonNull LinearLayout rootView,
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
  public static HeadrPrestamosStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params, so the caller must add
    // it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadrPrestamosStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root, which bind needs; a
    // supplied parent only determines the root's layout params.
    View root = inflater.inflate(R.layout.headr_prestamos_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadrPrestamosStepThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in source order. For a root holding only linearSteps and stepFive, the third
    // lookup fails and the message names stepFour.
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

      return new HeadrPrestamosStepThreeBinding((LinearLayout) rootView, linearSteps, stepFive,
          stepFour, stepOne, stepThree, stepTwo);
    }
    // getResourceName converts the numeric id into its resource name, so the message shows a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.prirevio.laanonimaplus:id/stepOne".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
