/*
 * Holds typed references to the views of the fragment_request_phone layout, so callers can reach
 * them without looking them up. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id, wraps the two header views in their own binding
 * types, and hands everything to the private constructor. Every field is final and points into the
 * single tree that getRoot returns, so one instance serves exactly one inflated layout.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentRequestPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final EditText etCodArea;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etTelNumber;

  @NonNull
  public final HeadrPrestamosStepOneBinding headerDataVerification;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final LinearLayout lyTel;

  @NonNull
  public final LinearLayout textViewInvalidName;

  private FragmentRequestPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue, @NonNull EditText etCodArea, @NonNull EditText etEmail,
      @NonNull EditText etTelNumber, @NonNull HeadrPrestamosStepOneBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull LinearLayout lyTel,
      @NonNull LinearLayout textViewInvalidName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etCodArea = etCodArea;
    this.etEmail = etEmail;
    this.etTelNumber = etTelNumber;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.lyTel = lyTel;
    this.textViewInvalidName = textViewInvalidName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root from a parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout root itself.
    // When attachToParent is true the root is added afterwards by hand, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.fragment_request_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first absent id. id always holds the id just
    // tried. For example, if btn_continue and et_cod_area are found but et_email is not, the break
    // leaves id equal to R.id.et_email, and the error names that resource.
    missingId: {
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_cod_area;
      EditText etCodArea = ViewBindings.findChildViewById(rootView, id);
      if (etCodArea == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_tel_number;
      EditText etTelNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTelNumber == null) {
        break missingId;
      }

      id = R.id.header_data_verification;
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      // The nested bind runs before ly_tel is looked up, so any failure it raises comes before the
      // later checks.
      HeadrPrestamosStepOneBinding binding_headerDataVerification = HeadrPrestamosStepOneBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.ly_tel;
      LinearLayout lyTel = ViewBindings.findChildViewById(rootView, id);
      if (lyTel == null) {
        break missingId;
      }

      id = R.id.textView_InvalidName;
      LinearLayout textViewInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidName == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here even after every child was found.
      return new FragmentRequestPhoneBinding((ConstraintLayout) rootView, btnContinue, etCodArea,
          etEmail, etTelNumber, binding_headerDataVerification, binding_headerPrestamo, lyTel,
          textViewInvalidName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
