/*
 * Holds the seven required views of the dialog_contact_register layout under a CardView root,
 * including a nested ConstraintLayout group. inflate produces the root and passes it to bind. bind
 * looks each id up in turn and stops at the first that is absent, throwing with its resource name;
 * otherwise it returns a holder whose fields are all non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogContactRegisterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonContact;

  /**
   * A ConstraintLayout nested inside the CardView root. Unlike in the layouts with a
   * ConstraintLayout root, it is a separate child, not an alias of getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintWspNumber;

  @NonNull
  public final ImageView imageViewDniContact;

  @NonNull
  public final ImageView imageViewIconWsp;

  @NonNull
  public final TextView textViewBodyContact;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewTitleContact;

  /**
   * Private, and reached only from bind once all seven views have been found.
   */
  private DialogContactRegisterBinding(@NonNull CardView rootView, @NonNull Button buttonContact,
      @NonNull ConstraintLayout constraintWspNumber, @NonNull ImageView imageViewDniContact,
      @NonNull ImageView imageViewIconWsp, @NonNull TextView textViewBodyContact,
      @NonNull TextView textViewNumber, @NonNull TextView textViewTitleContact) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.constraintWspNumber = constraintWspNumber;
    this.imageViewDniContact = imageViewDniContact;
    this.imageViewIconWsp = imageViewIconWsp;
    this.textViewBodyContact = textViewBodyContact;
    this.textViewNumber = textViewNumber;
    this.textViewTitleContact = textViewTitleContact;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the CardView root. The separate
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contact_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leads to the exception. id keeps the value
    // set just before the failed lookup.
    missingId: {
      id = R.id.button_contact;
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.constraint_wsp_number;
      // The generic lookup result is cast to ConstraintLayout on assignment, so a view of another
      // class under this id throws ClassCastException.
      ConstraintLayout constraintWspNumber = ViewBindings.findChildViewById(rootView, id);
      if (constraintWspNumber == null) {
        break missingId;
      }

      id = R.id.imageView_dni_contact;
      ImageView imageViewDniContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDniContact == null) {
        break missingId;
      }

      id = R.id.imageView_icon_wsp;
      ImageView imageViewIconWsp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconWsp == null) {
        break missingId;
      }

      id = R.id.textView_body_contact;
      TextView textViewBodyContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewBodyContact == null) {
        break missingId;
      }

      // Example: if constraint_wsp_number and textViewNumber were both missing, only
      // constraint_wsp_number is reported, since the block exits at its lookup.
      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textView_title_contact;
      TextView textViewTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleContact == null) {
        break missingId;
      }

      return new DialogContactRegisterBinding((CardView) rootView, buttonContact,
          constraintWspNumber, imageViewDniContact, imageViewIconWsp, textViewBodyContact,
          textViewNumber, textViewTitleContact);
    }
    // The resource name comes from rootView's Resources, giving a readable id such as
    // package:id/textViewNumber rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
