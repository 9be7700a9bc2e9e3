/*
 * Binds the views of the activity_change_psw layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout, optionally adds it to a parent
 * and then calls bind, or a caller passes an already inflated root straight to bind. bind looks up
 * every required child by id, wraps the included toolbar in its own binding, and only then builds
 * the object. A missing child aborts with an exception naming its resource, so a built instance
 * has every field non-null.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.prirevio.laanonimaplus.R;

public final class ActivityChangePswBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the ConstraintLayout under which all the other
   * views were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSave;

  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etRepeatPassword;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearMid;

  @NonNull
  public final LinearLayout linearRepetPsw;

  /**
   * Holds a nested binding rather than a view, because bind finds the toolbar as a plain view and
   * then binds it on its own.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final LinearLayout wrongPsw;

  @NonNull
  public final TextView wrongPswTExt;

  /**
   * Private so that instances only come from bind, which checks that every argument was found.
   */
  private ActivityChangePswBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSave,
      @NonNull TextInputEditText etCurrentPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etRepeatPassword, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearMid, @NonNull LinearLayout linearRepetPsw,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull LinearLayout wrongPsw,
      @NonNull TextView wrongPswTExt) {
    this.rootView = rootView;
    this.cvSave = cvSave;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.linearBottom = linearBottom;
    this.linearMid = linearMid;
    this.linearRepetPsw = linearRepetPsw;
    this.tlbNewHome = tlbNewHome;
    this.wrongPsw = wrongPsw;
    this.wrongPswTExt = wrongPswTExt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater derive layout params from the
    // parent, and the optional addView below does the attaching; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePswBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, breaks out with its id.
    int id;
    // Each lookup first stores its id, so a break leaves id holding the first missing view in the
    // order checked; if etNewPassword and wrongPsw were both absent, the error names
    // etNewPassword.
    missingId: {
      id = R.id.cvSave;
      CardView cvSave = ViewBindings.findChildViewById(rootView, id);
      if (cvSave == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatPassword;
      TextInputEditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearMid;
      LinearLayout linearMid = ViewBindings.findChildViewById(rootView, id);
      if (linearMid == null) {
        break missingId;
      }

      id = R.id.linearRepetPsw;
      LinearLayout linearRepetPsw = ViewBindings.findChildViewById(rootView, id);
      if (linearRepetPsw == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // The toolbar binding is built before wrongPsw and wrongPswTExt are looked up, so any
      // exception it throws comes ahead of those two checks.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.wrongPsw;
      LinearLayout wrongPsw = ViewBindings.findChildViewById(rootView, id);
      if (wrongPsw == null) {
        break missingId;
      }

      id = R.id.wrongPswTExt;
      TextView wrongPswTExt = ViewBindings.findChildViewById(rootView, id);
      if (wrongPswTExt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityChangePswBinding((ConstraintLayout) rootView, cvSave, etCurrentPassword,
          etNewPassword, etRepeatPassword, linearBottom, linearMid, linearRepetPsw,
          binding_tlbNewHome, wrongPsw, wrongPswTExt);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
