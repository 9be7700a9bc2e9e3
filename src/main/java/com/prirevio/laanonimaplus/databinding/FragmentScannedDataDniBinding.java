/*
 * Holds typed references to every view of the fragment_scanned_data_dni layout: input fields,
 * their titles and containers, a checkbox, a continue card and two header bindings. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves 31 ids in a fixed order,
 * converts the two header views into nested bindings, and fails on the first absent id. The result
 * is handed to the private constructor. All fields are final and refer to the one tree returned by
 * getRoot, so an instance is tied to a single inflation.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentScannedDataDniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  /**
   * Typed as CheckBox, so the lookup in bind fails with ClassCastException, rather than the
   * missing-view error, if that id names some other kind of view.
   */
  @NonNull
  public final CheckBox checkBoxInformation;

  /**
   * The containers are required just like the inputs; bind gives no field optional treatment, so
   * removing any one of these ids from the layout makes every bind call throw.
   */
  @NonNull
  public final ConstraintLayout clButtonConfirm;

  @NonNull
  public final ConstraintLayout clConfirmInformation;

  /**
   * Each clField container is looked up on its own, separately from the matching et and tvTitle
   * fields. bind does not check how these views are nested relative to one another.
   */
  @NonNull
  public final ConstraintLayout clFieldBirthday;

  @NonNull
  public final ConstraintLayout clFieldCUIL;

  @NonNull
  public final ConstraintLayout clFieldDNI;

  @NonNull
  public final ConstraintLayout clFieldGender;

  @NonNull
  public final ConstraintLayout clFieldLastName;

  @NonNull
  public final ConstraintLayout clFieldName;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etCUIL;

  /**
   * etCUIL, etCUILPrefix and etCUILSufix are three independent EditText references. The binding
   * joins or checks none of their text, so any combining of the parts is left to the code using
   * the binding.
   */
  @NonNull
  public final EditText etCUILPrefix;

  @NonNull
  public final EditText etCUILSufix;

  @NonNull
  public final EditText etDNI;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  /**
   * Built from HeadrPrestamosStepTwoBinding.bind on the found view, so callers reach the header's
   * contents through that nested binding.
   */
  @NonNull
  public final HeadrPrestamosStepTwoBinding headerDataVerification;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final TextView tvConfirmInformation;

  @NonNull
  public final TextView tvFirstScript;

  @NonNull
  public final TextView tvSecondScript;

  @NonNull
  public final TextView tvTitleBirthday;

  @NonNull
  public final TextView tvTitleCUIL;

  @NonNull
  public final TextView tvTitleDNI;

  @NonNull
  public final TextView tvTitleGender;

  @NonNull
  public final TextView tvTitleLastName;

  @NonNull
  public final TextView tvTitleMoreInformation;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Declared as a plain View, so any view class under the viewEmpty id satisfies the lookup.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found
   * under the same root.
   */
  private FragmentScannedDataDniBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue, @NonNull CheckBox checkBoxInformation,
      @NonNull ConstraintLayout clButtonConfirm, @NonNull ConstraintLayout clConfirmInformation,
      @NonNull ConstraintLayout clFieldBirthday, @NonNull ConstraintLayout clFieldCUIL,
      @NonNull ConstraintLayout clFieldDNI, @NonNull ConstraintLayout clFieldGender,
      @NonNull ConstraintLayout clFieldLastName, @NonNull ConstraintLayout clFieldName,
      @NonNull EditText etBirthdate, @NonNull EditText etCUIL, @NonNull EditText etCUILPrefix,
      @NonNull EditText etCUILSufix, @NonNull EditText etDNI, @NonNull EditText etGender,
      @NonNull EditText etLastName, @NonNull EditText etName,
      @NonNull HeadrPrestamosStepTwoBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull TextView tvConfirmInformation,
      @NonNull TextView tvFirstScript, @NonNull TextView tvSecondScript,
      @NonNull TextView tvTitleBirthday, @NonNull TextView tvTitleCUIL, @NonNull TextView tvTitleDNI,
      @NonNull TextView tvTitleGender, @NonNull TextView tvTitleLastName,
      @NonNull TextView tvTitleMoreInformation, @NonNull TextView tvTitleName,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxInformation = checkBoxInformation;
    this.clButtonConfirm = clButtonConfirm;
    this.clConfirmInformation = clConfirmInformation;
    this.clFieldBirthday = clFieldBirthday;
    this.clFieldCUIL = clFieldCUIL;
    this.clFieldDNI = clFieldDNI;
    this.clFieldGender = clFieldGender;
    this.clFieldLastName = clFieldLastName;
    this.clFieldName = clFieldName;
    this.etBirthdate = etBirthdate;
    this.etCUIL = etCUIL;
    this.etCUILPrefix = etCUILPrefix;
    this.etCUILSufix = etCUILSufix;
    this.etDNI = etDNI;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etName = etName;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.tvConfirmInformation = tvConfirmInformation;
    this.tvFirstScript = tvFirstScript;
    this.tvSecondScript = tvSecondScript;
    this.tvTitleBirthday = tvTitleBirthday;
    this.tvTitleCUIL = tvTitleCUIL;
    this.tvTitleDNI = tvTitleDNI;
    this.tvTitleGender = tvTitleGender;
    this.tvTitleLastName = tvTitleLastName;
    this.tvTitleMoreInformation = tvTitleMoreInformation;
    this.tvTitleName = tvTitleName;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannedDataDniBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater creates no layout params for the root from a
    // parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannedDataDniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the root of the layout itself comes back. Attaching is then done
    // by addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scanned_data_dni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannedDataDniBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are tried one at a time, and a null result breaks out with id still set to the failing
    // entry. For example, if the first 29 lookups succeed, including both header binds, but
    // tv_title_more_information is absent, id equals R.id.tv_title_more_information at the break,
    // and no later id is tried.
    missingId: {
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxInformation;
      // The generic return is cast at this assignment, so a view of the wrong class under this id
      // raises ClassCastException here instead of reaching the error at the end.
      CheckBox checkBoxInformation = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInformation == null) {
        break missingId;
      }

      id = R.id.cl_button_confirm;
      ConstraintLayout clButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clButtonConfirm == null) {
        break missingId;
      }

      id = R.id.cl_confirm_information;
      ConstraintLayout clConfirmInformation = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmInformation == null) {
        break missingId;
      }

      id = R.id.cl_field_birthday;
      ConstraintLayout clFieldBirthday = ViewBindings.findChildViewById(rootView, id);
      if (clFieldBirthday == null) {
        break missingId;
      }

      id = R.id.cl_field_CUIL;
      ConstraintLayout clFieldCUIL = ViewBindings.findChildViewById(rootView, id);
      if (clFieldCUIL == null) {
        break missingId;
      }

      id = R.id.cl_field_DNI;
      ConstraintLayout clFieldDNI = ViewBindings.findChildViewById(rootView, id);
      if (clFieldDNI == null) {
        break missingId;
      }

      id = R.id.cl_field_gender;
      ConstraintLayout clFieldGender = ViewBindings.findChildViewById(rootView, id);
      if (clFieldGender == null) {
        break missingId;
      }

      id = R.id.cl_field_last_name;
      ConstraintLayout clFieldLastName = ViewBindings.findChildViewById(rootView, id);
      if (clFieldLastName == null) {
        break missingId;
      }

      id = R.id.cl_field_name;
      ConstraintLayout clFieldName = ViewBindings.findChildViewById(rootView, id);
      if (clFieldName == null) {
        break missingId;
      }

      id = R.id.et_birthdate;
      EditText etBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.et_CUIL;
      EditText etCUIL = ViewBindings.findChildViewById(rootView, id);
      if (etCUIL == null) {
        break missingId;
      }

      id = R.id.et_CUIL_prefix;
      EditText etCUILPrefix = ViewBindings.findChildViewById(rootView, id);
      if (etCUILPrefix == null) {
        break missingId;
      }

      id = R.id.et_CUIL_sufix;
      EditText etCUILSufix = ViewBindings.findChildViewById(rootView, id);
      if (etCUILSufix == null) {
        break missingId;
      }

      id = R.id.et_DNI;
      EditText etDNI = ViewBindings.findChildViewById(rootView, id);
      if (etDNI == null) {
        break missingId;
      }

      id = R.id.et_gender;
      EditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.header_data_verification;
      // Fetched as a plain View because bind needs only the root of the included layout, which is
      // then wrapped below.
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so anything it throws stops the
      // process before tv_confirm_information and the later ids are checked.
      HeadrPrestamosStepTwoBinding binding_headerDataVerification = HeadrPrestamosStepTwoBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.tv_confirm_information;
      TextView tvConfirmInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInformation == null) {
        break missingId;
      }

      id = R.id.tv_first_script;
      TextView tvFirstScript = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstScript == null) {
        break missingId;
      }

      id = R.id.tv_second_script;
      TextView tvSecondScript = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondScript == null) {
        break missingId;
      }

      id = R.id.tv_title_birthday;
      TextView tvTitleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBirthday == null) {
        break missingId;
      }

      id = R.id.tv_title_CUIL;
      TextView tvTitleCUIL = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCUIL == null) {
        break missingId;
      }

      id = R.id.tv_title_DNI;
      TextView tvTitleDNI = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDNI == null) {
        break missingId;
      }

      id = R.id.tv_title_gender;
      TextView tvTitleGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGender == null) {
        break missingId;
      }

      id = R.id.tv_title_last_name;
      TextView tvTitleLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastName == null) {
        break missingId;
      }

      id = R.id.tv_title_more_information;
      TextView tvTitleMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoreInformation == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outer element is a ConstraintLayout; another type
      // throws ClassCastException even though all 31 children were found.
      return new FragmentScannedDataDniBinding((ConstraintLayout) rootView, btnContinue,
          checkBoxInformation, clButtonConfirm, clConfirmInformation, clFieldBirthday, clFieldCUIL,
          clFieldDNI, clFieldGender, clFieldLastName, clFieldName, etBirthdate, etCUIL,
          etCUILPrefix, etCUILSufix, etDNI, etGender, etLastName, etName, binding_headerDataVerification,
          binding_headerPrestamo, tvConfirmInformation, tvFirstScript, tvSecondScript,
          tvTitleBirthday, tvTitleCUIL, tvTitleDNI, tvTitleGender, tvTitleLastName,
          tvTitleMoreInformation, tvTitleName, viewEmpty);
    }
    // Runs only after a break. getResourceName gives the package:id/entry form of the last id
    // tried, which is what the NullPointerException message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
