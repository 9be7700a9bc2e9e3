/*
 * Binds the custom_dialog_one_option layout, keeping its CardView root and five children (one
 * button, an icon and three text views) in final fields. inflate creates the view tree and hands
 * it to bind, which resolves the children by ID one after another and returns a binding only when
 * none is missing. getRoot yields the card for the caller to show.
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

public final class CustomDialogOneOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btFirstAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDialogSecondText;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvDialogTitle;

  private CustomDialogOneOptionBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
      @NonNull ImageView ivIcon, @NonNull TextView tvDialogSecondText,
      @NonNull TextView tvDialogText, @NonNull TextView tvDialogTitle) {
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
  public static CustomDialogOneOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root attributes are not turned into LayoutParams and the
    // card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogOneOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_one_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogOneOptionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so breaking out of this block on the first null
    // carries that ID to the error below; for example, a layout lacking tvDialogText breaks after
    // three successful lookups with id set to R.id.tvDialogText.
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

      return new CustomDialogOneOptionBinding((CardView) rootView, btFirstAction, ivIcon,
          tvDialogSecondText, tvDialogText, tvDialogTitle);
    }
    // Converts the failing integer ID to its full resource name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
