/*
 * Turns the scoring-loading screen layout into a typed holder of its loading image and two nested
 * bindings for the included card and header. Both inflate overloads end in bind, which looks up
 * every required child in a fixed order and builds the holder only when all are found. The nested
 * bindings run their own checks inside that call.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep2ScoringLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTlaLoading;

  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit;

  private ActivityTlaOnboardingStep2ScoringLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTlaLoading, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit) {
    this.rootView = rootView;
    this.ivTlaLoading = ivTlaLoading;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep2ScoringLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params, so the
    // caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2ScoringLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_2_scoring_loading, parent, false);
    // The inflater never attaches the root; it is added here instead, so attachToParent true needs
    // a non-null parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2ScoringLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, if iv_tla_loading is found but layout_tla_card is not, the exception names
    // layout_tla_card.
    missingId: {
      id = R.id.iv_tla_loading;
      ImageView ivTlaLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTlaLoading == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaOnboardingHeaderStep2Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep2Binding.bind(layoutTlaHeaderExit);

      return new ActivityTlaOnboardingStep2ScoringLoadingBinding((RelativeLayout) rootView,
          ivTlaLoading, binding_layoutTlaCard, binding_layoutTlaHeaderExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
