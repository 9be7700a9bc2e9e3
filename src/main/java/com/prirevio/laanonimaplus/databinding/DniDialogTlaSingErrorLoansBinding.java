/*
 * Gives typed access to the three child views of the dni_dialog_tla_sing_error_loans layout,
 * rooted in a CardView. Both inflate overloads inflate that layout and hand the root to bind. bind
 * resolves each child ID in order and builds the binding only after all lookups succeed. A missing
 * child makes bind throw a NullPointerException carrying its resource name.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DniDialogTlaSingErrorLoansBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btFirstAction;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private: bind is the only caller and passes views it has already found, so no field is null.
   */
  private DniDialogTlaSingErrorLoansBinding(@NonNull CardView rootView,
      @NonNull Button btFirstAction, @NonNull TextView tvDialogText,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btFirstAction = btFirstAction;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DniDialogTlaSingErrorLoansBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, inflated with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DniDialogTlaSingErrorLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent rather than the CardView root, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dni_dialog_tla_sing_error_loans, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DniDialogTlaSingErrorLoansBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btFirstAction;
      Button btFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btFirstAction == null) {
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

      // Requires the root to be a CardView; any other type throws ClassCastException.
      return new DniDialogTlaSingErrorLoansBinding((CardView) rootView, btFirstAction, tvDialogText,
          tvDialogTitle);
    }
    // id still holds the failed lookup, so only the first missing view in order is named, as a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
