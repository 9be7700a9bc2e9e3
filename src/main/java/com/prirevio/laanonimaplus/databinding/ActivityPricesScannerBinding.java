/*
 * Gives typed access to layout activity_prices_scanner, whose root is a NestedScrollView rather
 * than a ConstraintLayout, so getRoot and the final cast in bind use that type. Inflation and
 * binding follow one path: inflate builds the root, and bind finds the eight required children in
 * a fixed order. bind also wraps tlb_newHome in a ToolbarOthersActivitysBinding and calls the
 * private constructor only when all were found. The first missing id ends the search and becomes
 * the exception message.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.widgets.BarcodeScannerView;

public final class ActivityPricesScannerBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, matching the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A BarcodeScannerView from the app's widgets package, found by id camera_scanner_focus like the
   * platform views.
   */
  @NonNull
  public final BarcodeScannerView cameraScannerFocus;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final CardView cvPutManualCode;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivScannerFocus;

  /**
   * Nested binding made from the tlb_newHome view rather than the view itself.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPricesScannerTitle;

  private ActivityPricesScannerBinding(@NonNull NestedScrollView rootView,
      @NonNull BarcodeScannerView cameraScannerFocus, @NonNull ConstraintLayout clLocation,
      @NonNull CardView cvPutManualCode, @NonNull ImageView ivLocationIcon,
      @NonNull ImageView ivScannerFocus, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull TextView tvLocation, @NonNull TextView tvPricesScannerTitle) {
    this.rootView = rootView;
    this.cameraScannerFocus = cameraScannerFocus;
    this.clLocation = clLocation;
    this.cvPutManualCode = cvPutManualCode;
    this.ivLocationIcon = ivLocationIcon;
    this.ivScannerFocus = ivScannerFocus;
    this.tlbNewHome = tlbNewHome;
    this.tvLocation = tvLocation;
    this.tvPricesScannerTitle = tvPricesScannerTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricesScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricesScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind, while parent, when given,
    // still supplies layout params; attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_prices_scanner, parent, false);
    // parent must be non-null here, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricesScannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Example: with camera_scanner_focus present but cl_location missing, the second check
      // breaks and the message names cl_location; later views are never looked up.
      id = R.id.camera_scanner_focus;
      BarcodeScannerView cameraScannerFocus = ViewBindings.findChildViewById(rootView, id);
      if (cameraScannerFocus == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cv_put_manual_code;
      CardView cvPutManualCode = ViewBindings.findChildViewById(rootView, id);
      if (cvPutManualCode == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_scanner_focus;
      ImageView ivScannerFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivScannerFocus == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Untyped lookup, because the view is passed straight to ToolbarOthersActivitysBinding.bind,
      // whose exceptions propagate.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_prices_scanner_title;
      TextView tvPricesScannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPricesScannerTitle == null) {
        break missingId;
      }

      // Cast last, so a root of another type fails with ClassCastException only after all eight
      // lookups pass.
      return new ActivityPricesScannerBinding((NestedScrollView) rootView, cameraScannerFocus,
          clLocation, cvPutManualCode, ivLocationIcon, ivScannerFocus, binding_tlbNewHome,
          tvLocation, tvPricesScannerTitle);
    }
    // Reached only by a break; id is still the failed lookup, e.g.
    // "com.prirevio.laanonimaplus:id/cv_put_manual_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
