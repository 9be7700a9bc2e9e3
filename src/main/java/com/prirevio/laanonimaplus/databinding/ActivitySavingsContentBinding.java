/*
 * Wraps the savings-content layout so callers reach its views through typed fields instead of
 * looking up ids again and again. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves each child by id, wraps the included tips and toolbar layouts in their own
 * bindings, and calls the private constructor. A missing child makes bind throw, so a binding that
 * exists has every field set.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivitySavingsContentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included tips layout rather than a plain view.
   */
  @NonNull
  public final TipsAhorroItemBinding includeTips;

  @NonNull
  public final RecyclerView rvSavingItems;

  @NonNull
  public final TextView titleSavings;

  /**
   * Also a nested binding, built from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvHeaderSaving;

  private ActivitySavingsContentBinding(@NonNull LinearLayout rootView,
      @NonNull TipsAhorroItemBinding includeTips, @NonNull RecyclerView rvSavingItems,
      @NonNull TextView titleSavings, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull TextView tvHeaderSaving) {
    this.rootView = rootView;
    this.includeTips = includeTips;
    this.rvSavingItems = rvSavingItems;
    this.titleSavings = titleSavings;
    this.tlbNewHome = tlbNewHome;
    this.tvHeaderSaving = tvHeaderSaving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given: the parent still supplies layout
    // parameters, and the check below does the attaching. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_savings_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.include_tips;
      View includeTips = ViewBindings.findChildViewById(rootView, id);
      if (includeTips == null) {
        break missingId;
      }
      // Builds the nested binding at once, before any of the later ids are looked up.
      TipsAhorroItemBinding binding_includeTips = TipsAhorroItemBinding.bind(includeTips);

      id = R.id.rvSavingItems;
      RecyclerView rvSavingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSavingItems == null) {
        break missingId;
      }

      id = R.id.titleSavings;
      TextView titleSavings = ViewBindings.findChildViewById(rootView, id);
      if (titleSavings == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvHeaderSaving;
      TextView tvHeaderSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSaving == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySavingsContentBinding((LinearLayout) rootView, binding_includeTips,
          rvSavingItems, titleSavings, binding_tlbNewHome, tvHeaderSaving);
    }
    // Reached only by a break, so id is the failed lookup; the message reads like "Missing
    // required view with ID: com.prirevio.laanonimaplus:id/rvSavingItems".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
