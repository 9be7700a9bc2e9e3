/*
 * Binds the custom_dialog_two_options_new_design layout, exposing its CardView root, two buttons,
 * an icon and three text views as final fields. Its fields and lookup order match the black
 * new-design binding; only the inflated layout resource differs. bind either returns a binding
 * with every field filled or throws naming the first absent child.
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

public final class CustomDialogTwoOptionsNewDesignBinding implements ViewBinding {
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

  private CustomDialogTwoOptionsNewDesignBinding(@NonNull CardView rootView,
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
  public static CustomDialogTwoOptionsNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is created without container LayoutParams and must be attached
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTwoOptionsNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so the
    // inflater never adds the view itself.
    View root = inflater.inflate(R.layout.custom_dialog_two_options_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTwoOptionsNewDesignBinding bind(@NonNull View rootView) {
    int id;
    // Searches run btFirstAction, btSecondAction, ivIcon, tvDialogSecondText, tvDialogText,
    // tvDialogTitle; id is set before each, so a break carries the failing ID out, for example
    // R.id.btSecondAction when only the first button is found.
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

      // All six children were found by this point; the cast fails with a ClassCastException if the
      // given root is not a CardView.
      return new CustomDialogTwoOptionsNewDesignBinding((CardView) rootView, btFirstAction,
          btSecondAction, ivIcon, tvDialogSecondText, tvDialogText, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, such as a name ending in
    // id/tvDialogText when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
