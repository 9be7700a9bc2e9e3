/*
 * Binds the survey-holder layout, which holds a frame container and an included toolbar. inflate
 * creates the tree and passes it to bind, which finds the container, finds the toolbar and wraps
 * it in its own binding, then builds the instance. A missing view throws, so a returned binding
 * has both fields set.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivitySurveyHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout looked up under the container_fragment id; bind requires it to be present.
   */
  @NonNull
  public final FrameLayout containerFragment;

  /**
   * A nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  private ActivitySurveyHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull ToolbarOthersActivitysBinding tlbNewHome) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.tlbNewHome = tlbNewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, which leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent, if given, only sets layout parameters; the branch below
    // does the attaching, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // The nested binding is created only after the toolbar view is known to exist.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivitySurveyHolderBinding((ConstraintLayout) rootView, containerFragment,
          binding_tlbNewHome);
    }
    // Only a break leads here; the message names the id that failed, e.g.
    // "com.prirevio.laanonimaplus:id/container_fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
