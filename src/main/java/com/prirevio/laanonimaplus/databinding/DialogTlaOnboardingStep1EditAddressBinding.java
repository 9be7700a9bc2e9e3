/*
 * Gives typed access to the views of one dialog layout under a ScrollView root: two auto-complete
 * fields, four text fields and a button. inflate creates the tree from the layout and hands its
 * root to bind. bind resolves all seven views by id in a fixed order and builds the holder only
 * once every one is found; otherwise it throws a NullPointerException naming the first id that
 * failed. So no field of a returned instance is null.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogTlaOnboardingStep1EditAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView acLocality;

  @NonNull
  public final AutoCompleteTextView acProvince;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etDoor;

  @NonNull
  public final EditText etFloor;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etStreet;

  /**
   * Private, so instances come only from bind, which has already checked that each of the seven
   * views exists.
   */
  private DialogTlaOnboardingStep1EditAddressBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView acLocality, @NonNull AutoCompleteTextView acProvince,
      @NonNull Button btnOk, @NonNull EditText etDoor, @NonNull EditText etFloor,
      @NonNull EditText etNumber, @NonNull EditText etStreet) {
    this.rootView = rootView;
    this.acLocality = acLocality;
    this.acProvince = acProvince;
    this.btnOk = btnOk;
    this.etDoor = etDoor;
    this.etFloor = etFloor;
    this.etNumber = etNumber;
    this.etStreet = etStreet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlaOnboardingStep1EditAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no parent-derived layout
    // parameters until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlaOnboardingStep1EditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; attaching is done by hand
    // below, so attachToParent true requires a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tla_onboarding_step_1_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlaOnboardingStep1EditAddressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each break leaves the block with id still holding the lookup that just failed. If several
    // views are absent, only the earliest in this order is reported, so a missing acLocality hides
    // a missing etStreet.
    missingId: {
      id = R.id.acLocality;
      AutoCompleteTextView acLocality = ViewBindings.findChildViewById(rootView, id);
      if (acLocality == null) {
        break missingId;
      }

      id = R.id.acProvince;
      AutoCompleteTextView acProvince = ViewBindings.findChildViewById(rootView, id);
      if (acProvince == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etDoor;
      EditText etDoor = ViewBindings.findChildViewById(rootView, id);
      if (etDoor == null) {
        break missingId;
      }

      id = R.id.etFloor;
      EditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws a
      // ClassCastException here.
      return new DialogTlaOnboardingStep1EditAddressBinding((ScrollView) rootView, acLocality,
          acProvince, btnOk, etDoor, etFloor, etNumber, etStreet);
    }
    // getResourceName gives the id's full name in package:type/entry form, so a missing etDoor
    // yields a message ending in id/etDoor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
