/*
 * Wraps the inflated signing step layout. It holds typed references to twelve views and to a
 * toolbar sub-layout wrapped in its own binding. Among the twelve is a SignaturePad from the
 * gcacace signaturepad library. inflate creates the view tree from the layout resource and passes
 * the root to bind. bind finds each view by ID in a fixed order and throws on the first one
 * absent, so a returned instance never holds a null field. The constructor is private and every
 * field is final, so the only ways to get an instance are inflate and bind.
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

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep5SignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnFinalize;

  /**
   * chargeScreen, firmScreen and frameContainer are each expected to be ConstraintLayouts. The
   * assignment in bind casts whatever view is found under the ID to that type.
   */
  @NonNull
  public final ConstraintLayout chargeScreen;

  @NonNull
  public final ConstraintLayout firmScreen;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ConstraintLayout frameContainer;

  @NonNull
  public final ImageView ivTlaLoading;

  /**
   * Despite its name, this field is a ConstraintLayout, and that type must match the view found
   * under relativeLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * bind assigns the found view straight to SignaturePad. If a view of another type sits under
   * signature_pad, the lookup line throws a ClassCastException rather than the missing view error.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so the lookup under R.id.view needs no cast and fails only if the ID is
   * absent.
   */
  @NonNull
  public final View view;

  private ActivityTlaOnboardingStep5SignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnFinalize, @NonNull ConstraintLayout chargeScreen,
      @NonNull ConstraintLayout firmScreen, @NonNull FrameLayout flBgBlue,
      @NonNull ConstraintLayout frameContainer, @NonNull ImageView ivTlaLoading,
      @NonNull ConstraintLayout relativeLayout, @NonNull SignaturePad signaturePad,
      @NonNull TextView textChange, @NonNull ToolBarTlaBinding toolbarTla, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnFinalize = btnFinalize;
    this.chargeScreen = chargeScreen;
    this.firmScreen = firmScreen;
    this.flBgBlue = flBgBlue;
    this.frameContainer = frameContainer;
    this.ivTlaLoading = ivTlaLoading;
    this.relativeLayout = relativeLayout;
    this.signaturePad = signaturePad;
    this.textChange = textChange;
    this.toolbarTla = toolbarTla;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep5SignBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep5SignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root, which bind needs. The
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_5_sign, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep5SignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in this order. id is overwritten before each one, so a break leaves it
    // naming the first ID not found; for example, a missing chargeScreen stops the search before
    // firmScreen is checked.
    missingId: {
      id = R.id.btn_finalize;
      CardView btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.chargeScreen;
      ConstraintLayout chargeScreen = ViewBindings.findChildViewById(rootView, id);
      if (chargeScreen == null) {
        break missingId;
      }

      id = R.id.firmScreen;
      ConstraintLayout firmScreen = ViewBindings.findChildViewById(rootView, id);
      if (firmScreen == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      ConstraintLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_tla_loading;
      ImageView ivTlaLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTlaLoading == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textChange;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      // This is the only view wrapped in a nested binding. It is created as soon as toolbar_tla is
      // found, before tv_hint and the later IDs are checked.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments must follow the constructor's
      // parameter order, since several of them share a type.
      return new ActivityTlaOnboardingStep5SignBinding((ConstraintLayout) rootView, btnFinalize,
          chargeScreen, firmScreen, flBgBlue, frameContainer, ivTlaLoading, relativeLayout,
          signaturePad, textChange, binding_toolbarTla, tvHint, tvTitle, view);
    }
    // Reached only through a break. The numeric id is turned into its readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
