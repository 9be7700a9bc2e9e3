/*
 * Binds layout_tla_onboarding_header_step_2, a RelativeLayout root containing one required
 * ImageView, ivExit. inflate builds the tree and passes its root to bind. bind finds the image by
 * R.id.iv_exit and throws a NullPointerException naming that ID if it is missing, so ivExit is
 * never null on a returned binding.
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

public final class LayoutTlaOnboardingHeaderStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExit;

  private LayoutTlaOnboardingHeaderStep2Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutTlaOnboardingHeaderStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view this layout's root, not the parent, which bind and its cast
    // depend on.
    View root = inflater.inflate(R.layout.layout_tla_onboarding_header_step_2, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlaOnboardingHeaderStep2Binding bind(@NonNull View rootView) {
    // The lookup is limited to this root's subtree, so each header layout finds its own iv_exit
    // even though they share the ID.
    ImageView ivExit = ViewBindings.findChildViewById(rootView, R.id.iv_exit);
    if (ivExit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_exit)));
    }

    // The layout's root must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new LayoutTlaOnboardingHeaderStep2Binding((RelativeLayout) rootView, ivExit);
  }
}
