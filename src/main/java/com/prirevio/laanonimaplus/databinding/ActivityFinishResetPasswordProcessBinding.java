/*
 * Gives typed access to the views of the activity_finish_reset_password_process layout, whose root
 * is a NestedScrollView. Either inflate method creates the view tree and hands its root to bind.
 * bind looks up nine required child views by ID in a fixed order and passes them to the private
 * constructor. Callers that already have an inflated tree can call bind directly. Once built, the
 * binding only holds final references to those views.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityFinishResetPasswordProcessBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the given view to NestedScrollView, so a tree
   * with another root type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cvFinishResetPassword;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ImageView ivMailIcon;

  @NonNull
  public final LinearLayout llHelpResetPasswordFinishStep;

  @NonNull
  public final TextView tvBodyResetPasswordFinishStep;

  @NonNull
  public final TextView tvHelpTextResetPasswordFinishStep;

  @NonNull
  public final TextView tvTitleResetPassworFinishStep;

  @NonNull
  public final View viewResetPasswordFinishStepDivider;

  private ActivityFinishResetPasswordProcessBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView2, @NonNull CardView cvFinishResetPassword,
      @NonNull FrameLayout flBgBlue, @NonNull ImageView ivMailIcon,
      @NonNull LinearLayout llHelpResetPasswordFinishStep,
      @NonNull TextView tvBodyResetPasswordFinishStep,
      @NonNull TextView tvHelpTextResetPasswordFinishStep,
      @NonNull TextView tvTitleResetPassworFinishStep,
      @NonNull View viewResetPasswordFinishStepDivider) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cvFinishResetPassword = cvFinishResetPassword;
    this.flBgBlue = flBgBlue;
    this.ivMailIcon = ivMailIcon;
    this.llHelpResetPasswordFinishStep = llHelpResetPasswordFinishStep;
    this.tvBodyResetPasswordFinishStep = tvBodyResetPasswordFinishStep;
    this.tvHelpTextResetPasswordFinishStep = tvHelpTextResetPasswordFinishStep;
    this.tvTitleResetPassworFinishStep = tvTitleResetPassworFinishStep;
    this.viewResetPasswordFinishStepDivider = viewResetPasswordFinishStepDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishResetPasswordProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishResetPasswordProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout root rather
    // than the parent. A given parent still supplies layout parameters for that root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_finish_reset_password_process, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishResetPasswordProcessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the absent view. Because
    // lookups run in this order, only the first missing view is reported. Example: if cardView2
    // exists but cv_finish_reset_password does not, id is R.id.cv_finish_reset_password when the
    // block exits.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cv_finish_reset_password;
      CardView cvFinishResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvFinishResetPassword == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.iv_mail_icon;
      ImageView ivMailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMailIcon == null) {
        break missingId;
      }

      id = R.id.ll_help_reset_password_finish_step;
      LinearLayout llHelpResetPasswordFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (llHelpResetPasswordFinishStep == null) {
        break missingId;
      }

      id = R.id.tv_body_reset_password_finish_step;
      TextView tvBodyResetPasswordFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyResetPasswordFinishStep == null) {
        break missingId;
      }

      id = R.id.tv_help_text_reset_password_finish_step;
      TextView tvHelpTextResetPasswordFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTextResetPasswordFinishStep == null) {
        break missingId;
      }

      id = R.id.tv_title_reset_passwor_finish_step;
      TextView tvTitleResetPassworFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResetPassworFinishStep == null) {
        break missingId;
      }

      id = R.id.view_reset_password_finish_step_divider;
      View viewResetPasswordFinishStepDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewResetPasswordFinishStepDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityFinishResetPasswordProcessBinding((NestedScrollView) rootView, cardView2,
          cvFinishResetPassword, flBgBlue, ivMailIcon, llHelpResetPasswordFinishStep,
          tvBodyResetPasswordFinishStep, tvHelpTextResetPasswordFinishStep,
          tvTitleResetPassworFinishStep, viewResetPasswordFinishStepDivider);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
