/*
 * Gives typed access to the views of the activity_tla_preexisting_user_new_design layout so
 * callers never look them up by id themselves. Both inflate overloads inflate the layout and pass
 * its root to bind, which can also be called directly on a view that already holds this layout.
 * bind finds eight required views in a fixed order, wraps the included toolbar in its own binding,
 * and builds an instance only when every lookup succeeded; otherwise it throws. The private
 * constructor sets each field once, so an instance never changes after bind returns it.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaPreexistingUserNewDesignBinding implements ViewBinding {
  /**
   * The layout's own top view, returned by getRoot; bind takes it as given and never searches for
   * it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnBack;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ImageView ivWomen;

  /**
   * Holds a binding rather than a plain view, so the toolbar's child views are reached through
   * this object.
   */
  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  @NonNull
  public final TextView tvPreexistingUserText0;

  @NonNull
  public final TextView tvPreexistingUserText1;

  @NonNull
  public final TextView tvPreexistingUserText2;

  @NonNull
  public final LinearLayout tvPreexistingUserTextNumber;

  private ActivityTlaPreexistingUserNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnBack, @NonNull FrameLayout flBgBlue, @NonNull ImageView ivWomen,
      @NonNull ToolBarTlaBinding toolbarTla, @NonNull TextView tvPreexistingUserText0,
      @NonNull TextView tvPreexistingUserText1, @NonNull TextView tvPreexistingUserText2,
      @NonNull LinearLayout tvPreexistingUserTextNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flBgBlue = flBgBlue;
    this.ivWomen = ivWomen;
    this.toolbarTla = toolbarTla;
    this.tvPreexistingUserText0 = tvPreexistingUserText0;
    this.tvPreexistingUserText1 = tvPreexistingUserText1;
    this.tvPreexistingUserText2 = tvPreexistingUserText2;
    this.tvPreexistingUserTextNumber = tvPreexistingUserTextNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaPreexistingUserNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaPreexistingUserNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so parent only supplies layout params here
    // and attaching is done by hand below. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tla_preexisting_user_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaPreexistingUserNewDesignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches only below rootView, so the root's own id never counts. A found
      // view of another class fails the implied cast with ClassCastException instead of taking the
      // break.
      CardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tv_preexisting_user_text_0;
      TextView tvPreexistingUserText0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreexistingUserText0 == null) {
        break missingId;
      }

      id = R.id.tv_preexisting_user_text_1;
      TextView tvPreexistingUserText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreexistingUserText1 == null) {
        break missingId;
      }

      id = R.id.tv_preexisting_user_text_2;
      TextView tvPreexistingUserText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreexistingUserText2 == null) {
        break missingId;
      }

      id = R.id.tv_preexisting_user_text_number;
      LinearLayout tvPreexistingUserTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPreexistingUserTextNumber == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all lookups passed.
      return new ActivityTlaPreexistingUserNewDesignBinding((ConstraintLayout) rootView, btnBack,
          flBgBlue, ivWomen, binding_toolbarTla, tvPreexistingUserText0, tvPreexistingUserText1,
          tvPreexistingUserText2, tvPreexistingUserTextNumber);
    }
    // Turns the id left by the break into its resource name; for example, a missing
    // tv_preexisting_user_text_1 yields a message ending in id/tv_preexisting_user_text_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
