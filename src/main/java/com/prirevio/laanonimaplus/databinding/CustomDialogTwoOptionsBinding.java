/*
 * Maps the custom_dialog_two_options layout onto final fields: a CardView root, two action
 * buttons, an icon, a body text and a title. Callers obtain an instance through inflate, or
 * through bind for an already inflated tree; bind confirms every child exists before construction.
 * Unlike the new-design bindings, this layout carries no second text view.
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

public final class CustomDialogTwoOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btFirstAction;

  @NonNull
  public final Button btSecondAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvDialogTitle;

  private CustomDialogTwoOptionsBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
      @NonNull Button btSecondAction, @NonNull ImageView ivIcon, @NonNull TextView tvDialogText,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btFirstAction = btFirstAction;
    this.btSecondAction = btSecondAction;
    this.ivIcon = ivIcon;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_two_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTwoOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is updated, so whichever of the five lookups returns null first
    // decides the ID reported; if both buttons exist but ivIcon does not, the exception names
    // R.id.ivIcon.
    missingId: {
      id = R.id.btFirstAction;
      Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btFirstAction == null) {
        break missingId;
      }

      id = R.id.btSecondAction;
      Button btSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (btSecondAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, which is what lets the @NonNull fields
      // hold.
      return new CustomDialogTwoOptionsBinding((CardView) rootView, btFirstAction, btSecondAction,
          ivIcon, tvDialogText, tvDialogTitle);
    }
    // The message is built from the resource name rather than the raw integer, so it reads as the
    // view's declared ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
