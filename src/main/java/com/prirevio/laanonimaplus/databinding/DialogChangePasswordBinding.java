/*
 * Exposes the views of the dialog_change_password layout: two EditText fields, two ImageView
 * controls and a TextView inside a ConstraintLayout root. Both inflate methods end in bind, which
 * requires all five children and a ConstraintLayout root. Otherwise it throws before any instance
 * exists.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextCurrentPassword;

  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final ImageView imageViewAcceptNP;

  @NonNull
  public final ImageView imageViewCancelNP;

  @NonNull
  public final TextView textViewNewPassword;

  /**
   * Only bind calls this, so every field of a constructed instance is a located, non-null view.
   */
  private DialogChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextCurrentPassword, @NonNull EditText editTextNewPassword,
      @NonNull ImageView imageViewAcceptNP, @NonNull ImageView imageViewCancelNP,
      @NonNull TextView textViewNewPassword) {
    this.rootView = rootView;
    this.editTextCurrentPassword = editTextCurrentPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.imageViewAcceptNP = imageViewAcceptNP;
    this.imageViewCancelNP = imageViewCancelNP;
    this.textViewNewPassword = textViewNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Must stay false. Inflating with attach true would return parent, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the error after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.editText_currentPassword;
      EditText editTextCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrentPassword == null) {
        break missingId;
      }

      id = R.id.editText_newPassword;
      EditText editTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      // Example: a layout lacking imageView_acceptNP passes the two EditText checks and breaks
      // here, and the message names imageView_acceptNP. The last two ids are never looked up.
      id = R.id.imageView_acceptNP;
      ImageView imageViewAcceptNP = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAcceptNP == null) {
        break missingId;
      }

      id = R.id.imageView_cancelNP;
      ImageView imageViewCancelNP = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancelNP == null) {
        break missingId;
      }

      id = R.id.textView_newPassword;
      TextView textViewNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewPassword == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout matches the type of the root field. A root of another
      // class throws ClassCastException.
      return new DialogChangePasswordBinding((ConstraintLayout) rootView, editTextCurrentPassword,
          editTextNewPassword, imageViewAcceptNP, imageViewCancelNP, textViewNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
