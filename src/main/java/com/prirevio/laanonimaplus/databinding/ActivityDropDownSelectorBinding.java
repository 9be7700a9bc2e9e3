/*
 * Binds the activity_drop_down_selector layout, whose only required child is the toolbar with id
 * tlb_newHome. bind finds it, wraps it with ToolbarOthersActivitysBinding.bind and stores that
 * nested binding beside the root ConstraintLayout. inflate builds the layout and delegates to
 * bind.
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

public final class ActivityDropDownSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  private ActivityDropDownSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome) {
    this.rootView = rootView;
    this.tlbNewHome = tlbNewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDropDownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDropDownSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, which bind expects.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_drop_down_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDropDownSelectorBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block: a null lookup throws at once, with
    // the resource name of tlb_newHome in the message.
    View tlbNewHome = ViewBindings.findChildViewById(rootView, R.id.tlb_newHome);
    if (tlbNewHome == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tlb_newHome);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

    // The cast requires the root view to be a ConstraintLayout, or it throws ClassCastException.
    return new ActivityDropDownSelectorBinding((ConstraintLayout) rootView, binding_tlbNewHome);
  }
}
