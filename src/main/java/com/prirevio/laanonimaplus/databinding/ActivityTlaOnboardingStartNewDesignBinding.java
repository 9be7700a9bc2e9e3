/*
 * Binds the DNI scan start screen, whose one required view is a CardView used as the continue
 * button, under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * throws a NullPointerException naming btn_continue when that view is absent.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the activity_tla_onboarding_start_new_design layout: the continue button of
 * the DNI scan start screen.
 */
public final class ActivityTlaOnboardingStartNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  private ActivityTlaOnboardingStartNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStartNewDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStartNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the attaching to the code below, so root stays the inflated view. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_start_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStartNewDesignBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id set to btn_continue for the message after the block.
    missingId: {
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTlaOnboardingStartNewDesignBinding((ConstraintLayout) rootView,
          btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
