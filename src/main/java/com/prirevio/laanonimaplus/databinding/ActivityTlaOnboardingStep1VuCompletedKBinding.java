/*
 * Binds the views of the scanned-document confirmation layout so an activity can reach them as
 * typed fields. Both inflate overloads end in bind, which looks up each of the ten required
 * children by id in a fixed order and hands them, with the root, to the private constructor. If
 * any lookup fails, bind stops at that id and throws instead of returning a partly filled binding,
 * so every public field is non-null once an instance exists.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the activity_tla_onboarding_step_1_vu_completed_k layout: the scanned document
 * fields, the CUIL parts, the confirmation check and the continue button.
 */
public final class ActivityTlaOnboardingStep1VuCompletedKBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to NestedScrollView, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final CheckBox checkBoxInformation;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etCUIL;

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

  private ActivityTlaOnboardingStep1VuCompletedKBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView btnContinue, @NonNull CheckBox checkBoxInformation,
      @NonNull EditText etBirthdate, @NonNull EditText etCUIL, @NonNull EditText etCUILPrefix,
      @NonNull EditText etCUILSufix, @NonNull EditText etDNI, @NonNull EditText etGender,
      @NonNull EditText etLastName, @NonNull EditText etName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxInformation = checkBoxInformation;
    this.etBirthdate = etBirthdate;
    this.etCUIL = etCUIL;
    this.etCUILPrefix = etCUILPrefix;
    this.etCUILSufix = etCUILSufix;
    this.etDNI = etDNI;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etName = etName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedKBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not applied, since the inflater has
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedKBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root rather than the
    // parent, and bind receives the right view; attaching is done separately below. attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_1_vu_completed_k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedKBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the throw below can name exactly which view
    // was missing.
    int id;
    // Any break leaves this labeled block, skips the return and reaches the throw; lookups stop at
    // the first missing view, so later ids are not checked.
    missingId: {
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxInformation;
      CheckBox checkBoxInformation = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInformation == null) {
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

      // All ten lookups succeeded; rootView is cast to the layout's root type here.
      return new ActivityTlaOnboardingStep1VuCompletedKBinding((NestedScrollView) rootView,
          btnContinue, checkBoxInformation, etBirthdate, etCUIL, etCUILPrefix, etCUILSufix, etDNI,
          etGender, etLastName, etName);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.prirevio.laanonimaplus:id/et_DNI" when et_DNI is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced; its message carries the
    // missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
