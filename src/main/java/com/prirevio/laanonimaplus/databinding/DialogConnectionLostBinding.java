/*
 * Binds the dialog_connection_lost layout, whose CardView root holds five required children, one
 * of them another CardView. inflate builds the root unattached, adds it to the parent if asked,
 * and calls bind. bind resolves the ids in field order and throws a NullPointerException naming
 * the first one missing.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogConnectionLostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child CardView, separate from the root CardView that getRoot() returns.
   */
  @NonNull
  public final CardView btLeave;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtBtnLeave;

  @NonNull
  public final TextView txtViewBody;

  private DialogConnectionLostBinding(@NonNull CardView rootView, @NonNull CardView btLeave,
      @NonNull ImageView imageView8, @NonNull TextView textView5, @NonNull TextView txtBtnLeave,
      @NonNull TextView txtViewBody) {
    this.rootView = rootView;
    this.btLeave = btLeave;
    this.imageView8 = imageView8;
    this.textView5 = textView5;
    this.txtBtnLeave = txtBtnLeave;
    this.txtViewBody = txtViewBody;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Returning the layout root instead of parent is what
    // lets bind cast it to CardView.
    View root = inflater.inflate(R.layout.dialog_connection_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionLostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a break id names exactly the view that
      // failed.
      id = R.id.btLeave;
      CardView btLeave = ViewBindings.findChildViewById(rootView, id);
      if (btLeave == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt_btn_leave;
      TextView txtBtnLeave = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnLeave == null) {
        break missingId;
      }

      id = R.id.txt_view_body;
      TextView txtViewBody = ViewBindings.findChildViewById(rootView, id);
      if (txtViewBody == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The root cast throws ClassCastException if the
      // root is not a CardView.
      return new DialogConnectionLostBinding((CardView) rootView, btLeave, imageView8, textView5,
          txtBtnLeave, txtViewBody);
    }
    // Example: with only txt_view_body missing, the message is the fixed prefix followed by that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
