/*
 * Binds the new-design selfie-start layout, whose continue control is a CardView rather than a
 * Button. It also holds a blue background frame, an image, a main linear container, an instruction
 * text, a plain View, and two nested bindings for a header include and the toolbar. bind checks
 * all eight ids in a fixed order and throws naming the first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep2SelfieStartNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView, so the view with btn_continue in this layout must be a CardView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final HeaderOnbStepThreeBinding headerDataVerification;

  @NonNull
  public final ImageView ivProtectx;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  @NonNull
  public final TextView tvInstructionSelfie;

  /**
   * Typed only as View, so bind accepts any widget type under viewEmpty.
   */
  @NonNull
  public final View viewEmpty;

  private ActivityTlaOnboardingStep2SelfieStartNewDesignBinding(
      @NonNull ConstraintLayout rootView, @NonNull CardView btnContinue,
      @NonNull FrameLayout flBgBlue, @NonNull HeaderOnbStepThreeBinding headerDataVerification,
      @NonNull ImageView ivProtectx, @NonNull LinearLayout lyMain,
      @NonNull ToolBarTlaBinding toolbarTla, @NonNull TextView tvInstructionSelfie,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.flBgBlue = flBgBlue;
    this.headerDataVerification = headerDataVerification;
    this.ivProtectx = ivProtectx;
    this.lyMain = lyMain;
    this.toolbarTla = toolbarTla;
    this.tvInstructionSelfie = tvInstructionSelfie;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieStartNewDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieStartNewDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: the inflater gets attach false, then addView runs only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_2_selfie_start_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep2SelfieStartNewDesignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. For example, if btn_continue and fl_bg_blue exist but
    // header_data_verification does not, id still holds that header id at the break and the
    // exception names it.
    missingId: {
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.header_data_verification;
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      // The header include gets its own HeaderOnbStepThreeBinding, built before the later lookups.
      // Errors inside the include are therefore reported before any missing sibling that follows
      // it.
      HeaderOnbStepThreeBinding binding_headerDataVerification = HeaderOnbStepThreeBinding.bind(headerDataVerification);

      id = R.id.iv_protectx;
      ImageView ivProtectx = ViewBindings.findChildViewById(rootView, id);
      if (ivProtectx == null) {
        break missingId;
      }

      id = R.id.ly_main;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      // The toolbar include is bound the same way, through ToolBarTlaBinding.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tv_instruction_selfie;
      TextView tvInstructionSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionSelfie == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Only reached with all eight views found, and the root must be a ConstraintLayout for the
      // cast.
      return new ActivityTlaOnboardingStep2SelfieStartNewDesignBinding((ConstraintLayout) rootView,
          btnContinue, flBgBlue, binding_headerDataVerification, ivProtectx, lyMain,
          binding_toolbarTla, tvInstructionSelfie, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
