/*
 * Binds the dialog_change_email layout: a ConstraintLayout root with two AutoCompleteTextView
 * inputs, two ImageView controls and three TextViews. inflate creates the root and delegates to
 * bind. bind checks the seven ids one after another and either returns a holder with every field
 * filled or throws a NullPointerException naming the first absent id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView editTextConfirmNewEmailDialog;

  @NonNull
  public final AutoCompleteTextView editTextNewEmailDialog;

  @NonNull
  public final ImageView imageViewAcceptNewEmail;

  @NonNull
  public final ImageView imageViewCancelNewEmail;

  @NonNull
  public final TextView textViewCurrentEmailDialog;

  @NonNull
  public final TextView textViewCurrentEmailLabelDialog;

  @NonNull
  public final TextView textViewNewEmail;

  private DialogChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView editTextConfirmNewEmailDialog,
      @NonNull AutoCompleteTextView editTextNewEmailDialog,
      @NonNull ImageView imageViewAcceptNewEmail, @NonNull ImageView imageViewCancelNewEmail,
      @NonNull TextView textViewCurrentEmailDialog,
      @NonNull TextView textViewCurrentEmailLabelDialog, @NonNull TextView textViewNewEmail) {
    this.rootView = rootView;
    this.editTextConfirmNewEmailDialog = editTextConfirmNewEmailDialog;
    this.editTextNewEmailDialog = editTextNewEmailDialog;
    this.imageViewAcceptNewEmail = imageViewAcceptNewEmail;
    this.imageViewCancelNewEmail = imageViewCancelNewEmail;
    this.textViewCurrentEmailDialog = textViewCurrentEmailDialog;
    this.textViewCurrentEmailLabelDialog = textViewCurrentEmailLabelDialog;
    this.textViewNewEmail = textViewNewEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so the value
    // passed to bind is the dialog root itself.
    View root = inflater.inflate(R.layout.dialog_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns seven null checks into one exit. Any break skips the constructor
    // call and reaches the exception code with id still set.
    missingId: {
      id = R.id.editText_confirmNewEmailDialog;
      // findChildViewById is generic and its result is cast on assignment. A view with this id
      // that is not an AutoCompleteTextView therefore throws ClassCastException rather than taking
      // the missing-id path.
      AutoCompleteTextView editTextConfirmNewEmailDialog = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmNewEmailDialog == null) {
        break missingId;
      }

      id = R.id.editText_newEmailDialog;
      AutoCompleteTextView editTextNewEmailDialog = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewEmailDialog == null) {
        break missingId;
      }

      id = R.id.imageView_acceptNewEmail;
      ImageView imageViewAcceptNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAcceptNewEmail == null) {
        break missingId;
      }

      id = R.id.imageView_cancelNewEmail;
      ImageView imageViewCancelNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancelNewEmail == null) {
        break missingId;
      }

      id = R.id.textView_currentEmailDialog;
      TextView textViewCurrentEmailDialog = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentEmailDialog == null) {
        break missingId;
      }

      id = R.id.textView_currentEmailLabelDialog;
      TextView textViewCurrentEmailLabelDialog = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentEmailLabelDialog == null) {
        break missingId;
      }

      // Last check in the sequence: a missing textView_newEmail is reported only when all six
      // earlier ids were found.
      id = R.id.textView_newEmail;
      TextView textViewNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewEmail == null) {
        break missingId;
      }

      return new DialogChangeEmailBinding((ConstraintLayout) rootView,
          editTextConfirmNewEmailDialog, editTextNewEmailDialog, imageViewAcceptNewEmail,
          imageViewCancelNewEmail, textViewCurrentEmailDialog, textViewCurrentEmailLabelDialog,
          textViewNewEmail);
    }
    // getResourceName converts the numeric id into package:type/entry form, for example
    // package:id/editText_newEmailDialog when the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
