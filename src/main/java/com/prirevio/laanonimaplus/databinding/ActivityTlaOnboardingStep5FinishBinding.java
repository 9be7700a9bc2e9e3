/*
 * Wraps the inflated finish step layout, with typed references to a close button and an included
 * small card sub-layout held as its own binding. inflate creates the view tree from the layout
 * resource and hands the root to bind. bind looks up both views by ID and throws if either is
 * absent, so every returned instance holds both.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaOnboardingStep5FinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Built in bind from the view found under layout_tla_card, which it wraps in a
   * LayoutTlaCardSmallBinding.
   */
  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  private ActivityTlaOnboardingStep5FinishBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull LayoutTlaCardSmallBinding layoutTlaCard) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTlaCard = layoutTlaCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaOnboardingStep5FinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaOnboardingStep5FinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tla_onboarding_step_5_finish, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException. The
    // layout is inflated without attaching, so the parent's layout params apply before it is
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaOnboardingStep5FinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is btn_close, then layout_tla_card. id keeps the last ID tried, which after
    // a break is the one that was not found.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown.
      return new ActivityTlaOnboardingStep5FinishBinding((RelativeLayout) rootView, btnClose,
          binding_layoutTlaCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
