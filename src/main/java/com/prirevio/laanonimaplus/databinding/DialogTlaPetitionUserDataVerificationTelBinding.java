/*
 * Gives typed access to four views of one dialog layout under a LinearLayout root: a button, two
 * text fields and an inner LinearLayout. inflate builds the tree from the layout and passes its
 * root to bind. bind finds each view by id beneath the root in a fixed order and returns a holder
 * of final non-null references, or throws a NullPointerException naming the first missing id. The
 * inner layout is reached by id like the other views, so the text fields may sit inside it without
 * changing how they are found.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogTlaPetitionUserDataVerificationTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResendSms;

  @NonNull
  public final EditText etCodArea;

  @NonNull
  public final EditText etTelNumber;

  /**
   * A container inside the root, distinct from rootView, so it can be shown, hidden or changed on
   * its own without touching the whole dialog.
   */
  @NonNull
  public final LinearLayout lyTel;

  private DialogTlaPetitionUserDataVerificationTelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResendSms, @NonNull EditText etCodArea, @NonNull EditText etTelNumber,
      @NonNull LinearLayout lyTel) {
    this.rootView = rootView;
    this.btnResendSms = btnResendSms;
    this.etCodArea = etCodArea;
    this.etTelNumber = etTelNumber;
    this.lyTel = lyTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlaPetitionUserDataVerificationTelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlaPetitionUserDataVerificationTelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below, and attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_tla_petition_user_data_verification_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlaPetitionUserDataVerificationTelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup ends the search with id set to it, so if btn_resend_sms is absent
    // the later three views are never checked.
    missingId: {
      id = R.id.btn_resend_sms;
      Button btnResendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnResendSms == null) {
        break missingId;
      }

      id = R.id.et_cod_area;
      EditText etCodArea = ViewBindings.findChildViewById(rootView, id);
      if (etCodArea == null) {
        break missingId;
      }

      id = R.id.et_tel_number;
      EditText etTelNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTelNumber == null) {
        break missingId;
      }

      id = R.id.ly_tel;
      LinearLayout lyTel = ViewBindings.findChildViewById(rootView, id);
      if (lyTel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws a ClassCastException
      // here.
      return new DialogTlaPetitionUserDataVerificationTelBinding((LinearLayout) rootView,
          btnResendSms, etCodArea, etTelNumber, lyTel);
    }
    // getResourceName gives the id in package:type/entry form, so a missing area-code field yields
    // a message ending in id/et_cod_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
