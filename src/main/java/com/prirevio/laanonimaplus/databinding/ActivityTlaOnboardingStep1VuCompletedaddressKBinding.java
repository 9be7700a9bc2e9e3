/*
 * Wraps the inflated address-form layout and exposes each of its id-bearing child views as a typed
 * final field, so callers reach views without doing their own lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up every required id in a fixed order,
 * wraps the two included sub-layouts in their own binding classes, and calls the private
 * constructor only after every lookup succeeds. A failed lookup throws before any instance exists,
 * so a constructed binding never holds a null field. Each inflate or bind call returns a new,
 * independent object.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Meets the ViewBinding contract by returning, from getRoot, the same ConstraintLayout that bind
 * received.
 */
public final class ActivityTlaOnboardingStep1VuCompletedaddressKBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts its argument to ConstraintLayout, so
   * the layout's root element must be of that type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a CardView, not a Button, because bind looks it up with that type. Code using it gets
   * CardView and View APIs only.
   */
  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final ConstraintLayout clAppartamentAdress;

  @NonNull
  public final ConstraintLayout clButtonConfirm;

  @NonNull
  public final ConstraintLayout clCompleteAdress;

  @NonNull
  public final ConstraintLayout clFieldCivilState;

  @NonNull
  public final ConstraintLayout clFieldLocality;

  @NonNull
  public final ConstraintLayout clFieldOcupation;

  @NonNull
  public final ConstraintLayout clFieldProvince;

  @NonNull
  public final ConstraintLayout clFieldStreet;

  @NonNull
  public final ConstraintLayout clFloorAdress;

  @NonNull
  public final ConstraintLayout clNumberAdress;

  @NonNull
  public final EditText etAppartamentAdress;

  @NonNull
  public final EditText etFloorAdress;

  @NonNull
  public final EditText etNumberAdress;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final FrameLayout flBgBlue;

  /**
   * Holds the nested binding object for the included header layout, not the raw included View.
   * HeaderOnbStepTwoBinding.bind builds it from the view found under
   * R.id.header_data_verification.
   */
  @NonNull
  public final HeaderOnbStepTwoBinding headerDataVerification;

  @NonNull
  public final TextView obFiels;

  @NonNull
  public final Spinner spCivilState;

  /**
   * Declared as AutoCompleteTextView, while spCivilState and spOcupation are Spinners. Code
   * filling or reading these fields must use the API of each field's own type, and the same
   * applies to spProvince.
   */
  @NonNull
  public final AutoCompleteTextView spLocality;

  @NonNull
  public final Spinner spOcupation;

  @NonNull
  public final AutoCompleteTextView spProvince;

  /**
   * Like headerDataVerification, this is a nested binding for an included layout rather than a
   * plain View.
   */
  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  @NonNull
  public final TextView tvTitleAdress;

  @NonNull
  public final TextView tvTitleAppartamentAdress;

  @NonNull
  public final TextView tvTitleCivilState;

  @NonNull
  public final TextView tvTitleFloorAdress;

  @NonNull
  public final TextView tvTitleLocality;

  @NonNull
  public final TextView tvTitleMoreInformation;

  @NonNull
  public final TextView tvTitleNumberAdress;

  @NonNull
  public final TextView tvTitleOcupation;

  @NonNull
  public final TextView tvTitleProvince;

  @NonNull
  public final TextView tvTitleStreet;

  /**
   * vLine and viewEmpty are typed only as View. bind checks that they exist, not what subtype they
   * are.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewEmpty;

  /**
   * Private, so instances come only from bind, which passes non-null arguments only. The
   * constructor stores the references and does no lookup or validation of its own.
   */
  private ActivityTlaOnboardingStep1VuCompletedaddressKBinding(
      @NonNull ConstraintLayout rootView, @NonNull CardView btnContinue,
      @NonNull ConstraintLayout clAppartamentAdress, @NonNull ConstraintLayout clButtonConfirm,
      @NonNull ConstraintLayout clCompleteAdress, @NonNull ConstraintLayout clFieldCivilState,
      @NonNull ConstraintLayout clFieldLocality, @NonNull ConstraintLayout clFieldOcupation,
      @NonNull ConstraintLayout clFieldProvince, @NonNull ConstraintLayout clFieldStreet,
      @NonNull ConstraintLayout clFloorAdress, @NonNull ConstraintLayout clNumberAdress,
      @NonNull EditText etAppartamentAdress, @NonNull EditText etFloorAdress,
      @NonNull EditText etNumberAdress, @NonNull EditText etStreet, @NonNull FrameLayout flBgBlue,
      @NonNull HeaderOnbStepTwoBinding headerDataVerification, @NonNull TextView obFiels,
      @NonNull Spinner spCivilState, @NonNull AutoCompleteTextView spLocality,
      @NonNull Spinner spOcupation, @NonNull AutoCompleteTextView spProvince,
      @NonNull ToolBarTlaBinding toolbarTla, @NonNull TextView tvTitleAdress,
      @NonNull TextView tvTitleAppartamentAdress, @NonNull TextView tvTitleCivilState,
      @NonNull TextView tvTitleFloorAdress, @NonNull TextView tvTitleLocality,
      @NonNull TextView tvTitleMoreInformation, @NonNull TextView tvTitleNumberAdress,
      @NonNull TextView tvTitleOcupation, @NonNull TextView tvTitleProvince,
      @NonNull TextView tvTitleStreet, @NonNull View vLine, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clAppartamentAdress = clAppartamentAdress;
    this.clButtonConfirm = clButtonConfirm;
    this.clCompleteAdress = clCompleteAdress;
    this.clFieldCivilState = clFieldCivilState;
    this.clFieldLocality = clFieldLocality;
    this.clFieldOcupation = clFieldOcupation;
    this.clFieldProvince = clFieldProvince;
    this.clFieldStreet = clFieldStreet;
    this.clFloorAdress = clFloorAdress;
    this.clNumberAdress = clNumberAdress;
    this.etAppartamentAdress = etAppartamentAdress;
    this.etFloorAdress = etFloorAdress;
    this.etNumberAdress = etNumberAdress;
    this.etStreet = etStreet;
    this.flBgBlue = flBgBlue;
    this.headerDataVerification = headerDataVerification;
    this.obFiels = obFiels;
    this.spCivilState = spCivilState;
    this.spLocality = spLocality;
    this.spOcupation = spOcupation;
    this.spProvince = spProvince;
    this.toolbarTla = toolbarTla;
    this.tvTitleAdress = tvTitleAdress;
    this.tvTitleAppartamentAdress = tvTitleAppartamentAdress;
    this.tvTitleCivilState = tvTitleCivilState;
    this.tvTitleFloorAdress = tvTitleFloorAdress;
    this.tvTitleLocality = tvTitleLocality;
    this.tvTitleMoreInformation = tvTitleMoreInformation;
    this.tvTitleNumberAdress = tvTitleNumberAdress;
    this.tvTitleOcupation = tvTitleOcupation;
    this.tvTitleProvince = tvTitleProvince;
    this.tvTitleStreet = tvTitleStreet;
    this.vLine = vLine;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same root on every call; this is the view a caller places on screen or adds to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * are not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedaddressKBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater even when attaching. The parent is then used only to
   * build the root's layout params, and the root is added by hand below. Passing attachToParent
   * true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedaddressKBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step1_vu_completedaddress_k, parent, false);
    // The root is added to parent before bind runs, so if bind throws, the view is already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view under which the layout's ids can be found. The labeled block missingId lets
   * each failed lookup jump to the error path while id still holds the id that failed.
   */
  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedaddressKBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null ends the search. For example, if both
    // et_street and v_line are absent, the message names only et_street, and ids after it are
    // never checked.
    missingId: {
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_appartament_adress;
      ConstraintLayout clAppartamentAdress = ViewBindings.findChildViewById(rootView, id);
      if (clAppartamentAdress == null) {
        break missingId;
      }

      id = R.id.cl_button_confirm;
      ConstraintLayout clButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clButtonConfirm == null) {
        break missingId;
      }

      id = R.id.cl_complete_adress;
      ConstraintLayout clCompleteAdress = ViewBindings.findChildViewById(rootView, id);
      if (clCompleteAdress == null) {
        break missingId;
      }

      id = R.id.cl_field_civil_state;
      ConstraintLayout clFieldCivilState = ViewBindings.findChildViewById(rootView, id);
      if (clFieldCivilState == null) {
        break missingId;
      }

      id = R.id.cl_field_locality;
      ConstraintLayout clFieldLocality = ViewBindings.findChildViewById(rootView, id);
      if (clFieldLocality == null) {
        break missingId;
      }

      id = R.id.cl_field_ocupation;
      ConstraintLayout clFieldOcupation = ViewBindings.findChildViewById(rootView, id);
      if (clFieldOcupation == null) {
        break missingId;
      }

      id = R.id.cl_field_province;
      ConstraintLayout clFieldProvince = ViewBindings.findChildViewById(rootView, id);
      if (clFieldProvince == null) {
        break missingId;
      }

      id = R.id.cl_field_street;
      ConstraintLayout clFieldStreet = ViewBindings.findChildViewById(rootView, id);
      if (clFieldStreet == null) {
        break missingId;
      }

      id = R.id.cl_floor_adress;
      ConstraintLayout clFloorAdress = ViewBindings.findChildViewById(rootView, id);
      if (clFloorAdress == null) {
        break missingId;
      }

      id = R.id.cl_number_adress;
      ConstraintLayout clNumberAdress = ViewBindings.findChildViewById(rootView, id);
      if (clNumberAdress == null) {
        break missingId;
      }

      id = R.id.et_appartament_adress;
      EditText etAppartamentAdress = ViewBindings.findChildViewById(rootView, id);
      if (etAppartamentAdress == null) {
        break missingId;
      }

      id = R.id.et_floor_adress;
      EditText etFloorAdress = ViewBindings.findChildViewById(rootView, id);
      if (etFloorAdress == null) {
        break missingId;
      }

      id = R.id.et_number_adress;
      EditText etNumberAdress = ViewBindings.findChildViewById(rootView, id);
      if (etNumberAdress == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      // The include is fetched as a plain View and wrapped only after the null check, so the
      // nested bind never receives null.
      id = R.id.header_data_verification;
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      // Runs before the remaining lookups (obFiels onward). If it throws, that exception leaves
      // bind directly and does not become the missing-id message.
      HeaderOnbStepTwoBinding binding_headerDataVerification = HeaderOnbStepTwoBinding.bind(headerDataVerification);

      id = R.id.obFiels;
      TextView obFiels = ViewBindings.findChildViewById(rootView, id);
      if (obFiels == null) {
        break missingId;
      }

      id = R.id.sp_civil_state;
      Spinner spCivilState = ViewBindings.findChildViewById(rootView, id);
      if (spCivilState == null) {
        break missingId;
      }

      id = R.id.sp_locality;
      AutoCompleteTextView spLocality = ViewBindings.findChildViewById(rootView, id);
      if (spLocality == null) {
        break missingId;
      }

      id = R.id.sp_ocupation;
      Spinner spOcupation = ViewBindings.findChildViewById(rootView, id);
      if (spOcupation == null) {
        break missingId;
      }

      id = R.id.sp_province;
      AutoCompleteTextView spProvince = ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      // Same handling as the header include: the wrap happens only after the toolbar view has been
      // found.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tv_title_adress;
      TextView tvTitleAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdress == null) {
        break missingId;
      }

      id = R.id.tv_title_appartament_adress;
      TextView tvTitleAppartamentAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAppartamentAdress == null) {
        break missingId;
      }

      id = R.id.tv_title_civil_state;
      TextView tvTitleCivilState = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCivilState == null) {
        break missingId;
      }

      id = R.id.tv_title_floor_adress;
      TextView tvTitleFloorAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFloorAdress == null) {
        break missingId;
      }

      id = R.id.tv_title_locality;
      TextView tvTitleLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLocality == null) {
        break missingId;
      }

      id = R.id.tv_title_more_information;
      TextView tvTitleMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoreInformation == null) {
        break missingId;
      }

      id = R.id.tv_title_number_adress;
      TextView tvTitleNumberAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNumberAdress == null) {
        break missingId;
      }

      id = R.id.tv_title_ocupation;
      TextView tvTitleOcupation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOcupation == null) {
        break missingId;
      }

      id = R.id.tv_title_province;
      TextView tvTitleProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProvince == null) {
        break missingId;
      }

      id = R.id.tv_title_street;
      TextView tvTitleStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStreet == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. The ConstraintLayout cast of the root is checked
      // only here, after every child lookup.
      return new ActivityTlaOnboardingStep1VuCompletedaddressKBinding((ConstraintLayout) rootView,
          btnContinue, clAppartamentAdress, clButtonConfirm, clCompleteAdress, clFieldCivilState,
          clFieldLocality, clFieldOcupation, clFieldProvince, clFieldStreet, clFloorAdress,
          clNumberAdress, etAppartamentAdress, etFloorAdress, etNumberAdress, etStreet, flBgBlue,
          binding_headerDataVerification, obFiels, spCivilState, spLocality, spOcupation, spProvince,
          binding_toolbarTla, tvTitleAdress, tvTitleAppartamentAdress, tvTitleCivilState,
          tvTitleFloorAdress, tvTitleLocality, tvTitleMoreInformation, tvTitleNumberAdress,
          tvTitleOcupation, tvTitleProvince, tvTitleStreet, vLine, viewEmpty);
    }
    // getResourceName returns the full package:type/entry name. For a missing R.id.et_street the
    // text therefore ends in id/et_street, which names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a plain NullPointerException rather than a dedicated type, so
    // a caller that wants to catch it must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
