/*
 * Gives typed access to one dialog layout whose root is a CardView, holding a second CardView and
 * an image view. inflate builds the tree from the layout and passes its root to bind. bind finds
 * both children by id, in order, and returns a holder of final references, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogTlaOnboardingStep5SignStartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView rather than a Button, so callers get only View and CardView methods on it, such as
   * setting a click listener.
   */
  @NonNull
  public final CardView btnSign;

  @NonNull
  public final ImageView imageGif;

  private DialogTlaOnboardingStep5SignStartBinding(@NonNull CardView rootView,
      @NonNull CardView btnSign, @NonNull ImageView imageGif) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.imageGif = imageGif;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlaOnboardingStep5SignStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created unattached and without container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlaOnboardingStep5SignStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_tla_onboarding_step_5_sign_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlaOnboardingStep5SignStartBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break leaves id holding the failed lookup, so a missing btn_sign is reported even if
    // imageGif is also absent.
    missingId: {
      id = R.id.btn_sign;
      CardView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.imageGif;
      ImageView imageGif = ViewBindings.findChildViewById(rootView, id);
      if (imageGif == null) {
        break missingId;
      }

      // The root must itself be a CardView or this cast throws a ClassCastException.
      return new DialogTlaOnboardingStep5SignStartBinding((CardView) rootView, btnSign, imageGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
