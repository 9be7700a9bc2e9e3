/*
 * Binds the fragment_start_dni_scan layout to typed references. Either inflate path produces a
 * root view and hands it to bind, which looks up each required child by ID, wraps the two included
 * headers in their own bindings, and builds one holder from the results. Every field is final and
 * set once in the private constructor, so a binding object exists only when all sixteen lookups
 * succeed; otherwise bind throws. Callers reach the layout root through getRoot.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentStartDniScanBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot; bind fills it by
   * casting the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final ConstraintLayout clFieldDni;

  @NonNull
  public final ConstraintLayout clFieldHighProperty;

  @NonNull
  public final ConstraintLayout clFieldIdea;

  /**
   * Holds the binding of an included layout rather than a view. It is built by passing the found
   * child to HeadrPrestamosStepTwoBinding.bind, so that header's own children are reached through
   * this field.
   */
  @NonNull
  public final HeadrPrestamosStepTwoBinding headerDataVerification;

  /**
   * Follows the same pattern as headerDataVerification, using CardviewLoanDetailBinding for the
   * child with ID headerPrestamo.
   */
  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final ImageView ivDni;

  @NonNull
  public final ImageView ivHighProperty;

  @NonNull
  public final ImageView ivIdea;

  @NonNull
  public final TextView tvDni;

  @NonNull
  public final TextView tvHighProperty;

  @NonNull
  public final TextView tvIdea;

  @NonNull
  public final TextView tvTitleDniRecommendations;

  @NonNull
  public final TextView tvTitleDniScan;

  @NonNull
  public final TextView tvTitleMoreInformation;

  /**
   * Typed as a plain View, so any view class under this ID passes the lookup.
   */
  @NonNull
  public final View viewEmpty;

  private FragmentStartDniScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue, @NonNull ConstraintLayout clFieldDni,
      @NonNull ConstraintLayout clFieldHighProperty, @NonNull ConstraintLayout clFieldIdea,
      @NonNull HeadrPrestamosStepTwoBinding headerDataVerification,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull ImageView ivDni,
      @NonNull ImageView ivHighProperty, @NonNull ImageView ivIdea, @NonNull TextView tvDni,
      @NonNull TextView tvHighProperty, @NonNull TextView tvIdea,
      @NonNull TextView tvTitleDniRecommendations, @NonNull TextView tvTitleDniScan,
      @NonNull TextView tvTitleMoreInformation, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clFieldDni = clFieldDni;
    this.clFieldHighProperty = clFieldHighProperty;
    this.clFieldIdea = clFieldIdea;
    this.headerDataVerification = headerDataVerification;
    this.headerPrestamo = headerPrestamo;
    this.ivDni = ivDni;
    this.ivHighProperty = ivHighProperty;
    this.ivIdea = ivIdea;
    this.tvDni = tvDni;
    this.tvHighProperty = tvHighProperty;
    this.tvIdea = tvIdea;
    this.tvTitleDniRecommendations = tvTitleDniRecommendations;
    this.tvTitleDniScan = tvTitleDniScan;
    this.tvTitleMoreInformation = tvTitleMoreInformation;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the root captured when bind built this object, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so no layout params are generated for the root; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentStartDniScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartDniScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it, while attaching is left to the explicit addView. When attachToParent is true, a non-null
    // parent is required, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_start_dni_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated views and pre-existing views follow the same
    // lookup and missing-view rules.
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root whose children carry every listed ID. A root of another type
   * fails only at the cast in the final constructor call, after all lookups have passed.
   */
  @NonNull
  public static FragmentStartDniScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a null result makes the break leave id
      // naming the failed view. For example, if btn_continue is found but cl_field_dni is not, the
      // message names cl_field_dni.
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_field_dni;
      ConstraintLayout clFieldDni = ViewBindings.findChildViewById(rootView, id);
      if (clFieldDni == null) {
        break missingId;
      }

      id = R.id.cl_field_high_property;
      ConstraintLayout clFieldHighProperty = ViewBindings.findChildViewById(rootView, id);
      if (clFieldHighProperty == null) {
        break missingId;
      }

      id = R.id.cl_field_idea;
      ConstraintLayout clFieldIdea = ViewBindings.findChildViewById(rootView, id);
      if (clFieldIdea == null) {
        break missingId;
      }

      id = R.id.header_data_verification;
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      // The included header is found as a plain View and then bound through its own class, so
      // checks on that header's own children are left to HeadrPrestamosStepTwoBinding.bind.
      HeadrPrestamosStepTwoBinding binding_headerDataVerification = HeadrPrestamosStepTwoBinding.bind(headerDataVerification);

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.iv_dni;
      ImageView ivDni = ViewBindings.findChildViewById(rootView, id);
      if (ivDni == null) {
        break missingId;
      }

      id = R.id.iv_high_property;
      ImageView ivHighProperty = ViewBindings.findChildViewById(rootView, id);
      if (ivHighProperty == null) {
        break missingId;
      }

      id = R.id.iv_idea;
      ImageView ivIdea = ViewBindings.findChildViewById(rootView, id);
      if (ivIdea == null) {
        break missingId;
      }

      id = R.id.tv_dni;
      TextView tvDni = ViewBindings.findChildViewById(rootView, id);
      if (tvDni == null) {
        break missingId;
      }

      id = R.id.tv_high_property;
      TextView tvHighProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvHighProperty == null) {
        break missingId;
      }

      id = R.id.tv_idea;
      TextView tvIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvIdea == null) {
        break missingId;
      }

      id = R.id.tv_title_dni_recommendations;
      TextView tvTitleDniRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDniRecommendations == null) {
        break missingId;
      }

      id = R.id.tv_title_dni_scan;
      TextView tvTitleDniScan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDniScan == null) {
        break missingId;
      }

      id = R.id.tv_title_more_information;
      TextView tvTitleMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoreInformation == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. This return is the sole normal exit from the
      // labeled block, so leaving the block any other way always means a break.
      return new FragmentStartDniScanBinding((ConstraintLayout) rootView, btnContinue,
          clFieldDni, clFieldHighProperty, clFieldIdea, binding_headerDataVerification,
          binding_headerPrestamo, ivDni, ivHighProperty, ivIdea, tvDni, tvHighProperty, tvIdea,
          tvTitleDniRecommendations, tvTitleDniScan, tvTitleMoreInformation, viewEmpty);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its resource name for the
    // message, and because lookups run in field order, only the first missing view in that order
    // is reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
