/*
 * Binds the dialog_first_time_choose_location layout: inflate builds the tree, and bind collects a
 * CardView, two ImageViews and a TextView from under a CardView root. Fields are set once and only
 * when all four views are present. A missing view ends binding with a NullPointerException that
 * names the resource.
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

public final class DialogFirstTimeChooseLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as CardView, not Button, so the view under this id must be a CardView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView btnChooseLocation;

  @NonNull
  public final ImageView ivChooseLocation;

  /**
   * A second ImageView kept apart from ivChooseLocation, since each is looked up under its own id.
   */
  @NonNull
  public final ImageView ivCloseChooseLocation;

  @NonNull
  public final TextView tvBodyChooseLocation;

  private DialogFirstTimeChooseLocationBinding(@NonNull CardView rootView,
      @NonNull CardView btnChooseLocation, @NonNull ImageView ivChooseLocation,
      @NonNull ImageView ivCloseChooseLocation, @NonNull TextView tvBodyChooseLocation) {
    this.rootView = rootView;
    this.btnChooseLocation = btnChooseLocation;
    this.ivChooseLocation = ivChooseLocation;
    this.ivCloseChooseLocation = ivCloseChooseLocation;
    this.tvBodyChooseLocation = tvBodyChooseLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTimeChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstTimeChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, while a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_first_time_choose_location, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTimeChooseLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Break leaves the block at the first null, keeping in id the view to report; only the first
    // missing view in this order is named.
    missingId: {
      id = R.id.btn_choose_location;
      CardView btnChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocation == null) {
        break missingId;
      }

      id = R.id.iv_choose_location;
      ImageView ivChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseLocation == null) {
        break missingId;
      }

      id = R.id.iv_close_choose_location;
      ImageView ivCloseChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseChooseLocation == null) {
        break missingId;
      }

      id = R.id.tv_body_choose_location;
      TextView tvBodyChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyChooseLocation == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, and the cast throws unless the layout root is a
      // CardView.
      return new DialogFirstTimeChooseLocationBinding((CardView) rootView, btnChooseLocation,
          ivChooseLocation, ivCloseChooseLocation, tvBodyChooseLocation);
    }
    // Yields package:type/entry, for example
    // "com.prirevio.laanonimaplus:id/iv_close_choose_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
