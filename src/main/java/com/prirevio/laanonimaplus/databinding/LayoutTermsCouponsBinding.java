/*
 * Binds the layout_terms_coupons layout, whose LinearLayout root holds a disclaimer
 * ConstraintLayout with an image and text, plus two more TextViews. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up all five children in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. All fields of a returned binding are
 * therefore non-null, and they stay fixed for the binding's lifetime.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class LayoutTermsCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLaolFoodDisclaimer;

  @NonNull
  public final ImageView imageFoodDisclaimer;

  @NonNull
  public final TextView laolFoodDisclaimer;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvTermsAndConditionsInfo;

  private LayoutTermsCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLaolFoodDisclaimer, @NonNull ImageView imageFoodDisclaimer,
      @NonNull TextView laolFoodDisclaimer, @NonNull TextView textView24,
      @NonNull TextView tvTermsAndConditionsInfo) {
    this.rootView = rootView;
    this.clLaolFoodDisclaimer = clLaolFoodDisclaimer;
    this.imageFoodDisclaimer = imageFoodDisclaimer;
    this.laolFoodDisclaimer = laolFoodDisclaimer;
    this.textView24 = textView24;
    this.tvTermsAndConditionsInfo = tvTermsAndConditionsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, so bind
    // searches the right tree; attaching is a separate step below.
    View root = inflater.inflate(R.layout.layout_terms_coupons, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsCouponsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves the
    // failing ID ready for the shared error message after it.
    missingId: {
      id = R.id.cl_laol_food_disclaimer;
      // findChildViewById searches the root's descendants; the disclaimer container, image and
      // text are looked up separately, so a nested child is found whether or not its container was
      // found first.
      ConstraintLayout clLaolFoodDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (clLaolFoodDisclaimer == null) {
        break missingId;
      }

      id = R.id.image_food_disclaimer;
      ImageView imageFoodDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (imageFoodDisclaimer == null) {
        break missingId;
      }

      id = R.id.laol_food_disclaimer;
      TextView laolFoodDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (laolFoodDisclaimer == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported: if both textView24 and
      // tv_terms_and_conditions_info were absent, only textView24 would be named.
      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_info;
      TextView tvTermsAndConditionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new LayoutTermsCouponsBinding((LinearLayout) rootView, clLaolFoodDisclaimer,
          imageFoodDisclaimer, laolFoodDisclaimer, textView24, tvTermsAndConditionsInfo);
    }
    // Runs only after a break, so id is the first missing view's ID; getResourceName gives its
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
