/*
 * Binds the my-account content layout, a LinearLayout root, and exposes its children as public
 * fields, including an included toolbar held as its own nested binding. Inflate creates the tree
 * from R.layout.activity_my_account_content and passes it to bind. Bind looks up fourteen views by
 * id in a fixed order, the last being the toolbar include, which it then binds. Any missing id
 * stops binding with a NullPointerException that names it, so every field of a returned instance
 * is non-null.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityMyAccountContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvSave;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etDNI;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final Spinner spLocality;

  @NonNull
  public final Spinner spProvince;

  @NonNull
  public final TextView textViewInvalidLastName;

  @NonNull
  public final TextView textViewInvalidName;

  /**
   * A nested binding rather than a View: bind finds the include's root by id, then passes it to
   * ToolbarOthersActivitysBinding.bind, so the toolbar's inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  private ActivityMyAccountContentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cvSave, @NonNull EditText etBirthdate,
      @NonNull EditText etDNI, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPhone, @NonNull LinearLayout llMyAccount, @NonNull Spinner spGender,
      @NonNull Spinner spLocality, @NonNull Spinner spProvince,
      @NonNull TextView textViewInvalidLastName, @NonNull TextView textViewInvalidName,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvSave = cvSave;
    this.etBirthdate = etBirthdate;
    this.etDNI = etDNI;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.llMyAccount = llMyAccount;
    this.spGender = spGender;
    this.spLocality = spLocality;
    this.spProvince = spProvince;
    this.textViewInvalidLastName = textViewInvalidLastName;
    this.textViewInvalidName = textViewInvalidName;
    this.tlbNewHome = tlbNewHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout root that bind casts to
    // LinearLayout; attaching to the parent, which must then be non-null, happens separately.
    View root = inflater.inflate(R.layout.activity_my_account_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountContentBinding bind(@NonNull View rootView) {
    // Sets id before each lookup, so the error path names the first view not found. For example, a
    // layout lacking both spGender and spProvince reports only spGender, which is looked up
    // earlier.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvSave;
      CardView cvSave = ViewBindings.findChildViewById(rootView, id);
      if (cvSave == null) {
        break missingId;
      }

      id = R.id.etBirthdate;
      EditText etBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.etDNI;
      EditText etDNI = ViewBindings.findChildViewById(rootView, id);
      if (etDNI == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_MyAccount;
      LinearLayout llMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (llMyAccount == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.spLocality;
      Spinner spLocality = ViewBindings.findChildViewById(rootView, id);
      if (spLocality == null) {
        break missingId;
      }

      id = R.id.spProvince;
      Spinner spProvince = ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.textView_InvalidLastName;
      TextView textViewInvalidLastName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidLastName == null) {
        break missingId;
      }

      id = R.id.textView_InvalidName;
      TextView textViewInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidName == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Fetched as a plain View because only its presence is checked here; the next call resolves
      // its own child views.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Runs only after the include was found; exceptions thrown while binding the toolbar's inner
      // views are not caught here and pass to the caller.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      // The root must be a LinearLayout for this cast to succeed, and the constructor receives the
      // nested toolbar binding, not the toolbar view.
      return new ActivityMyAccountContentBinding((LinearLayout) rootView, cardView, cvSave,
          etBirthdate, etDNI, etFirstName, etLastName, etPhone, llMyAccount, spGender, spLocality,
          spProvince, textViewInvalidLastName, textViewInvalidName, binding_tlbNewHome);
    }
    // Reached only by a break; getResourceName converts the failing id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
