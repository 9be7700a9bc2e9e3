/*
 * Wraps the new-design scoring-loading layout, exposing its blue background frame, loading image,
 * text view and a nested toolbar binding. Both inflate overloads go through bind, which checks the
 * four required ids in field order. It either returns an instance with every field filled or
 * throws naming the first absent id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep2ScoringLoadingNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ImageView ivTlaLoading;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  private ActivityTlaOnboardingStep2ScoringLoadingNewDesignBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout flBgBlue,
      @NonNull ImageView ivTlaLoading, @NonNull TextView textChange,
      @NonNull ToolBarTlaBinding toolbarTla) {
    this.rootView = rootView;
    this.flBgBlue = flBgBlue;
    this.ivTlaLoading = ivTlaLoading;
    this.textChange = textChange;
    this.toolbarTla = toolbarTla;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep2ScoringLoadingNewDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2ScoringLoadingNewDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by the check
    // below, and bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_2_scoring_loading_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2ScoringLoadingNewDesignBinding bind(
      @NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. The local String
    // below reuses the label's name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.iv_tla_loading;
      ImageView ivTlaLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTlaLoading == null) {
        break missingId;
      }

      id = R.id.textChange;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is handed to ToolBarTlaBinding.bind, which
      // may throw for ids missing inside it.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      // The cast requires a ConstraintLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityTlaOnboardingStep2ScoringLoadingNewDesignBinding((ConstraintLayout) rootView,
          flBgBlue, ivTlaLoading, textChange, binding_toolbarTla);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
