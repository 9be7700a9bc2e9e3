/*
 * Gives typed access to the views of the activity_tla_start_from_check_point layout. inflate
 * creates the layout and passes its root to bind. bind looks up six required views in a fixed
 * order, wraps the included toolbar in its own binding, and returns an instance only if every
 * lookup succeeded; otherwise it throws with the name of the first missing id. The private
 * constructor fixes every field, so an instance is read-only after creation.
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

public final class ActivityTlaStartFromCheckPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, unlike btnStart, which is a CardView; the layout must declare btnRestart with a
   * TextView class or subclass.
   */
  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final CardView btnStart;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ImageView ivWomen;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this field.
   */
  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  @NonNull
  public final TextView tvTitle;

  private ActivityTlaStartFromCheckPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRestart, @NonNull CardView btnStart, @NonNull FrameLayout flBgBlue,
      @NonNull ImageView ivWomen, @NonNull ToolBarTlaBinding toolbarTla,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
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
  public static ActivityTlaStartFromCheckPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and any layout params wait until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaStartFromCheckPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_tla_start_from_check_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaStartFromCheckPointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnRestart;
      // Checked first, so when several views are missing the message always names btnRestart
      // before the others.
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_start;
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
      // Reached only when the toolbar view exists, so the nested bind never gets null.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type throws ClassCastException here.
      return new ActivityTlaStartFromCheckPointBinding((ConstraintLayout) rootView, btnRestart,
          btnStart, flBgBlue, ivWomen, binding_toolbarTla, tvTitle);
    }
    // Reports the first missing view by resource name; for example, a missing btn_start gives a
    // message ending in id/btn_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
