/*
 * Binds the activity_no_loans layout: three cards, a frame, an image, two text views and an
 * included toolbar under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which searches for each required ID in the order cvInfo, fl_bg_blue, goShopping, imageView9,
 * infoLoans, noLoanText, textView14, toolbar. The first absent one ends the search and is reported
 * by resource name in a NullPointerException. Otherwise the toolbar is wrapped in
 * ToolbarOnboardingLoansBinding and every reference lands in one instance with final fields.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityNoLoansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final CardView goShopping;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CardView infoLoans;

  @NonNull
  public final TextView noLoanText;

  @NonNull
  public final TextView textView14;

  /**
   * Holds the toolbar's binding, not the toolbar view; the toolbar's children are reached through
   * it.
   */
  @NonNull
  public final ToolbarOnboardingLoansBinding toolbar;

  /**
   * Private and unchecked; bind is the only caller and passes only references it has already found
   * to be non-null.
   */
  private ActivityNoLoansBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvInfo,
      @NonNull FrameLayout flBgBlue, @NonNull CardView goShopping, @NonNull ImageView imageView9,
      @NonNull CardView infoLoans, @NonNull TextView noLoanText, @NonNull TextView textView14,
      @NonNull ToolbarOnboardingLoansBinding toolbar) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.flBgBlue = flBgBlue;
    this.goShopping = goShopping;
    this.imageView9 = imageView9;
    this.infoLoans = infoLoans;
    this.noLoanText = noLoanText;
    this.textView14 = textView14;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // without attaching it, leaving attachment to the next step.
    View root = inflater.inflate(R.layout.activity_no_loans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing required view throws even though the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNoLoansBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that, after a break, the throw below can name the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this block and skips the return, leading straight to the
    // throw.
    missingId: {
      id = R.id.cvInfo;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.goShopping;
      CardView goShopping = ViewBindings.findChildViewById(rootView, id);
      if (goShopping == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.infoLoans;
      CardView infoLoans = ViewBindings.findChildViewById(rootView, id);
      if (infoLoans == null) {
        break missingId;
      }

      id = R.id.noLoanText;
      TextView noLoanText = ViewBindings.findChildViewById(rootView, id);
      if (noLoanText == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View since only its binding is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOnboardingLoansBinding binding_toolbar = ToolbarOnboardingLoansBinding.bind(toolbar);

      // Reached only after all eight lookups succeed, so every argument is non-null.
      return new ActivityNoLoansBinding((ConstraintLayout) rootView, cvInfo, flBgBlue, goShopping,
          imageView9, infoLoans, noLoanText, textView14, binding_toolbar);
    }
    // For example, a missing goShopping resolves to com.prirevio.laanonimaplus:id/goShopping,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
