/*
 * Binds layout_tla_onboarding_header_step_4, a RelativeLayout root with a single required
 * ImageView, ivExit. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up the image by R.id.iv_exit and throws a NullPointerException naming that ID if it is absent,
 * so ivExit is non-null on every returned binding.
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

public final class LayoutTlaOnboardingHeaderStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExit;

  private LayoutTlaOnboardingHeaderStep4Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutTlaOnboardingHeaderStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns this layout's root instead of the parent, and attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.layout_tla_onboarding_header_step_4, parent, false);
    if (attachToParent) {
      // Happens only when attaching is asked for, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep4Binding bind(@NonNull View rootView) {
    // Only this root's subtree is searched, so views with the same ID in other headers are not
    // matched.
    ImageView ivExit = ViewBindings.findChildViewById(rootView, R.id.iv_exit);
    if (ivExit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_exit)));
    }

    // Reached only when ivExit was found; the cast requires the root to be a RelativeLayout.
    return new LayoutTlaOnboardingHeaderStep4Binding((RelativeLayout) rootView, ivExit);
  }
}
