/*
 * Binds the loans card layout, which exposes no child views: the card root is the whole binding.
 * inflate passes the inflated root to bind, which only checks it for null and casts it to CardView
 * before wrapping it.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the loan_card_content layout: the loans card; the card itself is the click
 * target.
 */
public final class LoanCardContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private LoanCardContentBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loan_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanCardContentBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is bind's only validation; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CardView throws ClassCastException here.
    return new LoanCardContentBinding((CardView) rootView);
  }
}
