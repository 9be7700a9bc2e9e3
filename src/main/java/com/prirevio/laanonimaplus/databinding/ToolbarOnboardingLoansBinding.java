/*
 * Binds the toolbar_onboarding_loans layout, a Toolbar holding a back image and a logo image, to
 * an object with typed fields. inflate builds the layout and passes the root to bind. bind looks
 * up both images in order and throws a NullPointerException naming the first absent id. The root
 * fills both rootView and tb.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ToolbarOnboardingLoansBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBackActivity;

  @NonNull
  public final ImageView ivLogoLoan;

  @NonNull
  public final Toolbar tb;

  private ToolbarOnboardingLoansBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivBackActivity, @NonNull ImageView ivLogoLoan, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.ivBackActivity = ivBackActivity;
    this.ivLogoLoan = ivLogoLoan;
    this.tb = tb;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOnboardingLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOnboardingLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // addView below is the only attachment.
    View root = inflater.inflate(R.layout.toolbar_onboarding_loans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOnboardingLoansBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child view.
    int id;
    missingId: {
      // ivBackActivity is checked before iv_logo_loan, so when both are missing the error names
      // ivBackActivity.
      id = R.id.ivBackActivity;
      ImageView ivBackActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivity == null) {
        break missingId;
      }

      id = R.id.iv_logo_loan;
      ImageView ivLogoLoan = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLoan == null) {
        break missingId;
      }

      // The root cast replaces a lookup, so tb is never reported missing; a non-Toolbar root fails
      // with ClassCastException.
      Toolbar tb = (Toolbar) rootView;

      // Both images are ImageViews, so the argument order here must match the constructor, or the
      // two fields would be silently swapped.
      return new ToolbarOnboardingLoansBinding((Toolbar) rootView, ivBackActivity, ivLogoLoan, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
