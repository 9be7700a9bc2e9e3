/*
 * Binds the fragment_select_dues layout, which holds a continue card, an options card, a radio
 * group and two included headers, to typed fields. The inflate overloads create the tree and
 * delegate to bind, which checks the children in a fixed order and fails on the first one that is
 * absent. The two included headers are exposed as their own binding objects, so their views are
 * reached one level down. Instances are immutable holders, and the views themselves stay owned by
 * the tree under rootView.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentSelectDuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  /**
   * This field and headerPrestamo are bindings for included layouts, built from the included
   * view's root by that class's own bind.
   */
  @NonNull
  public final HeadrPrestamosStepFourBinding headerDataVerification;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final CardView moreOption;

  @NonNull
  public final RadioGroup radioGroup;

  private FragmentSelectDuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue,
      @NonNull HeadrPrestamosStepFourBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull CardView moreOption,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.moreOption = moreOption;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDuesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for a detached inflate, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not parent; attaching
    // is done by addView below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_dues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDuesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id the error reports: if both btn_continue and radioGroup are
    // absent, the message names btn_continue, because that lookup breaks out first.
    missingId: {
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
      // The nested binding is built before the later lookups run, so if one of them then fails,
      // this object is dropped and the exception still names the later id.
      HeadrPrestamosStepFourBinding binding_headerDataVerification = HeadrPrestamosStepFourBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.moreOption;
      CardView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, and a different root class fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentSelectDuesBinding((ConstraintLayout) rootView, btnContinue,
          binding_headerDataVerification, binding_headerPrestamo, moreOption, radioGroup);
    }
    // id still holds the value assigned just before the failing lookup, which turns a silent null
    // into a named resource in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
