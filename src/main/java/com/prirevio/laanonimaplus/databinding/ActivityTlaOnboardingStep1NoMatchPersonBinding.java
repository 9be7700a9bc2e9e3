/*
 * Wraps the views of the activity_tla_onboarding_step_1_no_match_person layout: a retry button,
 * two subtitle text views, and bindings for an included card and header. The caller reaches it by
 * inflate, which inflates detached and forwards the root, or by bind on an existing root. bind
 * checks each required child in a fixed order and stops at the first missing one with a
 * NullPointerException carrying that id's resource name. Only after all lookups pass is the
 * private constructor called.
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

public final class ActivityTlaOnboardingStep1NoMatchPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the id btn_retry_no_match, not btn_retry, so a view with the other layout's id would not
   * satisfy this lookup.
   */
  @NonNull
  public final Button btnRetryNoMatch;

  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  /**
   * Binding of the included header layout; its inner views are exposed through this object rather
   * than as fields here.
   */
  @NonNull
  public final LayoutTlaOnboardingHeaderStep1Binding layoutTlaHeaderExit;

  @NonNull
  public final TextView tlaPetitionCodeSubtitle1;

  @NonNull
  public final TextView tlaPetitionCodeSubtitle2;

  /**
   * Reached only from bind, with every argument already checked to be non-null.
   */
  private ActivityTlaOnboardingStep1NoMatchPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetryNoMatch, @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaOnboardingHeaderStep1Binding layoutTlaHeaderExit,
      @NonNull TextView tlaPetitionCodeSubtitle1, @NonNull TextView tlaPetitionCodeSubtitle2) {
    this.rootView = rootView;
    this.btnRetryNoMatch = btnRetryNoMatch;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.tlaPetitionCodeSubtitle1 = tlaPetitionCodeSubtitle1;
    this.tlaPetitionCodeSubtitle2 = tlaPetitionCodeSubtitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep1NoMatchPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1NoMatchPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's own root, which
    // bind expects. The parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_1_no_match_person, parent,
        false);
    // Attaching requires a non-null parent; a null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep1NoMatchPersonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_retry_no_match;
      Button btnRetryNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryNoMatch == null) {
        // Each failed lookup jumps past the return to the throw. With btn_retry_no_match present
        // but layout_tla_card missing, the message names layout_tla_card and the later views are
        // never looked up.
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // The included card's root is passed to its binding class, which finds that layout's own
      // children.
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaOnboardingHeaderStep1Binding binding_layoutTlaHeaderExit = LayoutTlaOnboardingHeaderStep1Binding.bind(layoutTlaHeaderExit);

      id = R.id.tla_petition_code_subtitle1;
      TextView tlaPetitionCodeSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tla_petition_code_subtitle2;
      TextView tlaPetitionCodeSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeSubtitle2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires rootView to be this layout's root, not a parent
      // holding it.
      return new ActivityTlaOnboardingStep1NoMatchPersonBinding((RelativeLayout) rootView,
          btnRetryNoMatch, binding_layoutTlaCard, binding_layoutTlaHeaderExit,
          tlaPetitionCodeSubtitle1, tlaPetitionCodeSubtitle2);
    }
    // Converts the numeric id to a resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
