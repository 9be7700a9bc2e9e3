/*
 * Binds the dialog_loans_expirated_time layout to five typed fields: a button, an icon, a title
 * and two text views. inflate builds the tree and always passes it on to bind. bind checks each
 * required id in turn and builds the binding only when all five are found under a CardView root.
 * Otherwise it throws a NullPointerException that names the first missing id.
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

public final class DialogLoansExpiratedTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btFirstAction;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A separate TextView from tvDialogText, each found under its own id, so both must exist in the
   * layout.
   */
  @NonNull
  public final TextView tvDialogSecondText;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogLoansExpiratedTimeBinding(@NonNull CardView rootView,
      @NonNull Button btFirstAction, @NonNull ImageView ivIcon,
      @NonNull TextView tvDialogSecondText, @NonNull TextView tvDialogText,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btFirstAction = btFirstAction;
    this.ivIcon = ivIcon;
    this.tvDialogSecondText = tvDialogSecondText;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoansExpiratedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoansExpiratedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attaching is always left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_loans_expirated_time, parent, false);
    // A true value with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoansExpiratedTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Five lookups in field order; the first that returns null breaks out with its id still held,
    // so later views are not checked.
    missingId: {
      id = R.id.btFirstAction;
      Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btFirstAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDialogSecondText;
      TextView tvDialogSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSecondText == null) {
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

      // All five views were found; rootView must be a CardView or the cast throws
      // ClassCastException.
      return new DialogLoansExpiratedTimeBinding((CardView) rootView, btFirstAction, ivIcon,
          tvDialogSecondText, tvDialogText, tvDialogTitle);
    }
    // For example, a missing tvDialogSecondText gives
    // "com.prirevio.laanonimaplus:id/tvDialogSecondText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
