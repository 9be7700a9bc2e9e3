/*
 * Connects the promos-and-giveaways screen layout to typed fields. inflate builds the view tree
 * from R.layout.activity_promos_and_giveaways, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each required child by id in a fixed order and wraps the three included
 * sub-layouts in their own binding types. It then either returns a fully populated instance or
 * throws, naming the first id it could not find. All fields are final, so an instance never
 * changes after construction.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityPromosAndGiveawaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for an included sub-layout rather than a raw view, so the views inside that
   * include are reached through this object's own fields.
   */
  @NonNull
  public final ButtonPromosAndGiveawaysContentBinding contentGiveaway;

  @NonNull
  public final ButtonNoGiveawaysContentBinding contentNoGiveaway;

  @NonNull
  public final CardView cvGiveaways;

  @NonNull
  public final CardView otherWinners;

  /**
   * The toolbar include is also held as a binding; its root view is available through that
   * binding's getRoot.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final View view5;

  /**
   * Private so instances come only from bind, which passes an argument here only after the lookup
   * for it succeeded.
   */
  private ActivityPromosAndGiveawaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPromosAndGiveawaysContentBinding contentGiveaway,
      @NonNull ButtonNoGiveawaysContentBinding contentNoGiveaway, @NonNull CardView cvGiveaways,
      @NonNull CardView otherWinners, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull View view5) {
    this.rootView = rootView;
    this.contentGiveaway = contentGiveaway;
    this.contentNoGiveaway = contentNoGiveaway;
    this.cvGiveaways = cvGiveaways;
    this.otherWinners = otherWinners;
    this.tlbNewHome = tlbNewHome;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromosAndGiveawaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false even when attaching, so the parent only supplies layout
   * parameters; the explicit addView then attaches the view. bind runs on the same root either
   * way.
   */
  @NonNull
  public static ActivityPromosAndGiveawaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promos_and_giveaways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromosAndGiveawaysBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out to the throw below while id still holds the
    // failing id. Example: if contentGiveaway and contentNoGiveaway are found but cvGiveaways is
    // not, id is R.id.cvGiveaways and the message ends with its resource name, such as
    // com.prirevio.laanonimaplus:id/cvGiveaways.
    missingId: {
      id = R.id.contentGiveaway;
      View contentGiveaway = ViewBindings.findChildViewById(rootView, id);
      if (contentGiveaway == null) {
        break missingId;
      }
      ButtonPromosAndGiveawaysContentBinding binding_contentGiveaway = ButtonPromosAndGiveawaysContentBinding.bind(contentGiveaway);

      id = R.id.contentNoGiveaway;
      View contentNoGiveaway = ViewBindings.findChildViewById(rootView, id);
      if (contentNoGiveaway == null) {
        break missingId;
      }
      ButtonNoGiveawaysContentBinding binding_contentNoGiveaway = ButtonNoGiveawaysContentBinding.bind(contentNoGiveaway);

      id = R.id.cvGiveaways;
      CardView cvGiveaways = ViewBindings.findChildViewById(rootView, id);
      if (cvGiveaways == null) {
        break missingId;
      }

      id = R.id.otherWinners;
      CardView otherWinners = ViewBindings.findChildViewById(rootView, id);
      if (otherWinners == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityPromosAndGiveawaysBinding((ConstraintLayout) rootView,
          binding_contentGiveaway, binding_contentNoGiveaway, cvGiveaways, otherWinners,
          binding_tlbNewHome, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
