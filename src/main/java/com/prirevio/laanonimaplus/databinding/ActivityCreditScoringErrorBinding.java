/*
 * Binds the views of the credit scoring error screen, a scrolling layout with three nested button
 * bindings, a toolbar binding and a few plain views. inflate either attaches to a parent or not,
 * then calls bind, which finds each required child by id in constructor order. Any missing child
 * throws a NullPointerException naming it, and the private constructor runs only after all lookups
 * succeed.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityCreditScoringErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Three fields share one binding type: each wraps a separate included view found under its own
   * id, so the same button layout appears three times with independent children.
   */
  @NonNull
  public final CardButonErrorScoringViewBinding buttonCatalogs;

  @NonNull
  public final CardButonErrorScoringViewBinding buttonCoupons;

  @NonNull
  public final CardButonErrorScoringViewBinding buttonHome;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final CardView infoContainer;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  @NonNull
  public final View view6;

  private ActivityCreditScoringErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull CardButonErrorScoringViewBinding buttonCatalogs,
      @NonNull CardButonErrorScoringViewBinding buttonCoupons,
      @NonNull CardButonErrorScoringViewBinding buttonHome, @NonNull FrameLayout flBgBlue,
      @NonNull CardView infoContainer, @NonNull TextView textView23,
      @NonNull ToolBarTlaBinding toolbarTla, @NonNull View view6) {
    this.rootView = rootView;
    this.buttonCatalogs = buttonCatalogs;
    this.buttonCoupons = buttonCoupons;
    this.buttonHome = buttonHome;
    this.flBgBlue = flBgBlue;
    this.infoContainer = infoContainer;
    this.textView23 = textView23;
    this.toolbarTla = toolbarTla;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The root is a NestedScrollView, so bind's cast fails with ClassCastException if given any
    // other root type.
    return rootView;
  }

  @NonNull
  public static ActivityCreditScoringErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditScoringErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_credit_scoring_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditScoringErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported by the exception below.
    int id;
    missingId: {
      // The three button views are bound in this order, and the first missing one is the id
      // reported in the exception.
      id = R.id.buttonCatalogs;
      View buttonCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (buttonCatalogs == null) {
        break missingId;
      }
      // Each button's nested binding is created at once, so that button's own required-view checks
      // run before the next lookup.
      CardButonErrorScoringViewBinding binding_buttonCatalogs = CardButonErrorScoringViewBinding.bind(buttonCatalogs);

      id = R.id.buttonCoupons;
      View buttonCoupons = ViewBindings.findChildViewById(rootView, id);
      if (buttonCoupons == null) {
        break missingId;
      }
      CardButonErrorScoringViewBinding binding_buttonCoupons = CardButonErrorScoringViewBinding.bind(buttonCoupons);

      id = R.id.buttonHome;
      View buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }
      CardButonErrorScoringViewBinding binding_buttonHome = CardButonErrorScoringViewBinding.bind(buttonHome);

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      CardView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      // The toolbar is also an included layout, exposed only through its nested binding, not as a
      // view field.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the root cast is the last possible failure.
      return new ActivityCreditScoringErrorBinding((NestedScrollView) rootView,
          binding_buttonCatalogs, binding_buttonCoupons, binding_buttonHome, flBgBlue, infoContainer,
          textView23, binding_toolbarTla, view6);
    }
    // The id names the first missing child. If infoContainer were absent, the message ends with
    // its resource name, such as "id/infoContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
