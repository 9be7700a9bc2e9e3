/*
 * Binds the activity_tla_petition_user_data_verification_new_design layout. It has the same three
 * inputs and ly_tel container as the older verification screen, but uses a CardView to continue, a
 * ConstraintLayout root and two includes, a step header and a toolbar. inflate builds the
 * hierarchy and passes its root to bind. bind finds nine required views in a fixed order, wraps
 * the header and toolbar in their own binding objects and stores everything in final fields
 * through the private constructor. If any view is absent, bind throws with that view's resource
 * name instead of returning.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaPetitionUserDataVerificationNewDesignBinding implements ViewBinding {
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
  public final FrameLayout flBgBlue;

  /**
   * Created by HeadrOnbStepOneBinding.bind from the view found under header_data_verification, so
   * it exposes the included header's views rather than the header view itself.
   */
  @NonNull
  public final HeadrOnbStepOneBinding headerDataVerification;

  @NonNull
  public final LinearLayout lyTel;

  /**
   * Typed as a LinearLayout container; whatever bind finds under textView_InvalidName is cast to
   * this type, and a view of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout textViewInvalidName;

  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  private ActivityTlaPetitionUserDataVerificationNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue, @NonNull EditText etCodArea, @NonNull EditText etEmail,
      @NonNull EditText etTelNumber, @NonNull FrameLayout flBgBlue,
      @NonNull HeadrOnbStepOneBinding headerDataVerification, @NonNull LinearLayout lyTel,
      @NonNull LinearLayout textViewInvalidName, @NonNull ToolBarTlaBinding toolbarTla) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etCodArea = etCodArea;
    this.etEmail = etEmail;
    this.etTelNumber = etTelNumber;
    this.flBgBlue = flBgBlue;
    this.headerDataVerification = headerDataVerification;
    this.lyTel = lyTel;
    this.textViewInvalidName = textViewInvalidName;
    this.toolbarTla = toolbarTla;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaPetitionUserDataVerificationNewDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaPetitionUserDataVerificationNewDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the layout's top view; the optional parent only supplies
    // layout params, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_tla_petition_user_data_verification_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaPetitionUserDataVerificationNewDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With btn_continue, et_cod_area and et_email present but et_tel_number absent, the break
      // leaves id at R.id.et_tel_number, and later views such as toolbar_tla are never searched.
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
      // The header binding is created only once its view is known to exist, so a missing header is
      // reported by its own id.
      HeadrOnbStepOneBinding binding_headerDataVerification = HeadrOnbStepOneBinding.bind(headerDataVerification);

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

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      // Reached after all nine lookups; the root must be a ConstraintLayout here, or the cast
      // throws ClassCastException.
      return new ActivityTlaPetitionUserDataVerificationNewDesignBinding((ConstraintLayout) rootView,
          btnContinue, etCodArea, etEmail, etTelNumber, flBgBlue, binding_headerDataVerification,
          lyTel, textViewInvalidName, binding_toolbarTla);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
