/*
 * Binds the fragment_thank_you_page layout to eighteen typed child references plus the root.
 * Either inflate overload produces the root and passes it to bind, which looks up each child by ID
 * in field order and then either builds the binding from all of them or throws naming the first
 * absent ID. The fields are final and public, so callers read them directly after a successful
 * bind; nothing here sets their content.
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

public final class FragmentThankYouPageBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView; the lookup in bind assigns to that type, so a view of another class under
   * this ID fails with a cast error at that assignment.
   */
  @NonNull
  public final TextView cardGestion;

  @NonNull
  public final CardView clButtonConfirm;

  @NonNull
  public final ConstraintLayout clProductLoanDetail;

  @NonNull
  public final ConstraintLayout clSubtitle;

  @NonNull
  public final CardView cvDateFirstPay;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivLoanProduct;

  @NonNull
  public final ImageView ivLogoLoanDetail;

  @NonNull
  public final ImageView ivPaymentMethods;

  /**
   * Typed as CardView, and the matching lookup in bind uses the same type, so the two must change
   * together.
   */
  @NonNull
  public final CardView tvContractPdf;

  @NonNull
  public final TextView tvFirstVto;

  @NonNull
  public final TextView tvHowToPay;

  @NonNull
  public final TextView tvPagasLaPrimeraCuota;

  @NonNull
  public final TextView tvPagasteCon;

  @NonNull
  public final TextView tvProductLoanDetailDescription;

  @NonNull
  public final TextView tvTitleLoanDetail;

  @NonNull
  public final TextView tvYaTenemosTuContratoFirmado;

  /**
   * Typed as a plain View, so any view class under view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private FragmentThankYouPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardGestion, @NonNull CardView clButtonConfirm,
      @NonNull ConstraintLayout clProductLoanDetail, @NonNull ConstraintLayout clSubtitle,
      @NonNull CardView cvDateFirstPay, @NonNull ImageView ivCircle,
      @NonNull ImageView ivLoanProduct, @NonNull ImageView ivLogoLoanDetail,
      @NonNull ImageView ivPaymentMethods, @NonNull CardView tvContractPdf,
      @NonNull TextView tvFirstVto, @NonNull TextView tvHowToPay,
      @NonNull TextView tvPagasLaPrimeraCuota, @NonNull TextView tvPagasteCon,
      @NonNull TextView tvProductLoanDetailDescription, @NonNull TextView tvTitleLoanDetail,
      @NonNull TextView tvYaTenemosTuContratoFirmado, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardGestion = cardGestion;
    this.clButtonConfirm = clButtonConfirm;
    this.clProductLoanDetail = clProductLoanDetail;
    this.clSubtitle = clSubtitle;
    this.cvDateFirstPay = cvDateFirstPay;
    this.ivCircle = ivCircle;
    this.ivLoanProduct = ivLoanProduct;
    this.ivLogoLoanDetail = ivLogoLoanDetail;
    this.ivPaymentMethods = ivPaymentMethods;
    this.tvContractPdf = tvContractPdf;
    this.tvFirstVto = tvFirstVto;
    this.tvHowToPay = tvHowToPay;
    this.tvPagasLaPrimeraCuota = tvPagasLaPrimeraCuota;
    this.tvPagasteCon = tvPagasteCon;
    this.tvProductLoanDetailDescription = tvProductLoanDetailDescription;
    this.tvTitleLoanDetail = tvTitleLoanDetail;
    this.tvYaTenemosTuContratoFirmado = tvYaTenemosTuContratoFirmado;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root captured by bind, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so no layout params are generated for the root; the
   * caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentThankYouPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_thank_you_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root. Lookups search beneath it, and the cast happens last, only
   * once all eighteen children have been found.
   */
  @NonNull
  public static FragmentThankYouPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that the break leaves the failing ID behind. For example,
      // if only tvFirstVto is missing, the ten earlier lookups succeed and the message names
      // tvFirstVto.
      id = R.id.cardGestion;
      TextView cardGestion = ViewBindings.findChildViewById(rootView, id);
      if (cardGestion == null) {
        break missingId;
      }

      id = R.id.cl_button_confirm;
      CardView clButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clButtonConfirm == null) {
        break missingId;
      }

      id = R.id.cl_product_loan_detail;
      ConstraintLayout clProductLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (clProductLoanDetail == null) {
        break missingId;
      }

      id = R.id.cl_subtitle;
      ConstraintLayout clSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (clSubtitle == null) {
        break missingId;
      }

      id = R.id.cv_date_first_pay;
      CardView cvDateFirstPay = ViewBindings.findChildViewById(rootView, id);
      if (cvDateFirstPay == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_loan_product;
      ImageView ivLoanProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivLoanProduct == null) {
        break missingId;
      }

      id = R.id.iv_logo_loan_detail;
      ImageView ivLogoLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLoanDetail == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethods;
      ImageView ivPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tv_contract_pdf;
      CardView tvContractPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvContractPdf == null) {
        break missingId;
      }

      id = R.id.tvFirstVto;
      TextView tvFirstVto = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstVto == null) {
        break missingId;
      }

      id = R.id.tv_how_to_pay;
      TextView tvHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPay == null) {
        break missingId;
      }

      id = R.id.tv_pagas_la_primera_cuota;
      TextView tvPagasLaPrimeraCuota = ViewBindings.findChildViewById(rootView, id);
      if (tvPagasLaPrimeraCuota == null) {
        break missingId;
      }

      id = R.id.tv_pagaste_con;
      TextView tvPagasteCon = ViewBindings.findChildViewById(rootView, id);
      if (tvPagasteCon == null) {
        break missingId;
      }

      id = R.id.tv_product_loan_detail_description;
      TextView tvProductLoanDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLoanDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_loan_detail;
      TextView tvTitleLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoanDetail == null) {
        break missingId;
      }

      id = R.id.tv_ya_tenemos_tu_contrato_firmado;
      TextView tvYaTenemosTuContratoFirmado = ViewBindings.findChildViewById(rootView, id);
      if (tvYaTenemosTuContratoFirmado == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The sole normal exit from the labeled block; reaching it means every lookup returned a
      // view.
      return new FragmentThankYouPageBinding((ConstraintLayout) rootView, cardGestion,
          clButtonConfirm, clProductLoanDetail, clSubtitle, cvDateFirstPay, ivCircle,
          ivLoanProduct, ivLogoLoanDetail, ivPaymentMethods, tvContractPdf, tvFirstVto, tvHowToPay,
          tvPagasLaPrimeraCuota, tvPagasteCon, tvProductLoanDetailDescription, tvTitleLoanDetail,
          tvYaTenemosTuContratoFirmado, viewLine);
    }
    // Reached only through a break. getResourceName converts the numeric ID into its resource
    // name, and because lookups stop at the first null, only one missing view is reported even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
