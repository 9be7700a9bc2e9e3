/*
 * Binds layout_tla_onboarding_header_step_1, a RelativeLayout root with one required ImageView,
 * ivExit. inflate creates the tree and hands its root to bind, which looks up the image by
 * R.id.iv_exit and throws when it is absent. A returned binding therefore always holds a non-null
 * root and ivExit.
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

public final class LayoutTlaOnboardingHeaderStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExit;

  private LayoutTlaOnboardingHeaderStep1Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutTlaOnboardingHeaderStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets bind receive this layout's root instead of the parent; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.layout_tla_onboarding_header_step_1, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that call must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep1Binding bind(@NonNull View rootView) {
    // Only descendants of this root are searched, so the same ID used in other layouts does not
    // interfere.
    ImageView ivExit = ViewBindings.findChildViewById(rootView, R.id.iv_exit);
    if (ivExit == null) {
      // The numeric ID is turned into its resource name so the message names the missing view
      // readably.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_exit)));
    }

    return new LayoutTlaOnboardingHeaderStep1Binding((RelativeLayout) rootView, ivExit);
  }
}
