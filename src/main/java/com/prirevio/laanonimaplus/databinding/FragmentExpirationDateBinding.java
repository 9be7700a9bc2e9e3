/*
 * Binds the views of the fragment_expiration_date layout into one object whose final fields point
 * at them. inflate builds the view tree from the layout and passes its root to bind. bind looks up
 * every required child by id, wraps the two included headers in their own binding types, and only
 * then calls the private constructor. If a required id is absent, bind stops at the first one and
 * throws a NullPointerException naming it, so a returned binding never holds a null field. getRoot
 * hands back the root layout.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentExpirationDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btOptionOne;

  @NonNull
  public final RadioButton btOptionTwo;

  @NonNull
  public final CardView btnContinue;

  /**
   * Holds the nested binding of an included header, not the header view itself; reach the header's
   * children through that object's own fields.
   */
  @NonNull
  public final HeadrPrestamosStepFourBinding headerDataVerification;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvDetails;

  private FragmentExpirationDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btOptionOne, @NonNull RadioButton btOptionTwo,
      @NonNull CardView btnContinue, @NonNull HeadrPrestamosStepFourBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.btOptionOne = btOptionOne;
    this.btOptionTwo = btOptionTwo;
    this.btnContinue = btnContinue;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.radioGroup = radioGroup;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so a non-null parent only supplies layout parameters.
    // The attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_expiration_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirationDateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btOptionOne;
      RadioButton btOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (btOptionOne == null) {
        break missingId;
      }

      id = R.id.btOptionTwo;
      RadioButton btOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (btOptionTwo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header_data_verification;
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      // The found header view is handed to the included layout's own bind, and whatever that call
      // checks happens before the remaining lookups run.
      HeadrPrestamosStepFourBinding binding_headerDataVerification = HeadrPrestamosStepFourBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentExpirationDateBinding((ConstraintLayout) rootView, btOptionOne,
          btOptionTwo, btnContinue, binding_headerDataVerification, binding_headerPrestamo,
          radioGroup, tvDetails);
    }
    // Example: if btOptionOne and btOptionTwo are found but btn_continue is absent, id holds
    // R.id.btn_continue. getResourceName then returns that id's package:type/entry name, and the
    // message ends with it. Ids later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
