/*
 * Gives direct access to the views in custom_tab_third_element: its ConstraintLayout root, exposed
 * both as getRoot() and ct, plus the required cardView3 child. Instances come only from bind, so
 * either all fields are set or an exception was thrown.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CustomTabThirdElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout ct;

  private CustomTabThirdElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull ConstraintLayout ct) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.ct = ct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root gets no layout params from a container and nothing
   * is attached.
   */
  @NonNull
  public static CustomTabThirdElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabThirdElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_third_element, parent, false);
    // addView runs after inflating with attach false, so the parent receives the inflated root and
    // bind still gets that root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabThirdElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView3;
      // The lookup searches below rootView. If cardView3 is not there, control leaves the labeled
      // block and the exception path runs.
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      ConstraintLayout ct = (ConstraintLayout) rootView;

      return new CustomTabThirdElementBinding((ConstraintLayout) rootView, cardView3, ct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
