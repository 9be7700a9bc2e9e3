/*
 * Gives typed access to the activity_branch_selection layout: a ConstraintLayout root whose
 * spinners, containers, text and included toolbar are exposed as final fields. Both inflate
 * overloads produce the tree and delegate to bind, the only place the fields are populated. bind
 * walks ten ids in a fixed order and fails on the first one absent. The holder never refreshes its
 * references, so a different tree needs a new bind call.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityBranchSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearMiddle;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final Spinner spinnerLocs;

  @NonNull
  public final Spinner spinnerProvs;

  @NonNull
  public final Spinner spinnerSuc;

  @NonNull
  public final TextView textView9;

  /**
   * Nested binding over the included toolbar view rather than the raw View, built by
   * ToolBarTlaBinding.bind.
   */
  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  private ActivityBranchSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContinue, @NonNull FrameLayout flBgBlue,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearMiddle,
      @NonNull LinearLayout linearTop, @NonNull Spinner spinnerLocs, @NonNull Spinner spinnerProvs,
      @NonNull Spinner spinnerSuc, @NonNull TextView textView9,
      @NonNull ToolBarTlaBinding toolbarTla) {
    this.rootView = rootView;
    this.cardViewContinue = cardViewContinue;
    this.flBgBlue = flBgBlue;
    this.linearBottom = linearBottom;
    this.linearMiddle = linearMiddle;
    this.linearTop = linearTop;
    this.spinnerLocs = spinnerLocs;
    this.spinnerProvs = spinnerProvs;
    this.spinnerSuc = spinnerSuc;
    this.textView9 = textView9;
    this.toolbarTla = toolbarTla;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attachment is done by hand so the
    // returned binding wraps the layout root, not the parent. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_branch_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchSelectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step stores its id before the lookup. For example, if spinnerProvs is missing,
    // cardViewContinue through spinnerLocs resolve, id is left at R.id.spinnerProvs, and the break
    // skips straight to the throw with that name; spinnerSuc, textView9 and the toolbar are never
    // searched.
    missingId: {
      id = R.id.cardViewContinue;
      CardView cardViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContinue == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearMiddle;
      LinearLayout linearMiddle = ViewBindings.findChildViewById(rootView, id);
      if (linearMiddle == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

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

      id = R.id.spinnerSuc;
      Spinner spinnerSuc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSuc == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      // The toolbar is found as a plain View first so the null check can report its id. Only then
      // is it wrapped, and any exception from ToolBarTlaBinding.bind propagates unchanged.
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      return new ActivityBranchSelectionBinding((ConstraintLayout) rootView, cardViewContinue,
          flBgBlue, linearBottom, linearMiddle, linearTop, spinnerLocs, spinnerProvs, spinnerSuc,
          textView9, binding_toolbarTla);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, so the
    // message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
