/*
 * Binds layout_tla_onboarding_header_step_3, whose RelativeLayout root holds one required
 * ImageView, ivExit. inflate creates the views and passes the root to bind, which finds the image
 * by R.id.iv_exit and throws when it cannot. Once built, the binding's fields stay fixed and are
 * always non-null.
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

public final class LayoutTlaOnboardingHeaderStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExit;

  private LayoutTlaOnboardingHeaderStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExit) {
    this.rootView = rootView;
    this.ivExit = ivExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root, so bind always searches the right tree
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.layout_tla_onboarding_header_step_3, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep3Binding bind(@NonNull View rootView) {
    // The search covers only this root's descendants, so the shared iv_exit ID resolves within
    // this layout alone.
    ImageView ivExit = ViewBindings.findChildViewById(rootView, R.id.iv_exit);
    if (ivExit == null) {
      // getResourceName renders the ID as its readable resource name in the exception message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_exit)));
    }

    return new LayoutTlaOnboardingHeaderStep3Binding((RelativeLayout) rootView, ivExit);
  }
}
