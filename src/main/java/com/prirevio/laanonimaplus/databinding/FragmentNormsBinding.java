/*
 * Wraps the inflated fragment_norms layout, rooted at a ConstraintLayout. It exposes a continue
 * CardView, two nested header bindings, a LinearLayout and four RadioButtons. Both inflate
 * overloads end in bind, which resolves the eight children in a fixed order, binding each included
 * header as soon as it is found. bind then builds the object through the private constructor.
 * Creation happens only there, so every public field is non-null for any instance. The first id
 * that cannot be found stops bind with a NullPointerException carrying that id's resource name.
 * How the radio buttons are grouped or which ones are checked is left to the layout and to
 * callers.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * View binding para FragmentNorms.
 */
public final class FragmentNormsBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a ConstraintLayout; not public, unlike the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  /**
   * Held as a binding of the included header layout rather than a raw View, so callers reach its
   * children through that binding's own fields.
   */
  @NonNull
  public final HeadrPrestamosStepFourBinding headerDataVerification;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final LinearLayout lyMain;

  /**
   * Four independent RadioButton fields; this class does not link them, so any checked-state
   * coordination lives in the layout or in calling code.
   */
  @NonNull
  public final RadioButton rbNoFq;

  @NonNull
  public final RadioButton rbNoSq;

  @NonNull
  public final RadioButton rbYesFq;

  @NonNull
  public final RadioButton rbYesSq;

  /**
   * Invoked only from bind once all eight children exist, so none of the stored references is
   * null.
   */
  private FragmentNormsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnContinue,
      @NonNull HeadrPrestamosStepFourBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull LinearLayout lyMain,
      @NonNull RadioButton rbNoFq, @NonNull RadioButton rbNoSq, @NonNull RadioButton rbYesFq,
      @NonNull RadioButton rbYesSq) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.lyMain = lyMain;
    this.rbNoFq = rbNoFq;
    this.rbNoSq = rbNoSq;
    this.rbYesFq = rbYesFq;
    this.rbYesSq = rbYesSq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout params; the caller is responsible for adding
    // getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; the parent only provides layout params, and
    // attaching happens via addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_norms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Because the block ends in a return, the throw below runs only after a break, with id set to
    // the child that failed.
    missingId: {
      // Lookups run in a fixed order and the first absent id is the one reported: if btn_continue
      // and ly_main are both missing, the message names btn_continue.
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
      // Binding the header right after finding it means an exception from that nested bind stops
      // the method before headerPrestamo is looked up.
      HeadrPrestamosStepFourBinding binding_headerDataVerification = HeadrPrestamosStepFourBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.ly_main;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.rb_no_fq;
      RadioButton rbNoFq = ViewBindings.findChildViewById(rootView, id);
      if (rbNoFq == null) {
        break missingId;
      }

      id = R.id.rb_no_sq;
      RadioButton rbNoSq = ViewBindings.findChildViewById(rootView, id);
      if (rbNoSq == null) {
        break missingId;
      }

      id = R.id.rb_yes_fq;
      RadioButton rbYesFq = ViewBindings.findChildViewById(rootView, id);
      if (rbYesFq == null) {
        break missingId;
      }

      id = R.id.rb_yes_sq;
      RadioButton rbYesSq = ViewBindings.findChildViewById(rootView, id);
      if (rbYesSq == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentNormsBinding((ConstraintLayout) rootView, btnContinue,
          binding_headerDataVerification, binding_headerPrestamo, lyMain, rbNoFq, rbNoSq, rbYesFq,
          rbYesSq);
    }
    // getResourceName turns the int id into its resource name so the message shows, for example,
    // "…id/rb_yes_sq" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
