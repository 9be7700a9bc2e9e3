/*
 * Holds the finalize button and the included small-card binding for the selfie max-errors layout,
 * with no header include. bind checks btn_finalize, then layout_tla_card, and throws naming
 * whichever is missing first; both inflate overloads end in that call.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep2SelfieMaxErrorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinalize;

  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  private ActivityTlaOnboardingStep2SelfieMaxErrorsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalize, @NonNull LayoutTlaCardSmallBinding layoutTlaCard) {
    this.rootView = rootView;
    this.btnFinalize = btnFinalize;
    this.layoutTlaCard = layoutTlaCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieMaxErrorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieMaxErrorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand when asked, so passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_2_selfie_max_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieMaxErrorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_finalize;
      // The result is assigned to Button, so a view with this id that is not a Button fails with
      // ClassCastException rather than the missing-view error.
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

      // Reached only when both lookups succeeded, and the root itself must be a RelativeLayout for
      // the cast.
      return new ActivityTlaOnboardingStep2SelfieMaxErrorsBinding((RelativeLayout) rootView,
          btnFinalize, binding_layoutTlaCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
