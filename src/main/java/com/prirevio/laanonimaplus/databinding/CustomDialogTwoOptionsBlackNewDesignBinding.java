/*
 * Holds the views of the custom_dialog_two_options_black_new_design layout: a CardView root and
 * six children, two buttons, an icon and three text views. inflate builds the tree and passes its
 * root to bind, which finds each child by ID in sequence and constructs the binding only if all
 * six are present. When a child is missing, bind reports that child's resource name in a
 * NullPointerException instead of returning.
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

public final class CustomDialogTwoOptionsBlackNewDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btFirstAction;

  @NonNull
  public final Button btSecondAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDialogSecondText;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvDialogTitle;

  private CustomDialogTwoOptionsBlackNewDesignBinding(@NonNull CardView rootView,
      @NonNull Button btFirstAction, @NonNull Button btSecondAction, @NonNull ImageView ivIcon,
      @NonNull TextView tvDialogSecondText, @NonNull TextView tvDialogText,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btFirstAction = btFirstAction;
    this.btSecondAction = btSecondAction;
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
  public static CustomDialogTwoOptionsBlackNewDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTwoOptionsBlackNewDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the boolean below decides whether the view is added to
    // parent, and true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_two_options_black_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTwoOptionsBlackNewDesignBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: a null from any of the six lookups breaks out with
    // id naming that view, so the constructor call is skipped; a layout missing only tvDialogTitle
    // passes five checks and fails on the last.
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

      // rootView must be the CardView at the top of the layout, because it is cast before being
      // stored as the root.
      return new CustomDialogTwoOptionsBlackNewDesignBinding((CardView) rootView, btFirstAction,
          btSecondAction, ivIcon, tvDialogSecondText, tvDialogText, tvDialogTitle);
    }
    // getResourceName resolves the ID to package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
