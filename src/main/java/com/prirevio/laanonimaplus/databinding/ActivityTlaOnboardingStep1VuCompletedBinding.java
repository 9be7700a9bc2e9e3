/*
 * Wraps the views of the activity_tla_onboarding_step_1_vu_completed layout, whose root is a
 * ScrollView. It exposes a continue-or-scan button, a checkbox, seven EditText fields, five text
 * views, and the bindings of an included card and header. inflate inflates the layout detached and
 * hands the root to bind. bind checks each of the fifteen direct lookups and two includes in a
 * fixed order. It returns an instance only when all succeed, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * The only way to get an instance is bind, since the constructor is private. Each public field is
 * final and non-null once the object exists.
 */
public final class ActivityTlaOnboardingStep1VuCompletedBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the RelativeLayout roots of the other step-one bindings. bind
   * casts the root to this type, so the layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinueOrScan;

  @NonNull
  public final CheckBox checkBoxInformation;

  /**
   * The seven EditText fields share one type, so nothing but their names and ids tells them apart.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etCuil;

  @NonNull
  public final EditText etDni;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  /**
   * Holds the included card's binding rather than its root View.
   */
  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaOnboardingHeaderStep1Binding layoutTlaHeaderExit;

  @NonNull
  public final TextView textConfirmationInformation;

  @NonNull
  public final TextView tlaOnboardingStep1VuCompletedSubtitle;

  @NonNull
  public final TextView tlaOnboardingStep1VuCompletedTitle;

  /**
   * tvAddressEdit and tvCuilEdit are plain TextView fields, looked up by tv_address_edit and
   * tv_cuil_edit like any other child.
   */
  @NonNull
  public final TextView tvAddressEdit;

  @NonNull
  public final TextView tvCuilEdit;

  /**
   * The constructor takes seven consecutive EditText parameters. The call in bind must pass them
   * in exactly this order, because a swap still compiles and silently wires the wrong field.
   */
  private ActivityTlaOnboardingStep1VuCompletedBinding(@NonNull ScrollView rootView,
      @NonNull Button btnContinueOrScan, @NonNull CheckBox checkBoxInformation,
      @NonNull EditText etAddress, @NonNull EditText etBirthdate, @NonNull EditText etCuil,
      @NonNull EditText etDni, @NonNull EditText etGender, @NonNull EditText etLastName,
      @NonNull EditText etName, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaOnboardingHeaderStep1Binding layoutTlaHeaderExit,
      @NonNull TextView textConfirmationInformation,
      @NonNull TextView tlaOnboardingStep1VuCompletedSubtitle,
      @NonNull TextView tlaOnboardingStep1VuCompletedTitle, @NonNull TextView tvAddressEdit,
      @NonNull TextView tvCuilEdit) {
    this.rootView = rootView;
    this.btnContinueOrScan = btnContinueOrScan;
    this.checkBoxInformation = checkBoxInformation;
    this.etAddress = etAddress;
    this.etBirthdate = etBirthdate;
    this.etCuil = etCuil;
    this.etDni = etDni;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etName = etName;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.textConfirmationInformation = textConfirmationInformation;
    this.tlaOnboardingStep1VuCompletedSubtitle = tlaOnboardingStep1VuCompletedSubtitle;
    this.tlaOnboardingStep1VuCompletedTitle = tlaOnboardingStep1VuCompletedTitle;
    this.tvAddressEdit = tvAddressEdit;
    this.tvCuilEdit = tvCuilEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ScrollView root itself, not the parent.
    // attachToRoot true would make inflate return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_1_vu_completed, parent,
        false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1VuCompletedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_continue_or_scan;
      Button btnContinueOrScan = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueOrScan == null) {
        // Lookups run in field order: the button, checkbox, EditTexts, includes, then text views.
        // If both et_cuil and tv_cuil_edit are absent, only et_cuil is reported.
        break missingId;
      }

      id = R.id.checkBoxInformation;
      CheckBox checkBoxInformation = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInformation == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_birthdate;
      EditText etBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.et_cuil;
      EditText etCuil = ViewBindings.findChildViewById(rootView, id);
      if (etCuil == null) {
        break missingId;
      }

      id = R.id.et_dni;
      EditText etDni = ViewBindings.findChildViewById(rootView, id);
      if (etDni == null) {
        break missingId;
      }

      id = R.id.et_gender;
      EditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.et_lastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // The card's root goes to its own binding class, which resolves the included layout's
      // children.
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      // Bound the same way as the card, after its root is found under rootView.
      LayoutTlaOnboardingHeaderStep1Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep1Binding.bind(layoutTlaHeaderExit);

      id = R.id.textConfirmationInformation;
      TextView textConfirmationInformation = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmationInformation == null) {
        break missingId;
      }

      id = R.id.tla_onboarding_step_1_vu_completed_subtitle;
      TextView tlaOnboardingStep1VuCompletedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tlaOnboardingStep1VuCompletedSubtitle == null) {
        break missingId;
      }

      id = R.id.tla_onboarding_step_1_vu_completed_title;
      TextView tlaOnboardingStep1VuCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlaOnboardingStep1VuCompletedTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_edit;
      TextView tvAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEdit == null) {
        break missingId;
      }

      id = R.id.tv_cuil_edit;
      TextView tvCuilEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCuilEdit == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views. The cast requires the
      // passed view to be this layout's ScrollView root.
      return new ActivityTlaOnboardingStep1VuCompletedBinding((ScrollView) rootView,
          btnContinueOrScan, checkBoxInformation, etAddress, etBirthdate, etCuil, etDni, etGender, etLastName,
          etName, binding_layoutTlaCard, binding_layoutTlaHeaderExit, textConfirmationInformation,
          tlaOnboardingStep1VuCompletedSubtitle, tlaOnboardingStep1VuCompletedTitle, tvAddressEdit,
          tvCuilEdit);
    }
    // Turns the numeric id into a package-qualified resource name, so the message points to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
