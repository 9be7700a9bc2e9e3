/*
 * Gives typed access to the custom_dialog_one_option_new_design layout: its CardView root, one
 * action button, an icon and three text views. The view tree comes from inflate or is supplied to
 * bind directly; bind checks the five children in a fixed order and throws as soon as one is
 * absent, so a returned binding never holds a null field. Its fields match the one-option binding,
 * but the two read different layout resources.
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

public final class CustomDialogOneOptionNewDesignBinding implements ViewBinding {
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

  private CustomDialogOneOptionNewDesignBinding(@NonNull CardView rootView,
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
  public static CustomDialogOneOptionNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogOneOptionNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can build LayoutParams for the root; attachment happens
    // separately through addView, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_one_option_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogOneOptionNewDesignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, icon, second text, text, title; the label lets any failed
    // lookup jump past the constructor with id still set to the ID that was not found.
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

      // Casting rootView to CardView assumes bind was given the layout's root; passing some other
      // view type raises a ClassCastException here.
      return new CustomDialogOneOptionNewDesignBinding((CardView) rootView, btFirstAction, ivIcon,
          tvDialogSecondText, tvDialogText, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
