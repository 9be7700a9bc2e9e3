/*
 * Binds the card_content_tla_card_in_coming layout, whose ConstraintLayout root is exposed both as
 * rootView and as container, to final fields for two connector views, three step images, two step
 * texts and a shipment text. inflate creates the detached tree and passes it to bind. bind checks
 * eight children in a fixed sequence in which stepThree precedes stepTwo. The first absent child
 * ends the sequence with a NullPointerException carrying its resource name.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class CardContentTlaCardInComingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a child view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final ImageView stepOne;

  @NonNull
  public final ImageView stepThree;

  @NonNull
  public final ImageView stepTwo;

  @NonNull
  public final TextView textStepThree;

  @NonNull
  public final TextView textStepTwo;

  @NonNull
  public final TextView tvShipmentInfo;

  private CardContentTlaCardInComingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View lineOne, @NonNull View lineTwo,
      @NonNull ImageView stepOne, @NonNull ImageView stepThree, @NonNull ImageView stepTwo,
      @NonNull TextView textStepThree, @NonNull TextView textStepTwo,
      @NonNull TextView tvShipmentInfo) {
    this.rootView = rootView;
    this.container = container;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.textStepThree = textStepThree;
    this.textStepTwo = textStepTwo;
    this.tvShipmentInfo = tvShipmentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentTlaCardInComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentTlaCardInComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_content_tla_card_in_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentTlaCardInComingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast from the root because findChildViewById searches only below it; a root of another
      // type fails here before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.stepOne;
      ImageView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      // stepThree is checked before stepTwo, so if both are missing the message names stepThree.
      id = R.id.stepThree;
      ImageView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      ImageView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.textStepThree;
      TextView textStepThree = ViewBindings.findChildViewById(rootView, id);
      if (textStepThree == null) {
        break missingId;
      }

      id = R.id.textStepTwo;
      TextView textStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (textStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_shipment_info;
      TextView tvShipmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentInfo == null) {
        break missingId;
      }

      return new CardContentTlaCardInComingBinding((ConstraintLayout) rootView, container, lineOne,
          lineTwo, stepOne, stepThree, stepTwo, textStepThree, textStepTwo, tvShipmentInfo);
    }
    // For example, if only tv_shipment_info is absent, seven lookups succeed, id is
    // R.id.tv_shipment_info and the message ends with its package:id/tv_shipment_info name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
