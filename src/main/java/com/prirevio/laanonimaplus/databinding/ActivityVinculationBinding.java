/*
 * Gives typed access to the activity_vinculation layout, whose root holds two included layouts: a
 * content view and a toolbar. inflate creates the layout and passes its root to bind. bind finds
 * both included views in order, wraps each in its own binding, and returns an instance only when
 * both exist; otherwise it throws with the missing view's name.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityVinculationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both public fields are nested bindings, so all inner views of the included layouts are reached
   * through them.
   */
  @NonNull
  public final VinculatedActivityViewBinding includeVinculationView;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  private ActivityVinculationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VinculatedActivityViewBinding includeVinculationView,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome) {
    this.rootView = rootView;
    this.includeVinculationView = includeVinculationView;
    this.tlbNewHome = tlbNewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVinculationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVinculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_vinculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVinculationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.includeVinculationView;
      View includeVinculationView = ViewBindings.findChildViewById(rootView, id);
      if (includeVinculationView == null) {
        break missingId;
      }
      // Runs only once the included view was found, so the nested bind always receives a non-null
      // view.
      VinculatedActivityViewBinding binding_includeVinculationView = VinculatedActivityViewBinding.bind(includeVinculationView);

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVinculationBinding((ConstraintLayout) rootView,
          binding_includeVinculationView, binding_tlbNewHome);
    }
    // Names the first missing include; for example, a missing tlb_newHome gives a message ending
    // in id/tlb_newHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
