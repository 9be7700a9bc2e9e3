/*
 * Binds the custom_dialog_activation layout, a CardView root holding an image, a button, a linear
 * layout, and title and content text views. The inflate overloads create the view tree and hand it
 * to bind, which finds each child by ID in a fixed order, throws a NullPointerException naming the
 * first one missing, and otherwise passes all of them to the private constructor.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CustomDialogActivationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewActivation;

  /**
   * Held as a Button; bind assigns the lookup result to Button, so a different view type under
   * this ID throws ClassCastException there.
   */
  @NonNull
  public final Button imageViewIngresarCorrectRegister;

  @NonNull
  public final LinearLayout linearMailActivation;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitleDilog;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private CustomDialogActivationBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewActivation,
      @NonNull Button imageViewIngresarCorrectRegister, @NonNull LinearLayout linearMailActivation,
      @NonNull TextView textViewContent, @NonNull TextView textViewTitleDilog) {
    this.rootView = rootView;
    this.imageViewActivation = imageViewActivation;
    this.imageViewIngresarCorrectRegister = imageViewIngresarCorrectRegister;
    this.linearMailActivation = linearMailActivation;
    this.textViewContent = textViewContent;
    this.textViewTitleDilog = textViewTitleDilog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_activation, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogActivationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID below.
    int id;
    // A normal run returns inside this block; it is left only through break, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.imageView_activation;
      ImageView imageViewActivation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActivation == null) {
        break missingId;
      }

      // If the image is found but this button is not, id is
      // R.id.imageView_Ingresar_CorrectRegister at the break, and the linear layout and text views
      // are never checked.
      id = R.id.imageView_Ingresar_CorrectRegister;
      Button imageViewIngresarCorrectRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIngresarCorrectRegister == null) {
        break missingId;
      }

      id = R.id.linearMailActivation;
      LinearLayout linearMailActivation = ViewBindings.findChildViewById(rootView, id);
      if (linearMailActivation == null) {
        break missingId;
      }

      id = R.id.textView_content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textView_titleDilog;
      TextView textViewTitleDilog = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDilog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new CustomDialogActivationBinding((CardView) rootView, imageViewActivation,
          imageViewIngresarCorrectRegister, linearMailActivation, textViewContent,
          textViewTitleDilog);
    }
    // Resolves the failing ID to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
