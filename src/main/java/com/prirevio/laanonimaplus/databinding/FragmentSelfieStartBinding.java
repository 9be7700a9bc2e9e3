/*
 * Binds the fragment_selfie_start layout to typed fields for a continue card, an image, a main
 * linear container, an instruction text, an empty view and two included headers. The two inflate
 * factories create the tree and call bind, and bind can also wrap an already inflated root. bind
 * resolves the seven children in a fixed sequence, builds nested bindings for the step three
 * header and the loan detail header, and stops at the first missing id with an exception naming
 * it. A returned instance therefore has all of its fields set, and none of them change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentSelfieStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  /**
   * This field is typed as the step three header binding, while the dues and contract screens bind
   * the same header_data_verification id to step four and step five bindings.
   */
  @NonNull
  public final HeadrPrestamosStepThreeBinding headerDataVerification;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final ImageView ivProtectx;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView tvInstructionSelfie;

  /**
   * Because this field is declared as plain View, callers need a cast for anything beyond the View
   * API.
   */
  @NonNull
  public final View viewEmpty;

  private FragmentSelfieStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue,
      @NonNull HeadrPrestamosStepThreeBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull ImageView ivProtectx,
      @NonNull LinearLayout lyMain, @NonNull TextView tvInstructionSelfie,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.ivProtectx = ivProtectx;
    this.lyMain = lyMain;
    this.tvInstructionSelfie = tvInstructionSelfie;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfieStartBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and without parent layout params, so the caller
    // must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfieStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the return value as the layout
    // root; a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_selfie_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfieStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_continue is looked up first, so when it and any later view are both missing,
      // btn_continue is the id reported.
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header_data_verification;
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      // The included header's root view is passed to the nested class's bind, which wraps that
      // sub-tree; this happens only after the null check above has passed.
      HeadrPrestamosStepThreeBinding binding_headerDataVerification = HeadrPrestamosStepThreeBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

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

      // The constructor receives the two nested bindings in place of the raw header views, which
      // matches the field types declared above.
      return new FragmentSelfieStartBinding((ConstraintLayout) rootView, btnContinue,
          binding_headerDataVerification, binding_headerPrestamo, ivProtectx, lyMain,
          tvInstructionSelfie, viewEmpty);
    }
    // This line is reached only through a break; a missing tv_instruction_selfie, for instance,
    // ends the block at its check and gives a message naming tv_instruction_selfie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
