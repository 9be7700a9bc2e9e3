/*
 * Holds typed references to the views of layout header_onb_step_two: a CardView root, the
 * LinearLayout linearSteps and five CardViews named stepOne to stepFive. The inflate overloads
 * build the hierarchy and hand its root to bind. bind looks up each child by id and only then
 * calls the private constructor. bind may also be called on a view inflated elsewhere. All fields
 * are final, so a binding stays tied to the one hierarchy it was made from.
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

public final class HeaderOnbStepTwoBinding implements ViewBinding {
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

  private HeaderOnbStepTwoBinding(@NonNull CardView rootView, @NonNull LinearLayout linearSteps,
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
  public static HeaderOnbStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOnbStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; parent is still
    // passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.header_onb_step_two, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOnbStepTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so after a break id holds the earliest missing view. With
    // stepFour and stepTwo both absent, the exception reports stepFour because it is checked
    // before stepTwo.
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

      // The cast requires the root to be a CardView; any other type throws ClassCastException
      // here.
      return new HeaderOnbStepTwoBinding((CardView) rootView, linearSteps, stepFive, stepFour,
          stepOne, stepThree, stepTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.prirevio.laanonimaplus:id/stepOne".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
