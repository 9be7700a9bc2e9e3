/*
 * Binds the layout activity_tla_onboarding_step2_cuil_error to typed fields. Both inflate
 * overloads create the root view and pass it to bind, which finds a button, two text views and two
 * included sub-layouts and wraps each include in its own binding class. The view ids and fields
 * match ActivityTlaOnboardingStep2ScoringErrorBinding; only the inflated layout resource differs.
 * A bind that finds every id returns a fully populated object; otherwise it throws before
 * construction.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep2CuilErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinalize;

  /**
   * Holds the nested binding for the included card layout found under R.id.layout_tla_card, not
   * the raw View.
   */
  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit;

  /**
   * Both subtitle fields are looked up by the tla_onboarding_step_2_scoring_error_subtitle ids,
   * the same ids the scoring-error binding uses.
   */
  @NonNull
  public final TextView tlaOnboardingStep2ScoringErrorSubtitle1;

  @NonNull
  public final TextView tlaOnboardingStep2ScoringErrorSubtitle2;

  private ActivityTlaOnboardingStep2CuilErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalize, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit,
      @NonNull TextView tlaOnboardingStep2ScoringErrorSubtitle1,
      @NonNull TextView tlaOnboardingStep2ScoringErrorSubtitle2) {
    this.rootView = rootView;
    this.btnFinalize = btnFinalize;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.tlaOnboardingStep2ScoringErrorSubtitle1 = tlaOnboardingStep2ScoringErrorSubtitle1;
    this.tlaOnboardingStep2ScoringErrorSubtitle2 = tlaOnboardingStep2ScoringErrorSubtitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep2CuilErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is then added by hand.
   * attachToParent true requires a non-null parent, and the root is attached before bind can
   * throw.
   */
  @NonNull
  public static ActivityTlaOnboardingStep2CuilErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step2_cuil_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2CuilErrorBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Checks run in order: btn_finalize, layout_tla_card, layout_tla_header_exit, subtitle1,
    // subtitle2. If both subtitles are missing, only subtitle1 is named.
    missingId: {
      id = R.id.btn_finalize;
      Button btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // Wrapping happens only after the null check and before the later lookups, so an exception
      // from this nested bind escapes bind directly.
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaOnboardingHeaderStep2Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep2Binding.bind(layoutTlaHeaderExit);

      id = R.id.tla_onboarding_step_2_scoring_error_subtitle1;
      TextView tlaOnboardingStep2ScoringErrorSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tlaOnboardingStep2ScoringErrorSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tla_onboarding_step_2_scoring_error_subtitle2;
      TextView tlaOnboardingStep2ScoringErrorSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tlaOnboardingStep2ScoringErrorSubtitle2 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after
      // every lookup has already passed.
      return new ActivityTlaOnboardingStep2CuilErrorBinding((RelativeLayout) rootView, btnFinalize,
          binding_layoutTlaCard, binding_layoutTlaHeaderExit, tlaOnboardingStep2ScoringErrorSubtitle1,
          tlaOnboardingStep2ScoringErrorSubtitle2);
    }
    // Turns the failed id into its package:type/entry name, so the exception text names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
