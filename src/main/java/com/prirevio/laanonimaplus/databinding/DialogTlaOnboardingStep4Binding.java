/*
 * Gives typed access to one dialog layout's button and three spinners under a LinearLayout root.
 * inflate creates the view tree from the layout and hands its root to bind. bind looks up each of
 * the four views by id in a fixed order and builds the holder only when all are found, otherwise
 * it throws a NullPointerException naming the first id missing. The spinners are only referenced
 * here; nothing here fills them or ties their selections together.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogTlaOnboardingStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Spinner spBranchOffice;

  @NonNull
  public final Spinner spLocality;

  @NonNull
  public final Spinner spProvince;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private DialogTlaOnboardingStep4Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull Spinner spBranchOffice, @NonNull Spinner spLocality, @NonNull Spinner spProvince) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.spBranchOffice = spBranchOffice;
    this.spLocality = spLocality;
    this.spProvince = spProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlaOnboardingStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlaOnboardingStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachment is separate, and asking for
    // it with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_tla_onboarding_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlaOnboardingStep4Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so with btnOk and spProvince
    // both absent the message names btn_ok.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.spBranchOffice;
      Spinner spBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (spBranchOffice == null) {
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

      // This cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new DialogTlaOnboardingStep4Binding((LinearLayout) rootView, btnOk, spBranchOffice,
          spLocality, spProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
