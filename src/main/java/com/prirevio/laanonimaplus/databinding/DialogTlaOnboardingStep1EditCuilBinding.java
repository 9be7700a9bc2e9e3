/*
 * Gives typed access to four views of one dialog layout under a LinearLayout root: a button, a
 * text field, a spinner and a text view. inflate builds the tree from the layout and passes its
 * root to bind. bind finds each view by id beneath that root in a fixed order and either returns a
 * holder whose fields are all non-null or throws a NullPointerException naming the first missing
 * id. The holder keeps only references; it reads or sets no view content.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogTlaOnboardingStep1EditCuilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etCuilSufix;

  @NonNull
  public final Spinner spCuilPrefix;

  @NonNull
  public final TextView tvDialogTlaOnboardingStep1EditCuilDni;

  /**
   * Private, so every instance has passed the checks in bind and all four references are non-null.
   */
  private DialogTlaOnboardingStep1EditCuilBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etCuilSufix, @NonNull Spinner spCuilPrefix,
      @NonNull TextView tvDialogTlaOnboardingStep1EditCuilDni) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etCuilSufix = etCuilSufix;
    this.spCuilPrefix = spCuilPrefix;
    this.tvDialogTlaOnboardingStep1EditCuilDni = tvDialogTlaOnboardingStep1EditCuilDni;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlaOnboardingStep1EditCuilBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlaOnboardingStep1EditCuilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is done below only on request,
    // which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tla_onboarding_step_1_edit_cuil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlaOnboardingStep1EditCuilBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The lookups run in declaration order, so when both spCuilPrefix and the text view are absent
    // only spCuilPrefix is named, because the first break ends the search.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_cuil_sufix;
      EditText etCuilSufix = ViewBindings.findChildViewById(rootView, id);
      if (etCuilSufix == null) {
        break missingId;
      }

      id = R.id.spCuilPrefix;
      Spinner spCuilPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spCuilPrefix == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tla_onboarding_step_1_edit_cuil_dni;
      TextView tvDialogTlaOnboardingStep1EditCuilDni = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTlaOnboardingStep1EditCuilDni == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type makes this cast throw a
      // ClassCastException.
      return new DialogTlaOnboardingStep1EditCuilBinding((LinearLayout) rootView, btnOk, etCuilSufix,
          spCuilPrefix, tvDialogTlaOnboardingStep1EditCuilDni);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
