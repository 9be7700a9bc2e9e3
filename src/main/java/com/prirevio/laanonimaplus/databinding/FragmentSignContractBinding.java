/*
 * Exposes the fragment_sign_contract layout's views through typed fields: a continue card, an
 * image, three text views and two included headers. inflate creates the tree, optionally adds it
 * to a parent, and hands the root to bind. bind checks the seven children in a fixed order, wraps
 * the step five header and the loan detail header in their own bindings, and returns an instance
 * only when every lookup succeeds. A missing view becomes a NullPointerException carrying its
 * resource name.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentSignContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  /**
   * This field uses the step five variant of the shared header_data_verification id, so the class
   * of this nested binding is fixed by which layout is included here.
   */
  @NonNull
  public final HeadrPrestamosStepFiveBinding headerDataVerification;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final ImageView ivSignLoan;

  /**
   * This field and the two TextView fields below are separate widgets found by separate ids, and
   * bind fails if any one of them is absent, even when the others exist.
   */
  @NonNull
  public final TextView tvConElContratoFirmado;

  @NonNull
  public final TextView tvEmailConfirmation;

  @NonNull
  public final TextView tvYaCasiTerminamos;

  private FragmentSignContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue,
      @NonNull HeadrPrestamosStepFiveBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull ImageView ivSignLoan,
      @NonNull TextView tvConElContratoFirmado, @NonNull TextView tvEmailConfirmation,
      @NonNull TextView tvYaCasiTerminamos) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.ivSignLoan = ivSignLoan;
    this.tvConElContratoFirmado = tvConElContratoFirmado;
    this.tvEmailConfirmation = tvEmailConfirmation;
    this.tvYaCasiTerminamos = tvYaCasiTerminamos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the layout root; when attachToParent is
    // true, addView then attaches it, and that call requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The sequence of lookups fixes which id is reported: with btn_continue present but both
      // iv_sign_loan and tv_ya_casi_terminamos missing, the message names iv_sign_loan.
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
      // The nested bind receives the included header's root view, not rootView, so its own lookups
      // are confined to that sub-tree.
      HeadrPrestamosStepFiveBinding binding_headerDataVerification = HeadrPrestamosStepFiveBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      // This second nested binding is built only after the first has succeeded, so a failure here
      // leaves the step five binding unused.
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.iv_sign_loan;
      ImageView ivSignLoan = ViewBindings.findChildViewById(rootView, id);
      if (ivSignLoan == null) {
        break missingId;
      }

      id = R.id.tv_con_el_contrato_firmado;
      TextView tvConElContratoFirmado = ViewBindings.findChildViewById(rootView, id);
      if (tvConElContratoFirmado == null) {
        break missingId;
      }

      id = R.id.tv_email_confirmation;
      TextView tvEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_ya_casi_terminamos;
      TextView tvYaCasiTerminamos = ViewBindings.findChildViewById(rootView, id);
      if (tvYaCasiTerminamos == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type, and a layout with
      // another root class throws ClassCastException here.
      return new FragmentSignContractBinding((ConstraintLayout) rootView, btnContinue,
          binding_headerDataVerification, binding_headerPrestamo, ivSignLoan,
          tvConElContratoFirmado, tvEmailConfirmation, tvYaCasiTerminamos);
    }
    // This line runs only after a break, with id holding the id of the failed lookup, so the
    // message identifies exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
