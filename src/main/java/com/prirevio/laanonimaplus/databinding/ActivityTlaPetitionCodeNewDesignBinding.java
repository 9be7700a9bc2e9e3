/*
 * Wraps the inflated petition code layout, whose root is a ConstraintLayout. It holds typed
 * references to a continue card, a blue frame, a TokenLayout, two text views, three LinearLayouts,
 * and two included sub-layouts (a header and a toolbar) held as their own bindings. inflate
 * creates the view tree from the layout resource and passes its root to bind. bind looks up every
 * view by ID in a fixed order, wraps each include as soon as it is found, and throws on the first
 * ID absent. A returned instance therefore has every field set.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.views.TokenLayout;

public final class ActivityTlaPetitionCodeNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final FrameLayout flBgBlue;

  /**
   * Built in bind by wrapping the view found under header_data_verification in a
   * HeadrOnbStepOneBinding.
   */
  @NonNull
  public final HeadrOnbStepOneBinding headerDataVerification;

  @NonNull
  public final LinearLayout lyMain;

  /**
   * The view under tlSmsCode must be a TokenLayout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TokenLayout tlSmsCode;

  @NonNull
  public final TextView tlaPetitionCodeNumber;

  @NonNull
  public final TextView tlaPetitionCodeTitle;

  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  /**
   * Typed LinearLayout despite the tv prefix, so code that treats it as a TextView will not
   * compile. The same holds for tvTlaPetitionCodeInvalidHint.
   */
  @NonNull
  public final LinearLayout tvNoSms;

  @NonNull
  public final LinearLayout tvTlaPetitionCodeInvalidHint;

  private ActivityTlaPetitionCodeNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue, @NonNull FrameLayout flBgBlue,
      @NonNull HeadrOnbStepOneBinding headerDataVerification, @NonNull LinearLayout lyMain,
      @NonNull TokenLayout tlSmsCode, @NonNull TextView tlaPetitionCodeNumber,
      @NonNull TextView tlaPetitionCodeTitle, @NonNull ToolBarTlaBinding toolbarTla,
      @NonNull LinearLayout tvNoSms, @NonNull LinearLayout tvTlaPetitionCodeInvalidHint) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.flBgBlue = flBgBlue;
    this.headerDataVerification = headerDataVerification;
    this.lyMain = lyMain;
    this.tlSmsCode = tlSmsCode;
    this.tlaPetitionCodeNumber = tlaPetitionCodeNumber;
    this.tlaPetitionCodeTitle = tlaPetitionCodeTitle;
    this.toolbarTla = toolbarTla;
    this.tvNoSms = tvNoSms;
    this.tvTlaPetitionCodeInvalidHint = tvTlaPetitionCodeInvalidHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaPetitionCodeNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaPetitionCodeNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_tla_petition_code_new_design, parent, false);
    // Attaching needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaPetitionCodeNewDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in this order, and id is overwritten before each one. If btn_continue and
    // fl_bg_blue are found but header_data_verification is not, id ends as
    // header_data_verification, and no later ID is searched.
    missingId: {
      id = R.id.btn_continue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.header_data_verification;
      View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
      if (headerDataVerification == null) {
        break missingId;
      }
      HeadrOnbStepOneBinding binding_headerDataVerification = HeadrOnbStepOneBinding.bind(headerDataVerification);

      id = R.id.ly_main;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.tlSmsCode;
      TokenLayout tlSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tlSmsCode == null) {
        break missingId;
      }

      id = R.id.tla_petition_code_number;
      TextView tlaPetitionCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeNumber == null) {
        break missingId;
      }

      id = R.id.tla_petition_code_title;
      TextView tlaPetitionCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      // The toolbar binding is created before tv_no_sms is checked. A missing tv_no_sms still
      // throws, and the toolbar binding built so far is discarded.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tv_no_sms;
      LinearLayout tvNoSms = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSms == null) {
        break missingId;
      }

      id = R.id.tv_tla_petition_code_invalid_hint;
      LinearLayout tvTlaPetitionCodeInvalidHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTlaPetitionCodeInvalidHint == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Arguments follow the constructor's parameter
      // order, and several of them share a type, so a wrong order would still compile.
      return new ActivityTlaPetitionCodeNewDesignBinding((ConstraintLayout) rootView, btnContinue,
          flBgBlue, binding_headerDataVerification, lyMain, tlSmsCode, tlaPetitionCodeNumber,
          tlaPetitionCodeTitle, binding_toolbarTla, tvNoSms, tvTlaPetitionCodeInvalidHint);
    }
    // Reached only through a break. getResourceName gives the readable form of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
