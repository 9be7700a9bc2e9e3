/*
 * Wraps the pages_home layout in a binding that holds only its LinearLayout root; bind casts the
 * root and looks up no children, so it has no missing-view case.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class PagesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PagesHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.pages_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesHomeBinding bind(@NonNull View rootView) {
    // bind does no child lookup that would fail on a null root, so it checks for null itself. The
    // root must also be a LinearLayout, or the cast throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PagesHomeBinding((LinearLayout) rootView);
  }
}
