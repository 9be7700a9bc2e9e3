/*
 * Wraps layout activity_product_use_manual_code, whose root is a NestedScrollView, in an object
 * with one public final field per required child. Both inflate overloads end in bind, which checks
 * ten ids in a fixed order and wraps tlb_newHome in a ToolbarOthersActivitysBinding. bind reaches
 * the private constructor only when every lookup returned non-null. Field types follow the layout:
 * tvEanCodeInput is an EditText and tvErrorCode is a LinearLayout, not a TextView.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityProductUseManualCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final CardView cvManualCodeContainer;

  @NonNull
  public final CardView cvPutManualCode;

  @NonNull
  public final ImageView ivBarCodeIc;

  @NonNull
  public final ImageView ivLocationIcon;

  /**
   * Holds the nested binding built from the tlb_newHome view.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  /**
   * Typed EditText, so its text is editable input.
   */
  @NonNull
  public final EditText tvEanCodeInput;

  /**
   * Typed LinearLayout, so no TextView methods are available on it directly.
   */
  @NonNull
  public final LinearLayout tvErrorCode;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvManualCodeTitle;

  /**
   * Only bind calls this, after all ten lookups succeeded; the arguments are stored as given.
   */
  private ActivityProductUseManualCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clLocation, @NonNull CardView cvManualCodeContainer,
      @NonNull CardView cvPutManualCode, @NonNull ImageView ivBarCodeIc,
      @NonNull ImageView ivLocationIcon, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull EditText tvEanCodeInput, @NonNull LinearLayout tvErrorCode,
      @NonNull TextView tvLocation, @NonNull TextView tvManualCodeTitle) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.cvManualCodeContainer = cvManualCodeContainer;
    this.cvPutManualCode = cvPutManualCode;
    this.ivBarCodeIc = ivBarCodeIc;
    this.ivLocationIcon = ivLocationIcon;
    this.tlbNewHome = tlbNewHome;
    this.tvEanCodeInput = tvEanCodeInput;
    this.tvErrorCode = tvErrorCode;
    this.tvLocation = tvLocation;
    this.tvManualCodeTitle = tvManualCodeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductUseManualCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root belongs to no hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductUseManualCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind expects, while a non-null parent
    // still supplies layout params; the next step attaches when asked.
    View root = inflater.inflate(R.layout.activity_product_use_manual_code, parent, false);
    // Requires a non-null parent when true, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductUseManualCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Example: if cl_location exists but cv_manual_code_container does not, the second check
      // breaks out and the message names cv_manual_code_container, whatever else is missing.
      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cv_manual_code_container;
      CardView cvManualCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvManualCodeContainer == null) {
        break missingId;
      }

      id = R.id.cv_put_manual_code;
      CardView cvPutManualCode = ViewBindings.findChildViewById(rootView, id);
      if (cvPutManualCode == null) {
        break missingId;
      }

      id = R.id.iv_bar_code_ic;
      ImageView ivBarCodeIc = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCodeIc == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Plain View lookup, then bound with ToolbarOthersActivitysBinding.bind; anything that call
      // throws leaves this method unchanged.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tv_ean_code_input;
      EditText tvEanCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (tvEanCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      LinearLayout tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_manual_code_title;
      TextView tvManualCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualCodeTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast comes only after all lookups pass, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new ActivityProductUseManualCodeBinding((NestedScrollView) rootView, clLocation,
          cvManualCodeContainer, cvPutManualCode, ivBarCodeIc, ivLocationIcon, binding_tlbNewHome,
          tvEanCodeInput, tvErrorCode, tvLocation, tvManualCodeTitle);
    }
    // Only a break reaches this point, with id still set to the lookup that returned null, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
