/*
 * Binds the activity_forgot_password layout, rooted at a LinearLayout, to typed fields. inflate
 * builds the view tree, and bind finds a card, the EditText etDni, the ImageView ivSend and the
 * included tbTour toolbar, then constructs the binding. A missing view stops bind with a
 * NullPointerException naming that view's resource.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etDni;

  @NonNull
  public final ImageView ivSend;

  /**
   * Holds a nested binding for the included toolbar rather than a plain view, so the toolbar's own
   * child views are reached through it.
   */
  @NonNull
  public final ToolbarTourBinding tbTour;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull EditText etDni, @NonNull ImageView ivSend, @NonNull ToolbarTourBinding tbTour) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etDni = etDni;
    this.ivSend = ivSend;
    this.tbTour = tbTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind expects. A non-null parent
    // is then required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etDni;
      EditText etDni = ViewBindings.findChildViewById(rootView, id);
      if (etDni == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tbTour;
      // The include is found as a plain View first, so a missing include is reported through id
      // like any other view before ToolbarTourBinding.bind runs on it.
      View tbTour = ViewBindings.findChildViewById(rootView, id);
      if (tbTour == null) {
        break missingId;
      }
      ToolbarTourBinding binding_tbTour = ToolbarTourBinding.bind(tbTour);

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, cardView, etDni, ivSend,
          binding_tbTour);
    }
    // Only reached by a break, when id still holds the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
