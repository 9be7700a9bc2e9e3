/*
 * Wraps the layout of a loan payment detail screen so callers get typed references to its cards,
 * checkbox, text views and two included headers. inflate creates the view tree and passes its root
 * to bind, which finds each of the sixteen required children in a fixed order. The two headers
 * become nested bindings through their own bind methods. Any missing child makes bind throw before
 * an object exists, so every field of a returned binding is set.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentDetailPayDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final CheckBox checkBoxInformation;

  @NonNull
  public final ConstraintLayout clConfirmInformationLoan;

  @NonNull
  public final CardView cvAmountToPay;

  @NonNull
  public final CardView cvDateToPay;

  /**
   * An included layout held as its own binding, so its inner views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final HeadrPrestamosStepFiveBinding headerDataVerification;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final TextView tvCantDues;

  @NonNull
  public final TextView tvConfirmInformation;

  @NonNull
  public final TextView tvDetalleDeComisionesYCargo;

  @NonNull
  public final TextView tvDownloadLoanResume;

  @NonNull
  public final TextView tvEstaEsLaSeleccionQueRealizaste;

  @NonNull
  public final TextView tvExpirateDate;

  @NonNull
  public final TextView tvLoVasAPagarEn;

  @NonNull
  public final TextView tvPrimeraCuota;

  @NonNull
  public final TextView tvResumenDelPrestamo;

  /**
   * Private, so bind is the only caller and all references have been checked before they reach
   * this constructor.
   */
  private FragmentDetailPayDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue, @NonNull CheckBox checkBoxInformation,
      @NonNull ConstraintLayout clConfirmInformationLoan, @NonNull CardView cvAmountToPay,
      @NonNull CardView cvDateToPay, @NonNull HeadrPrestamosStepFiveBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull TextView tvCantDues,
      @NonNull TextView tvConfirmInformation, @NonNull TextView tvDetalleDeComisionesYCargo,
      @NonNull TextView tvDownloadLoanResume,
      @NonNull TextView tvEstaEsLaSeleccionQueRealizaste, @NonNull TextView tvExpirateDate,
      @NonNull TextView tvLoVasAPagarEn, @NonNull TextView tvPrimeraCuota,
      @NonNull TextView tvResumenDelPrestamo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxInformation = checkBoxInformation;
    this.clConfirmInformationLoan = clConfirmInformationLoan;
    this.cvAmountToPay = cvAmountToPay;
    this.cvDateToPay = cvDateToPay;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.tvCantDues = tvCantDues;
    this.tvConfirmInformation = tvConfirmInformation;
    this.tvDetalleDeComisionesYCargo = tvDetalleDeComisionesYCargo;
    this.tvDownloadLoanResume = tvDownloadLoanResume;
    this.tvEstaEsLaSeleccionQueRealizaste = tvEstaEsLaSeleccionQueRealizaste;
    this.tvExpirateDate = tvExpirateDate;
    this.tvLoVasAPagarEn = tvLoVasAPagarEn;
    this.tvPrimeraCuota = tvPrimeraCuota;
    this.tvResumenDelPrestamo = tvResumenDelPrestamo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPayDayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPayDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the layout's root and not the parent;
    // the parent only provides layout params, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.fragment_detail_pay_day, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPayDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so a break from any check leaves id naming the view
    // that is missing.
    missingId: {
      id = R.id.btn_continue;
      // The generic lookup casts to CardView, so a view with this id of another type throws
      // ClassCastException instead of returning null.
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxInformation;
      CheckBox checkBoxInformation = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInformation == null) {
        break missingId;
      }

      id = R.id.cl_confirm_information_loan;
      ConstraintLayout clConfirmInformationLoan = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmInformationLoan == null) {
        break missingId;
      }

      id = R.id.cv_amount_to_pay;
      CardView cvAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountToPay == null) {
        break missingId;
      }

      id = R.id.cv_date_to_pay;
      CardView cvDateToPay = ViewBindings.findChildViewById(rootView, id);
      if (cvDateToPay == null) {
        break missingId;
      }

      id = R.id.header_data_verification;
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      // The header's own binding checks the included layout's children, so bind can also fail
      // inside this call with a missing-view exception for one of them.
      HeadrPrestamosStepFiveBinding binding_headerDataVerification = HeadrPrestamosStepFiveBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      // Handled the same way as the previous header: the found view is passed to
      // CardviewLoanDetailBinding.bind, which may throw.
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.tvCantDues;
      TextView tvCantDues = ViewBindings.findChildViewById(rootView, id);
      if (tvCantDues == null) {
        break missingId;
      }

      id = R.id.tv_confirm_information;
      TextView tvConfirmInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInformation == null) {
        break missingId;
      }

      id = R.id.tv_detalle_de_comisiones_y_cargo;
      TextView tvDetalleDeComisionesYCargo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalleDeComisionesYCargo == null) {
        break missingId;
      }

      id = R.id.tv_download_loan_resume;
      TextView tvDownloadLoanResume = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLoanResume == null) {
        break missingId;
      }

      id = R.id.tv_esta_es_la_seleccion_que_realizaste;
      TextView tvEstaEsLaSeleccionQueRealizaste = ViewBindings.findChildViewById(rootView, id);
      if (tvEstaEsLaSeleccionQueRealizaste == null) {
        break missingId;
      }

      id = R.id.tvExpirateDate;
      TextView tvExpirateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirateDate == null) {
        break missingId;
      }

      id = R.id.tv_lo_vas_a_pagar_en;
      TextView tvLoVasAPagarEn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoVasAPagarEn == null) {
        break missingId;
      }

      id = R.id.tv_primera_cuota;
      TextView tvPrimeraCuota = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimeraCuota == null) {
        break missingId;
      }

      // The last lookup; getting past this check means all sixteen children were found.
      id = R.id.tv_resumen_del_prestamo;
      TextView tvResumenDelPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (tvResumenDelPrestamo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below it;
      // a root other than a ConstraintLayout throws ClassCastException.
      return new FragmentDetailPayDayBinding((ConstraintLayout) rootView, btnContinue,
          checkBoxInformation, clConfirmInformationLoan, cvAmountToPay, cvDateToPay,
          binding_headerDataVerification, binding_headerPrestamo, tvCantDues, tvConfirmInformation,
          tvDetalleDeComisionesYCargo, tvDownloadLoanResume, tvEstaEsLaSeleccionQueRealizaste,
          tvExpirateDate, tvLoVasAPagarEn, tvPrimeraCuota, tvResumenDelPrestamo);
    }
    // Example: if both tvExpirateDate and tv_primera_cuota are missing, the block breaks at
    // tvExpirateDate because it comes first, so the message ends with package:id/tvExpirateDate
    // and the second missing view is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
