/*
 * Wraps the views of the activity_tla_onboarding_step_1_permission_denied layout: two buttons, a
 * title text view and the binding of an included card. Unlike the sibling step-one screens, it has
 * no header binding. inflate inflates the layout detached and hands its root to bind. bind looks
 * up each required id and returns an instance only when all four are found, otherwise it throws
 * naming the first missing id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Instances are created only inside bind through the private constructor, so all fields are set
 * and final.
 */
public final class ActivityTlaOnboardingStep1PermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two separate Button fields; they are found by distinct ids, btn_finalize and
   * btn_provide_access.
   */
  @NonNull
  public final Button btnFinalize;

  @NonNull
  public final Button btnProvideAccess;

  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final TextView tlaPetitionCodeTitle;

  private ActivityTlaOnboardingStep1PermissionDeniedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalize, @NonNull Button btnProvideAccess,
      @NonNull LayoutTlaCardSmallBinding layoutTlaCard, @NonNull TextView tlaPetitionCodeTitle) {
    this.rootView = rootView;
    this.btnFinalize = btnFinalize;
    this.btnProvideAccess = btnProvideAccess;
    this.layoutTlaCard = layoutTlaCard;
    this.tlaPetitionCodeTitle = tlaPetitionCodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep1PermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1PermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind casts.
    // If attachToParent is set, attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_1_permission_denied, parent,
        false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1PermissionDeniedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_finalize;
      Button btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
        // Breaking skips the return and reaches the throw. If btn_finalize is missing, the check
        // stops there even when btn_provide_access is also absent.
        break missingId;
      }

      id = R.id.btn_provide_access;
      Button btnProvideAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnProvideAccess == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // The include's root is handed to the card's own binding class to resolve its children.
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.tla_petition_code_title;
      TextView tlaPetitionCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeTitle == null) {
        break missingId;
      }

      return new ActivityTlaOnboardingStep1PermissionDeniedBinding((RelativeLayout) rootView,
          btnFinalize, btnProvideAccess, binding_layoutTlaCard, tlaPetitionCodeTitle);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
