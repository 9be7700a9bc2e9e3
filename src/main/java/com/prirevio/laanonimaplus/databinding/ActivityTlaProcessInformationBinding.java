/*
 * Gives typed access to the views of the activity_tla_process_information layout. inflate creates
 * the layout and passes its root to bind. bind resolves five required views in order, including a
 * nested toolbar binding, and returns an instance only when all are present; otherwise it throws
 * with the missing view's name. Fields are set once and never change.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaProcessInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnStart;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ImageView ivWomen;

  /**
   * Binding of the included toolbar, so its inner views are reached through this object instead of
   * by id here.
   */
  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  @NonNull
  public final TextView tvTitle;

  private ActivityTlaProcessInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnStart, @NonNull FrameLayout flBgBlue, @NonNull ImageView ivWomen,
      @NonNull ToolBarTlaBinding toolbarTla, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.flBgBlue = flBgBlue;
    this.ivWomen = ivWomen;
    this.toolbarTla = toolbarTla;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaProcessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaProcessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tla_process_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaProcessInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_start;
      // Only descendants of rootView are searched; a view with this id but another class throws
      // ClassCastException at this assignment.
      CardView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.ivWomen;
      ImageView ivWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivWomen == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      // Runs only after the toolbar view itself was found, so the wrapper always receives a
      // non-null view.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout.
      return new ActivityTlaProcessInformationBinding((ConstraintLayout) rootView, btnStart,
          flBgBlue, ivWomen, binding_toolbarTla, tvTitle);
    }
    // The message carries the resource name, not the number; for example, a missing tvTitle gives
    // a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
