/*
 * Binds a header layout whose LinearLayout root holds a linearSteps container and five CardViews,
 * stepOne to stepFive. inflate builds the tree from R.layout.headr_prestamos_step_two and passes
 * it to bind, and bind can also be called on a tree that already exists. bind resolves every child
 * once, so the public fields need no later id lookups.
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

public final class HeadrPrestamosStepTwoBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after it has checked that none of the six children
   * is null.
   */
  private HeadrPrestamosStepTwoBinding(@NonNull LinearLayout rootView,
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
  public static HeadrPrestamosStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadrPrestamosStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself while still using parent for its layout params.
    // Attaching is then done by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.headr_prestamos_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadrPrestamosStepTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in the order below, and the first one not found breaks out with id
    // still naming it. If stepFour and stepTwo were both absent, only stepFour would be reported.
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

      // Throws ClassCastException if the layout root is not a LinearLayout, and only after all six
      // children were found.
      return new HeadrPrestamosStepTwoBinding((LinearLayout) rootView, linearSteps, stepFive,
          stepFour, stepOne, stepThree, stepTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
