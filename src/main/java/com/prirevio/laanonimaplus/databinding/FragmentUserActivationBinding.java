/*
 * Binds the fragment_user_activation layout: inflate produces the root, and bind looks up its four
 * required children by ID. It returns a binding holding them and the root, or throws a
 * NullPointerException naming the first one not found.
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

public final class FragmentUserActivationBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is set from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTittle;

  private FragmentUserActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15, @NonNull TextView textView22, @NonNull TextView tvBottom,
      @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.textView22 = textView22;
    this.tvBottom = tvBottom;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserActivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the missing ID in it; with
      // imageView15 and textView22 found but tvBottom absent, the message names tvBottom.
      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The only normal exit from the labeled block; the cast requires a ConstraintLayout root.
      return new FragmentUserActivationBinding((ConstraintLayout) rootView, imageView15, textView22,
          tvBottom, tvTittle);
    }
    // Runs only after a break, turning the first missing ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
