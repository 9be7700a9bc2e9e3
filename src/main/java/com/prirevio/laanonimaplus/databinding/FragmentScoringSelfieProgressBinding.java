/*
 * Wraps the fragment_scoring_selfie_progress layout so callers reach its views through typed
 * fields instead of id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child, wraps the included header in its own binding, and builds
 * the instance. bind can also be called alone on a tree that already exists, and every field is
 * final and set once by the private constructor.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentScoringSelfieProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a View, so callers reach the header's inner views through
   * it.
   */
  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final ImageView ivTlaLoading;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final View viewEmpty;

  private FragmentScoringSelfieProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull ImageView ivTlaLoading,
      @NonNull TextView textChange, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.headerPrestamo = headerPrestamo;
    this.ivTlaLoading = ivTlaLoading;
    this.textChange = textChange;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoringSelfieProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params from, so the
    // root's own layout_ size attributes are not applied until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringSelfieProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when the caller wants attaching, so the result is the
    // layout's own root and not parent, which is what bind needs, while parent still supplies
    // layout params; when attachToParent is true, parent must not be null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_scoring_selfie_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoringSelfieProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.iv_tla_loading;
      ImageView ivTlaLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTlaLoading == null) {
        break missingId;
      }

      id = R.id.textChange;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new FragmentScoringSelfieProgressBinding((ConstraintLayout) rootView,
          binding_headerPrestamo, ivTlaLoading, textChange, viewEmpty);
    }
    // This line is reached only through a break, so id names the lookup that failed; a missing
    // viewEmpty gives a message ending in a name such as package:id/viewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
