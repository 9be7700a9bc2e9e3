/*
 * Binds layout_tla_onboarding_header_step_5, a RelativeLayout root holding one required ImageView,
 * ivExit. inflate builds the tree and hands its root to bind, which finds the image by
 * R.id.iv_exit and throws when it is missing. A returned binding therefore holds only non-null
 * views, and they never change afterwards.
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

public final class LayoutTlaOnboardingHeaderStep5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExit;

  private LayoutTlaOnboardingHeaderStep5Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutTlaOnboardingHeaderStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives bind this layout's own root rather than the parent; attaching
    // follows only on request.
    View root = inflater.inflate(R.layout.layout_tla_onboarding_header_step_5, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that call must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep5Binding bind(@NonNull View rootView) {
    // The lookup is confined to this root's descendants, so the iv_exit ID shared with other
    // headers resolves here alone.
    ImageView ivExit = ViewBindings.findChildViewById(rootView, R.id.iv_exit);
    if (ivExit == null) {
      // The ID is turned into its readable resource name so the message identifies the missing
      // view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_exit)));
    }

    return new LayoutTlaOnboardingHeaderStep5Binding((RelativeLayout) rootView, ivExit);
  }
}
