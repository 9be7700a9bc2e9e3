/*
 * Wraps the selfie-start layout with a continue button and nested bindings for the included small
 * card and step-2 header. bind resolves btn_continue, layout_tla_card and layout_tla_header_exit
 * in that order and builds the instance only once all three exist. inflate simply inflates the
 * layout and forwards the root to bind.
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

public final class ActivityTlaOnboardingStep2SelfieStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit;

  private ActivityTlaOnboardingStep2SelfieStartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaOnboardingHeaderStep2Binding layoutTlaHeaderExit) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached; the caller still has to add the returned getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_2_selfie_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieStartBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the lookup that failed. For
    // example, with btn_continue and layout_tla_card found but the header missing, the message
    // names layout_tla_header_exit.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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
      // The header include is bound separately, so an id missing inside it surfaces from
      // LayoutTlaOnboardingHeaderStep2Binding.bind, not from this method's message.
      LayoutTlaOnboardingHeaderStep2Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep2Binding.bind(layoutTlaHeaderExit);

      return new ActivityTlaOnboardingStep2SelfieStartBinding((RelativeLayout) rootView,
          btnContinue, binding_layoutTlaCard, binding_layoutTlaHeaderExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
