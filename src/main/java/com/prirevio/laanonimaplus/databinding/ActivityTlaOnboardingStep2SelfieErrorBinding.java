/*
 * Binds the selfie-error screen: a retry button, two subtitle text views, and nested bindings for
 * the included small card and step-2 header. Callers get an instance from either inflate overload,
 * or from bind on a view that is already inflated. All paths run the same ordered id checks, so a
 * returned instance never holds a null field.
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

public final class ActivityTlaOnboardingStep2SelfieErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit;

  @NonNull
  public final TextView tlaPetitionCodeSubtitle1;

  @NonNull
  public final TextView tlaPetitionCodeSubtitle2;

  private ActivityTlaOnboardingStep2SelfieErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetry, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit,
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
  public static ActivityTlaOnboardingStep2SelfieErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which leaves the root without container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater: false is passed there and addView is called
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_2_selfie_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_retry, layout_tla_card, layout_tla_header_exit, then the two
    // subtitles. That order decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // The nested card binding is built here, so a child missing inside the include throws from
      // its own bind before the later ids are checked.
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaOnboardingHeaderStep2Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep2Binding.bind(layoutTlaHeaderExit);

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

      return new ActivityTlaOnboardingStep2SelfieErrorBinding((RelativeLayout) rootView, btnRetry,
          binding_layoutTlaCard, binding_layoutTlaHeaderExit, tlaPetitionCodeSubtitle1,
          tlaPetitionCodeSubtitle2);
    }
    // getResourceName turns the stored integer id into its resource name for the message, and the
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
