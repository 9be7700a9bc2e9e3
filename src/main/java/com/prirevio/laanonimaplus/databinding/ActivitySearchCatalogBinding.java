/*
 * Gives typed access to the search-catalog screen: two spinners, a search card, two linear
 * sections, a title and an included toolbar. The inflate overloads create the tree and pass it to
 * bind. bind finds each child by id in order, wraps the toolbar view in its own binding, and calls
 * the private constructor. A missing child throws and no binding is returned, so every public
 * field of a built binding holds a found view.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivitySearchCatalogBinding implements ViewBinding {
  /**
   * Private, reached through getRoot; ConstraintLayout matches the cast bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBuscar;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * spinnerLocs and spinnerProvs are two separate Spinner views, each required by bind under its
   * own id.
   */
  @NonNull
  public final Spinner spinnerLocs;

  @NonNull
  public final Spinner spinnerProvs;

  /**
   * A nested binding wrapping the included toolbar layout.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBuscar, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearTop, @NonNull Spinner spinnerLocs, @NonNull Spinner spinnerProvs,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardViewBuscar = cardViewBuscar;
    this.linearBottom = linearBottom;
    this.linearTop = linearTop;
    this.spinnerLocs = spinnerLocs;
    this.spinnerProvs = spinnerProvs;
    this.tlbNewHome = tlbNewHome;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even with a parent; the parent only supplies layout parameters, and the
    // branch below adds the root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cardViewBuscar;
      CardView cardViewBuscar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBuscar == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // spinnerLocs is checked before spinnerProvs. If spinnerProvs alone is missing, the loop
      // gets past spinnerLocs and the message names spinnerProvs.
      id = R.id.spinnerLocs;
      Spinner spinnerLocs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocs == null) {
        break missingId;
      }

      id = R.id.spinnerProvs;
      Spinner spinnerProvs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvs == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // The toolbar's nested binding is built before tvTitle is looked up.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivitySearchCatalogBinding((ConstraintLayout) rootView, cardViewBuscar,
          linearBottom, linearTop, spinnerLocs, spinnerProvs, binding_tlbNewHome, tvTitle);
    }
    // Reached only by a break; the message names the failed id, for example
    // "com.prirevio.laanonimaplus:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
