/*
 * Binds the dialog_dni layout to four typed fields. Inflation goes through inflate to bind, and
 * bind requires a button, an EditText, an image and a title inside a CardView root. If any of
 * those views is missing, binding fails with a NullPointerException that names its id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogDniBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btFirstAction;

  /**
   * Declared as EditText, so after binding the dialog's entered text can be read through this
   * field.
   */
  @NonNull
  public final EditText etDni;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogDniBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
      @NonNull EditText etDni, @NonNull ImageView ivIcon, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btFirstAction = btFirstAction;
    this.etDni = etDni;
    this.ivIcon = ivIcon;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDniBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params; attaching
    // happens through addView when it is requested.
    View root = inflater.inflate(R.layout.dialog_dni, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDniBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first view not found ends the block and is the one named
    // in the exception.
    missingId: {
      id = R.id.btFirstAction;
      Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btFirstAction == null) {
        break missingId;
      }

      id = R.id.etDni;
      EditText etDni = ViewBindings.findChildViewById(rootView, id);
      if (etDni == null) {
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

      // Reached only after all four lookups succeed; rootView must be a CardView or the cast
      // throws.
      return new DialogDniBinding((CardView) rootView, btFirstAction, etDni, ivIcon,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
