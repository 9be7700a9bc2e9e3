/*
 * Holds typed references into the activity_change_email layout so callers reach its input fields,
 * containers, save card and toolbar include without id lookups. The inflate overloads create the
 * tree and pass it to bind. bind resolves ten ids in a fixed order, wraps the toolbar include in
 * its own binding, and builds the holder only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find, and no partial holder is returned.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSave;

  @NonNull
  public final AutoCompleteTextView etConfirmEmail;

  @NonNull
  public final AutoCompleteTextView etNewEmail;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearMid;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * Declared as a LinearLayout, as is textViewInvalidNewEmail, so code using these two fields gets
   * containers, not TextViews.
   */
  @NonNull
  public final LinearLayout textViewInvalidConfEmail;

  @NonNull
  public final LinearLayout textViewInvalidNewEmail;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  /**
   * Declared as EditText, so callers get editable text from it. bind resolves it last, after the
   * toolbar include.
   */
  @NonNull
  public final EditText tvCurrentEmail;

  private ActivityChangeEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSave,
      @NonNull AutoCompleteTextView etConfirmEmail, @NonNull AutoCompleteTextView etNewEmail,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearMid,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout textViewInvalidConfEmail,
      @NonNull LinearLayout textViewInvalidNewEmail,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull EditText tvCurrentEmail) {
    this.rootView = rootView;
    this.cvSave = cvSave;
    this.etConfirmEmail = etConfirmEmail;
    this.etNewEmail = etNewEmail;
    this.linearBottom = linearBottom;
    this.linearMid = linearMid;
    this.linearTop = linearTop;
    this.textViewInvalidConfEmail = textViewInvalidConfEmail;
    this.textViewInvalidNewEmail = textViewInvalidNewEmail;
    this.tlbNewHome = tlbNewHome;
    this.tvCurrentEmail = tvCurrentEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then optionally calls addView. This order ensures
    // bind always receives the layout's own root. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Example: if etNewEmail is missing, cvSave and etConfirmEmail resolve and id is left at
    // R.id.etNewEmail. The break then jumps past the constructor call, the message names
    // etNewEmail, and none of the later seven ids are searched.
    missingId: {
      id = R.id.cvSave;
      CardView cvSave = ViewBindings.findChildViewById(rootView, id);
      if (cvSave == null) {
        break missingId;
      }

      id = R.id.etConfirmEmail;
      AutoCompleteTextView etConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmEmail == null) {
        break missingId;
      }

      id = R.id.etNewEmail;
      AutoCompleteTextView etNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewEmail == null) {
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

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase. On failure, getResourceName
      // reports the id's entry name, not the field name.
      id = R.id.textView_InvalidConfEmail;
      LinearLayout textViewInvalidConfEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidConfEmail == null) {
        break missingId;
      }

      id = R.id.textView_InvalidNewEmail;
      LinearLayout textViewInvalidNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidNewEmail == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so an exception from
      // ToolbarOthersActivitysBinding.bind stops bind before tvCurrentEmail is looked up.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvCurrentEmail;
      EditText tvCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEmail == null) {
        break missingId;
      }

      // Only this path casts the root, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every child was found.
      return new ActivityChangeEmailBinding((ConstraintLayout) rootView, cvSave, etConfirmEmail,
          etNewEmail, linearBottom, linearMid, linearTop, textViewInvalidConfEmail,
          textViewInvalidNewEmail, binding_tlbNewHome, tvCurrentEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
