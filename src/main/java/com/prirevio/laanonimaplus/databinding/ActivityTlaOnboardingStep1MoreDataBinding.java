/*
 * Wraps the views of the activity_tla_onboarding_step_1_more_data layout: a continue button, two
 * spinners, and the bindings of an included card and header. inflate creates the layout detached
 * and passes its root to bind. bind, which also accepts a root inflated elsewhere, checks each
 * required id in turn and either returns a filled instance or throws for the first id it cannot
 * find. getRoot returns the RelativeLayout root.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Instances come only from bind, because the constructor is private. Every view field is therefore
 * non-null once an object exists.
 */
public final class ActivityTlaOnboardingStep1MoreDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaOnboardingHeaderStep1Binding layoutTlaHeaderExit;

  @NonNull
  public final Spinner spMoreDataCivilStatus;

  @NonNull
  public final Spinner spMoreDataOccupation;

  private ActivityTlaOnboardingStep1MoreDataBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaOnboardingHeaderStep1Binding layoutTlaHeaderExit,
      @NonNull Spinner spMoreDataCivilStatus, @NonNull Spinner spMoreDataOccupation) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.spMoreDataCivilStatus = spMoreDataCivilStatus;
    this.spMoreDataOccupation = spMoreDataOccupation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep1MoreDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1MoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root, whatever the parent is. Attaching,
    // if asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_1_more_data, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1MoreDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // Binds the included card through its own binding class, once its root has been found under
      // rootView.
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaOnboardingHeaderStep1Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep1Binding.bind(layoutTlaHeaderExit);

      id = R.id.spMoreDataCivilStatus;
      // A Spinner cannot be reached through an included binding, so it is looked up directly under
      // rootView like the button.
      Spinner spMoreDataCivilStatus = ViewBindings.findChildViewById(rootView, id);
      if (spMoreDataCivilStatus == null) {
        break missingId;
      }

      id = R.id.spMoreDataOccupation;
      Spinner spMoreDataOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spMoreDataOccupation == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other root type would throw
      // ClassCastException here, after every lookup passed.
      return new ActivityTlaOnboardingStep1MoreDataBinding((RelativeLayout) rootView, btnContinue,
          binding_layoutTlaCard, binding_layoutTlaHeaderExit, spMoreDataCivilStatus,
          spMoreDataOccupation);
    }
    // getResourceName gives the package-qualified name of the id, which makes the message point to
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
