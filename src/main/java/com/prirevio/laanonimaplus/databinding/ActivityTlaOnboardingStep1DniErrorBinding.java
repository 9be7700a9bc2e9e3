/*
 * Wraps the views of the activity_tla_onboarding_step_1_dni_error layout in one object. Its public
 * final fields hold a retry button, two subtitle text views and the bindings of two included
 * layouts. A caller either inflates the layout through inflate, which passes the new root on to
 * bind, or hands an already inflated root straight to bind. bind builds the object only when every
 * required child is found, and otherwise throws naming the first absent id.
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

public final class ActivityTlaOnboardingStep1DniErrorBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to RelativeLayout, so it must be the layout's
   * own root and not a container around it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * A binding of the included card layout rather than a raw View, so that layout's children are
   * reached through it.
   */
  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaOnboardingHeaderStep1Binding layoutTlaHeaderExit;

  @NonNull
  public final TextView tlaPetitionCodeSubtitle1;

  @NonNull
  public final TextView tlaPetitionCodeSubtitle2;

  private ActivityTlaOnboardingStep1DniErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetry, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaOnboardingHeaderStep1Binding layoutTlaHeaderExit,
      @NonNull TextView tlaPetitionCodeSubtitle1, @NonNull TextView tlaPetitionCodeSubtitle2) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.tlaPetitionCodeSubtitle1 = tlaPetitionCodeSubtitle1;
    this.tlaPetitionCodeSubtitle2 = tlaPetitionCodeSubtitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep1DniErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1DniErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attachToRoot true LayoutInflater returns the parent
    // and bind would be handed the wrong view. The parent here only supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_1_dni_error, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1DniErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        // Breaking out skips the return and falls through to the throw. If both btn_retry and
        // tla_petition_code_subtitle2 are absent, only btn_retry is reported because it is checked
        // first.
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // The include's root goes to the included layout's own binding class, which resolves that
      // layout's children.
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaOnboardingHeaderStep1Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep1Binding.bind(layoutTlaHeaderExit);

      id = R.id.tla_petition_code_subtitle1;
      TextView tlaPetitionCodeSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tla_petition_code_subtitle2;
      TextView tlaPetitionCodeSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeSubtitle2 == null) {
        break missingId;
      }

      return new ActivityTlaOnboardingStep1DniErrorBinding((RelativeLayout) rootView, btnRetry,
          binding_layoutTlaCard, binding_layoutTlaHeaderExit, tlaPetitionCodeSubtitle1,
          tlaPetitionCodeSubtitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
