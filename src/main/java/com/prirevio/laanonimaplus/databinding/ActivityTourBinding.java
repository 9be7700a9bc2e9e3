/*
 * Gives typed access to the views of the activity_tour layout, which holds a tab strip, a pager
 * and a button area. inflate creates the layout and passes its root to bind. bind finds seven
 * required descendants in a fixed order and returns an instance only when all are present;
 * otherwise it throws with the first missing view's name. This file has no nested bindings, and
 * every field is fixed once the constructor returns.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prirevio.laanonimaplus.R;

public final class ActivityTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnOmit;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintButtons;

  /**
   * Typed as ConstraintLayout, so the layout's ivIntro must be a ConstraintLayout or subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivIntro;

  /**
   * TabLayout comes from the Material components library and ViewPager from androidx; callers link
   * them after binding, since bind only finds them.
   */
  @NonNull
  public final TabLayout tlTour;

  @NonNull
  public final ViewPager vpTour;

  private ActivityTourBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull TextView btnOmit, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintButtons, @NonNull ConstraintLayout ivIntro,
      @NonNull TabLayout tlTour, @NonNull ViewPager vpTour) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnOmit = btnOmit;
    this.cardView = cardView;
    this.constraintButtons = constraintButtons;
    this.ivIntro = ivIntro;
    this.tlTour = tlTour;
    this.vpTour = vpTour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its layout params are not applied until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // Only descendants of rootView are searched; the root's own id is never matched. A view with
      // the right id but the wrong class throws ClassCastException rather than breaking out.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnOmit;
      TextView btnOmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOmit == null) {
        break missingId;
      }

      // The id uses snake case while its field uses camel case; the constant, not the field name,
      // must match the layout.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintButtons;
      ConstraintLayout constraintButtons = ViewBindings.findChildViewById(rootView, id);
      if (constraintButtons == null) {
        break missingId;
      }

      id = R.id.ivIntro;
      ConstraintLayout ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tlTour;
      TabLayout tlTour = ViewBindings.findChildViewById(rootView, id);
      if (tlTour == null) {
        break missingId;
      }

      id = R.id.vpTour;
      ViewPager vpTour = ViewBindings.findChildViewById(rootView, id);
      if (vpTour == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, independent of the two ConstraintLayout
      // children found above.
      return new ActivityTourBinding((ConstraintLayout) rootView, btnContinue, btnOmit, cardView,
          constraintButtons, ivIntro, tlTour, vpTour);
    }
    // Builds the message from the resource name; for example, a missing vpTour yields a message
    // ending in id/vpTour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
