/*
 * Binds the saving tips screen's single required view, a RecyclerView, under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind throws an exception naming the id if
 * the list is missing.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the activity_tips_ahorros layout: the list of saving tips.
 */
public final class ActivityTipsAhorrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTipsAhorroContainer;

  private ActivityTipsAhorrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTipsAhorroContainer) {
    this.rootView = rootView;
    this.rvTipsAhorroContainer = rvTipsAhorroContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsAhorrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsAhorrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false keeps the inflater from attaching, so
    // root is the inflated view. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tips_ahorros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsAhorrosBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break can fire only for rv_tips_ahorro_container, so the exception
    // below always names that view.
    missingId: {
      id = R.id.rv_tips_ahorro_container;
      RecyclerView rvTipsAhorroContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvTipsAhorroContainer == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new ActivityTipsAhorrosBinding((ConstraintLayout) rootView, rvTipsAhorroContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
