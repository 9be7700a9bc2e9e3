/*
 * Binds the pages_plus_benefits layout: inflate builds the tree, and bind finds the benefit image
 * by id and then stores the root twice, once as the private root and once as llBenefit. Both
 * fields therefore refer to the same LinearLayout object, so a change made through one shows
 * through the other.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class PagesPlusBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBenefitImage;

  @NonNull
  public final LinearLayout llBenefit;

  private PagesPlusBenefitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBenefitImage,
      @NonNull LinearLayout llBenefit) {
    this.rootView = rootView;
    this.ivBenefitImage = ivBenefitImage;
    this.llBenefit = llBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesPlusBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesPlusBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated root instead of the parent; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.pages_plus_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesPlusBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBenefitImage;
      // Only this child needs a lookup; if it is absent, id still holds R.id.ivBenefitImage and
      // the message after the block names it.
      ImageView ivBenefitImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitImage == null) {
        break missingId;
      }

      // llBenefit is the root view itself, not a child, so it needs no lookup or null check. The
      // cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout llBenefit = (LinearLayout) rootView;

      return new PagesPlusBenefitsBinding((LinearLayout) rootView, ivBenefitImage, llBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
