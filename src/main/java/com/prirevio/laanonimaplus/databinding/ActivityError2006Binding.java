/*
 * Binds the activity_error2006 layout: a finalize button, an included card exposed as
 * LayoutTlaCardSmallBinding, and three text views. bind checks the five ids in order and converts
 * the card view into its nested binding right after finding it. It builds the object only when
 * every id is present; otherwise it throws, naming the first missing id. The fields match
 * ActivityError954Binding plus textView and textView4, and both classes bind the card from the
 * same layout_tla_card id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityError2006Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinalize;

  /**
   * A nested binding rather than a view; the card's inner views are reached through it.
   */
  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so instances come only from bind, and every field is a view or binding that bind
   * found.
   */
  private ActivityError2006Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnFinalize,
      @NonNull LayoutTlaCardSmallBinding layoutTlaCard, @NonNull TextView textView,
      @NonNull TextView textView4, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnFinalize = btnFinalize;
    this.layoutTlaCard = layoutTlaCard;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityError2006Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityError2006Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error2006, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityError2006Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_finalize;
      Button btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      // Found as a plain View and null-checked, then passed to LayoutTlaCardSmallBinding.bind. The
      // nested binding is made before textView, textView4 and textView7 are checked.
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      // If textView is missing, id holds R.id.textView at the break, so the message names it even
      // though btn_finalize and the card were already found.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all five ids resolved. The root must be a ConstraintLayout for the cast.
      return new ActivityError2006Binding((ConstraintLayout) rootView, btnFinalize,
          binding_layoutTlaCard, textView, textView4, textView7);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
