/*
 * Binds the layout activity_tla_onboarding_step_2_scoring_error to typed fields. inflate creates
 * the root and passes it to bind, which looks up a button, two subtitle text views and two
 * includes, wrapping each include in its nested binding class. Its ids and fields match
 * ActivityTlaOnboardingStep2CuilErrorBinding; only the layout resource differs. Instances exist
 * only after every lookup succeeds, so no field is ever null.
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

public final class ActivityTlaOnboardingStep2ScoringErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinalize;

  /**
   * A nested binding wrapping the included card view, not the View itself, so the card's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  /**
   * Likewise a nested binding, built from the view found under R.id.layout_tla_header_exit.
   */
  @NonNull
  public final LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit;

  @NonNull
  public final TextView tlaOnboardingStep2ScoringErrorSubtitle1;

  @NonNull
  public final TextView tlaOnboardingStep2ScoringErrorSubtitle2;

  private ActivityTlaOnboardingStep2ScoringErrorBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTlaOnboardingStep2ScoringErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so the parent is used only for layout params; the root
   * is added separately. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityTlaOnboardingStep2ScoringErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_2_scoring_error, parent, false);
    // Attaching happens before bind, so a layout missing an id still leaves the root inside parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2ScoringErrorBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // The first null lookup breaks out with id set to that view's id. If layout_tla_card is
    // missing, the header and subtitle ids are never checked.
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
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      // Runs only after the include has been found non-null. If it throws, that exception
      // propagates instead of the missing-id message.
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

      // Reached only when all five lookups succeed. The root must be a RelativeLayout for the cast
      // to pass.
      return new ActivityTlaOnboardingStep2ScoringErrorBinding((RelativeLayout) rootView, btnFinalize,
          binding_layoutTlaCard, binding_layoutTlaHeaderExit, tlaOnboardingStep2ScoringErrorSubtitle1,
          tlaOnboardingStep2ScoringErrorSubtitle2);
    }
    // getResourceName expands the id to package:type/entry form for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
