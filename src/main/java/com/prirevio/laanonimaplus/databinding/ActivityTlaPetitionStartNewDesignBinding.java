/*
 * Binds the views of the activity_tla_petition_start_new_design layout, whose root is a
 * ConstraintLayout and whose start control is a CardView rather than a Button. inflate creates the
 * layout and passes its root to bind. bind resolves four required views by id in a fixed order,
 * wraps the toolbar include in a ToolBarTlaBinding and returns an instance whose fields never
 * change afterwards. Any absent view stops the lookups and raises an exception naming it.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaPetitionStartNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnStart;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ImageView ivWomen;

  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  private ActivityTlaPetitionStartNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnStart, @NonNull FrameLayout flBgBlue, @NonNull ImageView ivWomen,
      @NonNull ToolBarTlaBinding toolbarTla) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.flBgBlue = flBgBlue;
    this.ivWomen = ivWomen;
    this.toolbarTla = toolbarTla;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaPetitionStartNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaPetitionStartNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout's top view; the parent still supplies
    // layout params, and attaching below, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tla_petition_start_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaPetitionStartNewDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order, so when several are missing only the first is reported:
      // with btn_start present and fl_bg_blue absent, id still holds R.id.fl_bg_blue at the break.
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
      // The toolbar view is bound only after its lookup succeeded, so the nested binding always
      // receives a non-null view.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      return new ActivityTlaPetitionStartNewDesignBinding((ConstraintLayout) rootView, btnStart,
          flBgBlue, ivWomen, binding_toolbarTla);
    }
    // getResourceName turns the int left in id into a package:type/entry name, for example
    // com.prirevio.laanonimaplus:id/toolbar_tla when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
