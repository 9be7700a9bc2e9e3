/*
 * Holds typed references to the fragment_scoring_process layout: a header binding, an image view,
 * a text view and a plain view. Both inflate overloads inflate the layout and delegate to bind.
 * bind looks up each id in order, wraps the header in CardviewLoanDetailBinding, and throws on the
 * first missing id. The final fields all point into the one tree whose root getRoot returns.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentScoringProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardviewLoanDetailBinding headerPrestamo;

  @NonNull
  public final ImageView ivTlaLoading;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final View viewEmpty;

  private FragmentScoringProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull ImageView ivTlaLoading,
      @NonNull TextView textChange, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.headerPrestamo = headerPrestamo;
    this.ivTlaLoading = ivTlaLoading;
    this.textChange = textChange;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoringProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scoring_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoringProcessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id tracks the lookup in progress. For example, if headerPrestamo and iv_tla_loading are
    // found but textChange is not, the break leaves id as R.id.textChange.
    missingId: {
      id = R.id.headerPrestamo;
      View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (headerPrestamo == null) {
        break missingId;
      }
      // The header bind runs before iv_tla_loading is checked, so a failure inside it comes first.
      CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

      id = R.id.iv_tla_loading;
      ImageView ivTlaLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTlaLoading == null) {
        break missingId;
      }

      id = R.id.textChange;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentScoringProcessBinding((ConstraintLayout) rootView,
          binding_headerPrestamo, ivTlaLoading, textChange, viewEmpty);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
