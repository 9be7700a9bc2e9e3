/*
 * Gives typed access to the views in layout headr_onb_step_five, whose root is a CardView
 * containing linearSteps and five CardViews, stepOne through stepFive. Control runs from either
 * inflate overload into bind, which resolves every child by id before the private constructor
 * stores them, so no instance exists with a missing view. Callers that already hold an inflated
 * view can go straight to bind.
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

public final class HeadrOnbStepFiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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
   * Reached only from bind after all six lookups succeed, so each argument is non-null.
   */
  private HeadrOnbStepFiveBinding(@NonNull CardView rootView, @NonNull LinearLayout linearSteps,
      @NonNull CardView stepFive, @NonNull CardView stepFour, @NonNull CardView stepOne,
      @NonNull CardView stepThree, @NonNull CardView stepTwo) {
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadrOnbStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root is then detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadrOnbStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself and makes it return the new root;
    // the optional parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.headr_onb_step_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadrOnbStepFiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups follow a fixed order: linearSteps, stepFive, stepFour, stepOne, stepThree,
    // stepTwo. If only stepOne is missing, three lookups succeed, the fourth returns null and the
    // break leaves id equal to R.id.stepOne.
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

      return new HeadrOnbStepFiveBinding((CardView) rootView, linearSteps, stepFive, stepFour,
          stepOne, stepThree, stepTwo);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The name has package:type/entry form, e.g. "com.prirevio.laanonimaplus:id/stepTwo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
