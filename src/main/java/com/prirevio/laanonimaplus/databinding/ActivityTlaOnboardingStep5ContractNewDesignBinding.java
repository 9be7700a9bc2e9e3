/*
 * Wraps the inflated contract step layout. It holds typed references to a download text view, a
 * finalize card, a blue frame, a branch office edit field and two included sub-layouts, each of
 * which is held as its own binding. inflate creates the view tree from the layout resource and
 * passes its root to bind. bind can also be called directly on a view already inflated from that
 * layout. bind finds each view by ID and throws as soon as one is absent, so a returned instance
 * has no null field. The instance keeps no other state, and every view it holds lives in the tree
 * under getRoot.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep5ContractNewDesignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final CardView btnFinalize;

  @NonNull
  public final FrameLayout flBgBlue;

  /**
   * Not a raw view: bind wraps the view found under header_data_verification in a
   * HeadrOnbStepFiveBinding, so the views inside that include are reached through this field.
   */
  @NonNull
  public final HeadrOnbStepFiveBinding headerDataVerification;

  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  /**
   * Although named as a text view, this field is an EditText, so the lookup in bind fails with a
   * ClassCastException if the view under tv_branch_office is not editable.
   */
  @NonNull
  public final EditText tvBranchOffice;

  private ActivityTlaOnboardingStep5ContractNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDownload, @NonNull CardView btnFinalize, @NonNull FrameLayout flBgBlue,
      @NonNull HeadrOnbStepFiveBinding headerDataVerification,
      @NonNull ToolBarTlaBinding toolbarTla, @NonNull EditText tvBranchOffice) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnFinalize = btnFinalize;
    this.flBgBlue = flBgBlue;
    this.headerDataVerification = headerDataVerification;
    this.toolbarTla = toolbarTla;
    this.tvBranchOffice = tvBranchOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep5ContractNewDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep5ContractNewDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent's layout params are
    // still applied. The root returned is the layout's own root, which bind needs, and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_5_contract_new_design, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep5ContractNewDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before it searches, so after a break id holds the first ID not found in
    // this order. For example, if btn_download is found but btn_finalize is not, the message names
    // btn_finalize and the IDs after it are never checked.
    missingId: {
      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_finalize;
      CardView btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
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
      HeadrOnbStepFiveBinding binding_headerDataVerification = HeadrOnbStepFiveBinding.bind(headerDataVerification);

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tv_branch_office;
      EditText tvBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchOffice == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type gives a
      // ClassCastException here instead of the missing view error.
      return new ActivityTlaOnboardingStep5ContractNewDesignBinding((ConstraintLayout) rootView,
          btnDownload, btnFinalize, flBgBlue, binding_headerDataVerification, binding_toolbarTla,
          tvBranchOffice);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
