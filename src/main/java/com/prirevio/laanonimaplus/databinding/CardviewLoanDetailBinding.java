/*
 * Binds the loan detail card layout, whose only required child is the toolbar, an included layout
 * that gets its own binding. inflate always leads to bind, which finds the toolbar by id, binds it
 * through ToolbarOnboardingLoansBinding.bind and throws with the id's resource name if it is
 * absent.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the cardview_loan_detail layout: the loan header; its summary views are read
 * by id in BaseLoansFragment.setHeader.
 */
public final class CardviewLoanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout, so its inner views are reached through this field
   * instead of being looked up again.
   */
  @NonNull
  public final ToolbarOnboardingLoansBinding toolbar;

  private CardviewLoanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarOnboardingLoansBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.cardview_loan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewLoanDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under the include's id is the root of the included layout, and it is bound
      // with that layout's own binding class.
      ToolbarOnboardingLoansBinding binding_toolbar = ToolbarOnboardingLoansBinding.bind(toolbar);

      return new CardviewLoanDetailBinding((LinearLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
