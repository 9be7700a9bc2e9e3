/*
 * Wraps the inflated fragment_page_tla layout, a ConstraintLayout containing an ImageView and two
 * TextViews. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * the three children in order and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException that names the first missing id, so the public fields
 * are non-null for every instance.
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

public final class FragmentPageTlaBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTittle;

  private FragmentPageTlaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView tvBottom, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.tvBottom = tvBottom;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageTlaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageTlaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is left to the addView call below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_tla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageTlaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The block ends in a return, so reaching the throw means a break fired and id holds the
    // missing child.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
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

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentPageTlaBinding((ConstraintLayout) rootView, imageView6, tvBottom,
          tvTittle);
    }
    // The resource name replaces the raw int in the message, e.g. one ending in "id/tvBottom" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
