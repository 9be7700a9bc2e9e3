/*
 * Gives typed, non-null access to the nine child views of the dialog_user layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every child ID before calling the private constructor, so a caller never holds a
 * half-filled binding. If any child is absent, bind throws a NullPointerException naming that ID
 * instead of returning.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogUserBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the root to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFirstAction;

  @NonNull
  public final TextView dialogTextEmail;

  @NonNull
  public final TextView dialogTextLastname;

  @NonNull
  public final TextView dialogTextName;

  /**
   * Declared as AutoCompleteTextView, so callers can attach a suggestions adapter to it, which the
   * two EditText name fields do not allow.
   */
  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogUserBinding(@NonNull LinearLayout rootView, @NonNull Button btFirstAction,
      @NonNull TextView dialogTextEmail, @NonNull TextView dialogTextLastname,
      @NonNull TextView dialogTextName, @NonNull AutoCompleteTextView etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull ImageView ivIcon,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btFirstAction = btFirstAction;
    this.dialogTextEmail = dialogTextEmail;
    this.dialogTextLastname = dialogTextLastname;
    this.dialogTextName = dialogTextName;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivIcon = ivIcon;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and its root layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout root itself,
    // which bind needs; with true it would return parent. Attaching, if wanted, happens just
    // below.
    View root = inflater.inflate(R.layout.dialog_user, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btFirstAction;
      Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btFirstAction == null) {
        break missingId;
      }

      id = R.id.dialog_text_email;
      TextView dialogTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextEmail == null) {
        break missingId;
      }

      id = R.id.dialog_text_lastname;
      TextView dialogTextLastname = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextLastname == null) {
        break missingId;
      }

      id = R.id.dialog_text_name;
      TextView dialogTextName = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AutoCompleteTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new DialogUserBinding((LinearLayout) rootView, btFirstAction, dialogTextEmail,
          dialogTextLastname, dialogTextName, etEmail, etFirstName, etLastName, ivIcon,
          tvDialogTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:id/name
    // string, e.g. ending in id/etEmail when that view is missing. Only the first absent view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
