/*
 * Binds the button_other_winners_content layout, whose ConstraintLayout root contains an ImageView
 * and a TextView, so callers use final fields rather than id searches. The two inflate overloads
 * produce a detached tree and hand it to bind, and bind either returns a complete binding or
 * throws a NullPointerException naming the first child it could not find.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ButtonOtherWinnersContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView19;

  private ButtonOtherWinnersContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView13, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonOtherWinnersContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonOtherWinnersContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_other_winners_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonOtherWinnersContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run imageView13 then textView19; when both are absent only imageView13's name
    // appears in the message.
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout fails this cast, even after both lookups succeed.
      return new ButtonOtherWinnersContentBinding((ConstraintLayout) rootView, imageView13,
          textView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
