/*
 * Binds the fragment_start_process layout: inflate creates the root, and bind finds four required
 * children beneath it, wrapping the headerPrestamo child in a CardviewLoanDetailBinding, then
 * stores them with the root in final fields. A missing child makes bind throw rather than return a
 * partial binding.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentStartProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnStart;

  /**
   * Binding of the included header rather than a view; the header's own children are reached
   * through it.
   */
  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final View viewEmpty;

  private FragmentStartProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnStart, @NonNull CardviewLoanDetailBinding headerPrestamo,
      @NonNull TextView tvTimeRemaining, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.headerPrestamo = headerPrestamo;
    this.tvTimeRemaining = tvTimeRemaining;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the
    // parent. addView attaches the root only on request, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it naming the failed view; with
      // btn_start present and tvTimeRemaining absent, the message names tvTimeRemaining.
      id = R.id.btn_start;
      CardView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      // The found header view is bound through its own class, so checks on its inner children are
      // left to CardviewLoanDetailBinding.bind.
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.tvTimeRemaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; this return is the only normal exit
      // from the labeled block.
      return new FragmentStartProcessBinding((ConstraintLayout) rootView, btnStart,
          binding_headerPrestamo, tvTimeRemaining, viewEmpty);
    }
    // Reached only by a break; the resource name of the first missing ID, in lookup order, forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
