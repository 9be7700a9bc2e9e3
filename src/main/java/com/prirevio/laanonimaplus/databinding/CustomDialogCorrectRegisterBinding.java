/*
 * Wraps the custom_dialog_correct_register layout: a CardView root plus five named children held
 * in final fields, so callers reach each widget without repeated lookups. Both inflate overloads
 * finish in bind, which searches for the children by ID in a fixed order and builds the object
 * only if every search succeeds. The first absent view ends the search, and its resource name is
 * thrown in a NullPointerException.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CustomDialogCorrectRegisterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView imageViewEmailCorrectRegister;

  @NonNull
  public final Button imageViewIngresarCorrectRegister;

  @NonNull
  public final TextView textViewContentRegister;

  @NonNull
  public final TextView textViewTitleCorrectRegister;

  private CustomDialogCorrectRegisterBinding(@NonNull CardView rootView,
      @NonNull TextView bottomText, @NonNull ImageView imageViewEmailCorrectRegister,
      @NonNull Button imageViewIngresarCorrectRegister, @NonNull TextView textViewContentRegister,
      @NonNull TextView textViewTitleCorrectRegister) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.imageViewEmailCorrectRegister = imageViewEmailCorrectRegister;
    this.imageViewIngresarCorrectRegister = imageViewIngresarCorrectRegister;
    this.textViewContentRegister = textViewContentRegister;
    this.textViewTitleCorrectRegister = textViewTitleCorrectRegister;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCorrectRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCorrectRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent only supplies
    // LayoutParams during inflation; passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_correct_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCorrectRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed; if bottomText is found but the email image is not, id ends as
    // R.id.imageView_emailCorrectRegister.
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.imageView_emailCorrectRegister;
      ImageView imageViewEmailCorrectRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmailCorrectRegister == null) {
        break missingId;
      }

      id = R.id.imageView_Ingresar_CorrectRegister;
      // The lookup result is assigned to Button, so the view under this ID must be a Button or a
      // ClassCastException is raised here.
      Button imageViewIngresarCorrectRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIngresarCorrectRegister == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed; the cast also requires the root itself to be
      // a CardView.
      return new CustomDialogCorrectRegisterBinding((CardView) rootView, bottomText,
          imageViewEmailCorrectRegister, imageViewIngresarCorrectRegister, textViewContentRegister,
          textViewTitleCorrectRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
