/*
 * Binds the dialog_contact_register_new_design layout to typed fields so callers can reach its
 * views without their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up six required child views by id and builds the binding only when all of them
 * are found. The layout root must be a CardView, and getRoot returns it. A view that cannot be
 * found ends binding with a NullPointerException that names its resource.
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

/**
 * Every field is final and set once by the private constructor, so a binding can only be obtained
 * through inflate or bind and never changes afterwards.
 */
public final class DialogContactRegisterNewDesignBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type is CardView because bind casts the layout root to
   * that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonContact;

  @NonNull
  public final CardView cardButton;

  /**
   * Declared as LinearLayout, so if the view under this id has another class, the assignment in
   * bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final LinearLayout constraintWspNumber;

  @NonNull
  public final ImageView imageViewDniContact;

  @NonNull
  public final TextView textViewBodyContact;

  @NonNull
  public final TextView textViewTitleContact;

  private DialogContactRegisterNewDesignBinding(@NonNull CardView rootView,
      @NonNull Button buttonContact, @NonNull CardView cardButton,
      @NonNull LinearLayout constraintWspNumber, @NonNull ImageView imageViewDniContact,
      @NonNull TextView textViewBodyContact, @NonNull TextView textViewTitleContact) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.cardButton = cardButton;
    this.constraintWspNumber = constraintWspNumber;
    this.imageViewDniContact = imageViewDniContact;
    this.textViewBodyContact = textViewBodyContact;
    this.textViewTitleContact = textViewTitleContact;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactRegisterNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactRegisterNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it never attaches the root itself, while a non-null
    // parent still supplies the root's layout params; attaching is done separately below so that
    // bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_contact_register_new_design, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactRegisterNewDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block is left with break at the first lookup that returns null, so when several views
    // are missing only the first in this order is reported; falling through to the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.button_contact;
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.cardButton;
      CardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.constraint_wsp_number;
      LinearLayout constraintWspNumber = ViewBindings.findChildViewById(rootView, id);
      if (constraintWspNumber == null) {
        break missingId;
      }

      id = R.id.imageView_dni_contact;
      ImageView imageViewDniContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDniContact == null) {
        break missingId;
      }

      id = R.id.textView_body_contact;
      TextView textViewBodyContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewBodyContact == null) {
        break missingId;
      }

      id = R.id.textView_title_contact;
      TextView textViewTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleContact == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, and any other class throws
      // ClassCastException here.
      return new DialogContactRegisterNewDesignBinding((CardView) rootView, buttonContact,
          cardButton, constraintWspNumber, imageViewDniContact, textViewBodyContact,
          textViewTitleContact);
    }
    // The name has the form package:type/entry, for example
    // "com.prirevio.laanonimaplus:id/cardButton".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause or
    // catch block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
