/*
 * Gives typed access to the two controls of one dialog layout under a CardView root. inflate
 * builds the tree from the layout and passes its root to bind. bind finds each control by id, in a
 * fixed order, and returns a holder of final references, or throws a NullPointerException naming
 * the first missing id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogTlaPetitionExitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btnCancel is a CardView and btnOk a TextView, so neither has Button-specific methods; clicks
   * are handled through ordinary View listeners.
   */
  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final TextView btnOk;

  private DialogTlaPetitionExitBinding(@NonNull CardView rootView, @NonNull CardView btnCancel,
      @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlaPetitionExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlaPetitionExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below and needs a non-null
    // parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tla_petition_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlaPetitionExitBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides the message: with both views absent, btn_cancel is named because its
    // break comes first.
    missingId: {
      id = R.id.btn_cancel;
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException.
      return new DialogTlaPetitionExitBinding((CardView) rootView, btnCancel, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
