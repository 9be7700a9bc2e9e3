/*
 * Binds the loans home item layout shown to card clients, whose root and single required child are
 * both CardViews. inflate leads to bind, which finds the continue button by id and either wraps it
 * with the root or throws naming the missing id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the loans_home_item_client_tla layout: the loans card shown to card clients.
 */
public final class LoansHomeItemClientTlaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested inside the root card; the root itself is kept separately in rootView and returned by
   * getRoot.
   */
  @NonNull
  public final CardView btnContinueLoans;

  private LoansHomeItemClientTlaBinding(@NonNull CardView rootView,
      @NonNull CardView btnContinueLoans) {
    this.rootView = rootView;
    this.btnContinueLoans = btnContinueLoans;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoansHomeItemClientTlaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoansHomeItemClientTlaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; attaching is
    // done just below when asked.
    View root = inflater.inflate(R.layout.loans_home_item_client_tla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoansHomeItemClientTlaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue_loans;
      CardView btnContinueLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLoans == null) {
        break missingId;
      }

      return new LoansHomeItemClientTlaBinding((CardView) rootView, btnContinueLoans);
    }
    // Reached only through a break above; id still holds R.id.btn_continue_loans, the one lookup
    // this binding makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
