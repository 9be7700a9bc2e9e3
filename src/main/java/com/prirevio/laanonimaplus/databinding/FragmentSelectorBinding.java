/*
 * Gives typed access to the fragment_selector layout: a search card, a top linear container and a
 * spinner. Callers either inflate through one of the two factories, which both end in bind, or
 * call bind on an existing root. bind looks each child up beneath rootView and throws if any is
 * absent, so a returned instance never holds a null field. There are no included sub-layouts here,
 * so every field is a plain widget.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBuscar;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final Spinner spinnerSelector;

  private FragmentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBuscar, @NonNull LinearLayout linearTop,
      @NonNull Spinner spinnerSelector) {
    this.rootView = rootView;
    this.cardViewBuscar = cardViewBuscar;
    this.linearTop = linearTop;
    this.spinnerSelector = spinnerSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the returned root has no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so inflate always returns the layout
    // root; this keeps bind working on the root and never on parent.
    View root = inflater.inflate(R.layout.fragment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cardViewBuscar is checked first, so it is the id reported when several of these three
      // views are absent.
      id = R.id.cardViewBuscar;
      CardView cardViewBuscar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBuscar == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.spinnerSelector;
      Spinner spinnerSelector = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelector == null) {
        break missingId;
      }

      // The instance receives the same view objects found above, so changes made through its
      // fields act on the live tree.
      return new FragmentSelectorBinding((ConstraintLayout) rootView, cardViewBuscar, linearTop,
          spinnerSelector);
    }
    // This line runs only after a break, and getResourceName turns the int id into a readable name
    // of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
