/*
 * Binds the cupons_pages layout, whose only exposed view is its NestedScrollView root. bind does
 * no ID lookup: it checks the view for null and casts it.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class CuponsPagesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Always the same object as rootView, since bind passes the one view for both.
   */
  @NonNull
  public final NestedScrollView nvPage;

  private CuponsPagesBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView nvPage) {
    this.rootView = rootView;
    this.nvPage = nvPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CuponsPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuponsPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cupons_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuponsPagesBinding bind(@NonNull View rootView) {
    // An explicit check because bind does no lookup that would fail on a null view; the exception
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a NestedScrollView.
    NestedScrollView nvPage = (NestedScrollView) rootView;

    return new CuponsPagesBinding((NestedScrollView) rootView, nvPage);
  }
}
