/*
 * Binds the activity_error954 layout: a finalize button, an included card exposed as
 * LayoutTlaCardSmallBinding, and one text view. bind looks up btn_finalize, layout_tla_card and
 * textView7 in that order, wraps the card in its nested binding, and throws naming the first id
 * not found. The private constructor then stores the three results with the root. inflate creates
 * the layout and routes through bind.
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

public final class ActivityError954Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinalize;

  /**
   * A nested binding made by LayoutTlaCardSmallBinding.bind from the child with id
   * layout_tla_card.
   */
  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final TextView textView7;

  private ActivityError954Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnFinalize,
      @NonNull LayoutTlaCardSmallBinding layoutTlaCard, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnFinalize = btnFinalize;
    this.layoutTlaCard = layoutTlaCard;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityError954Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityError954Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error954, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityError954Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_finalize;
      Button btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      // Null-checked before the nested bind, so LayoutTlaCardSmallBinding.bind only receives a
      // view that was found.
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Only reached with all three views found. The root must be a ConstraintLayout for the cast.
      return new ActivityError954Binding((ConstraintLayout) rootView, btnFinalize,
          binding_layoutTlaCard, textView7);
    }
    // For example, if textView7 is missing, id is still R.id.textView7 here, and the message ends
    // in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
