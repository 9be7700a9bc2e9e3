/*
 * Binds the button_promos_and_giveaways_content layout to final fields for an ImageFilterView, an
 * ImageView and two TextViews under a ConstraintLayout root. inflate creates the tree without
 * attaching, optionally adds it to the parent, and calls bind. bind resolves the four children in
 * declaration order and returns a binding only when all exist, so every field is non-null; a gap
 * in the layout surfaces as a NullPointerException naming the first missing id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ButtonPromosAndGiveawaysContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  private ButtonPromosAndGiveawaysContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageFilterView, @NonNull ImageView imageView14,
      @NonNull TextView textView20, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
    this.imageView14 = imageView14;
    this.textView20 = textView20;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPromosAndGiveawaysContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPromosAndGiveawaysContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root; with attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.button_promos_and_giveaways_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPromosAndGiveawaysContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise ClassCastException is thrown even though every
      // child was found.
      return new ButtonPromosAndGiveawaysContentBinding((ConstraintLayout) rootView, imageFilterView,
          imageView14, textView20, textView21);
    }
    // For example, with imageView14 missing, id is R.id.imageView14 at the break, getResourceName
    // turns it into its package:id/imageView14 form, and textView20 and textView21 are not
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
