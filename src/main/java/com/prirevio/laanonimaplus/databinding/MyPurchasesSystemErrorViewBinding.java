/*
 * Binds the service error view layout, which exposes no children, only its ConstraintLayout root.
 * Both inflate overloads pass the new root to bind, which null-checks it and casts it, so a layout
 * whose root is another type fails with ClassCastException.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the my_purchases_system_error_view layout: the service error view.
 */
public final class MyPurchasesSystemErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MyPurchasesSystemErrorViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesSystemErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, and its layout_ attributes are
    // not applied without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesSystemErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_purchases_system_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesSystemErrorViewBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null root throws with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyPurchasesSystemErrorViewBinding((ConstraintLayout) rootView);
  }
}
