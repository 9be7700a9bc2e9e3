/*
 * Collects the six child views of the dni_dialog_tla layout, whose root is a CardView, into one
 * object with public final fields. inflate produces the view tree and forwards its root to bind.
 * bind looks each child up by ID in a set order and calls the private constructor only after all
 * six are found. A missing child makes bind throw a NullPointerException that names it.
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

public final class DniDialogTlaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btFirstAction;

  @NonNull
  public final TextView btSecondAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDialogSecondText;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Reachable only from bind, which supplies views it has already checked for null.
   */
  private DniDialogTlaBinding(@NonNull CardView rootView, @NonNull Button btFirstAction,
      @NonNull TextView btSecondAction, @NonNull ImageView ivIcon,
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
  public static DniDialogTlaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached by passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DniDialogTlaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent, not the layout root, so attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dni_dialog_tla, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DniDialogTlaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btFirstAction;
      Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btFirstAction == null) {
        break missingId;
      }

      id = R.id.btSecondAction;
      TextView btSecondAction = ViewBindings.findChildViewById(rootView, id);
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

      // A root that is not a CardView fails this cast with ClassCastException even though all
      // children were found.
      return new DniDialogTlaBinding((CardView) rootView, btFirstAction, btSecondAction, ivIcon,
          tvDialogSecondText, tvDialogText, tvDialogTitle);
    }
    // Turns the failed id into its resource name, e.g. a package:id/tvDialogText string when that
    // is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
