/*
 * Binds the activity_correct_register layout: two image views, two text views and an included
 * toolbar held as its own ToolbarTourBinding. inflate inflates without attaching, optionally adds
 * the root to a parent, and hands off to bind. bind looks up each child in a fixed order and
 * builds the object only when all are present. The first missing child stops the lookups and
 * raises a NullPointerException naming that view's resource.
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

public final class ActivityCorrectRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewEmailCorrectRegister;

  @NonNull
  public final ImageView imageViewIngresarCorrectRegister;

  /**
   * A nested binding rather than a raw view, built in bind from the view found under tbTour.
   */
  @NonNull
  public final ToolbarTourBinding tbTour;

  @NonNull
  public final TextView textViewContentRegister;

  @NonNull
  public final TextView textViewTitleCorrectRegister;

  /**
   * Private so an instance exists only after bind has found every view passed to it.
   */
  private ActivityCorrectRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewEmailCorrectRegister,
      @NonNull ImageView imageViewIngresarCorrectRegister, @NonNull ToolbarTourBinding tbTour,
      @NonNull TextView textViewContentRegister, @NonNull TextView textViewTitleCorrectRegister) {
    this.rootView = rootView;
    this.imageViewEmailCorrectRegister = imageViewEmailCorrectRegister;
    this.imageViewIngresarCorrectRegister = imageViewIngresarCorrectRegister;
    this.tbTour = tbTour;
    this.textViewContentRegister = textViewContentRegister;
    this.textViewTitleCorrectRegister = textViewTitleCorrectRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrectRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_correct_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that failed; with
    // only textView_contentRegister missing, the order imageView_emailCorrectRegister,
    // imageView_Ingresar_CorrectRegister, tbTour, textView_contentRegister stops at the fourth.
    missingId: {
      id = R.id.imageView_emailCorrectRegister;
      ImageView imageViewEmailCorrectRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmailCorrectRegister == null) {
        break missingId;
      }

      id = R.id.imageView_Ingresar_CorrectRegister;
      ImageView imageViewIngresarCorrectRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIngresarCorrectRegister == null) {
        break missingId;
      }

      id = R.id.tbTour;
      View tbTour = ViewBindings.findChildViewById(rootView, id);
      if (tbTour == null) {
        break missingId;
      }
      // Bound right after its view is found, so any exception from the nested bind comes before
      // the two text view lookups.
      ToolbarTourBinding binding_tbTour = ToolbarTourBinding.bind(tbTour);

      id = R.id.textView_contentRegister;
      TextView textViewContentRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentRegister == null) {
        break missingId;
      }

      id = R.id.textView_titleCorrectRegister;
      TextView textViewTitleCorrectRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCorrectRegister == null) {
        break missingId;
      }

      return new ActivityCorrectRegisterBinding((ConstraintLayout) rootView,
          imageViewEmailCorrectRegister, imageViewIngresarCorrectRegister, binding_tbTour,
          textViewContentRegister, textViewTitleCorrectRegister);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
