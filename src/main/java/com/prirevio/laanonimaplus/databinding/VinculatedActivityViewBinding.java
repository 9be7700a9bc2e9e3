/*
 * Binds the vinculated_activity_view layout, rooted at a ConstraintLayout, to typed fields for its
 * cards, images, texts and containers. inflate creates the layout detached, adds it to a parent
 * only on request, and hands the root to bind. bind resolves twelve child IDs in a fixed order.
 * The first one not found ends the search and is reported in a NullPointerException; otherwise all
 * twelve views go to the private constructor.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class VinculatedActivityViewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is distinct from clTitle, which is a ConstraintLayout
   * child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its layout ID, btn_vinculation. bind maps one to the other, so
   * renaming the layout ID means updating that lookup.
   */
  @NonNull
  public final CardView btnVinculation;

  @NonNull
  public final CardView cardViewInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvMoreInfo;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final TextView textVinculationButton;

  @NonNull
  public final TextView tvLabelInfo;

  /**
   * Typed LinearLayout, so the view carrying this ID must be a LinearLayout; any other type throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout tvTitleHeader;

  @NonNull
  public final TextView tvUnderstand;

  @NonNull
  public final ImageView vinculationIcon;

  @NonNull
  public final TextView vinculationTextBody;

  @NonNull
  public final TextView vinculationTitle;

  /**
   * Private, so instances come only from bind (which both inflate overloads call), and bind passes
   * only non-null views.
   */
  private VinculatedActivityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnVinculation, @NonNull CardView cardViewInfo,
      @NonNull ConstraintLayout clTitle, @NonNull CardView cvMoreInfo,
      @NonNull ImageView ivMoreInfo, @NonNull TextView textVinculationButton,
      @NonNull TextView tvLabelInfo, @NonNull LinearLayout tvTitleHeader,
      @NonNull TextView tvUnderstand, @NonNull ImageView vinculationIcon,
      @NonNull TextView vinculationTextBody, @NonNull TextView vinculationTitle) {
    this.rootView = rootView;
    this.btnVinculation = btnVinculation;
    this.cardViewInfo = cardViewInfo;
    this.clTitle = clTitle;
    this.cvMoreInfo = cvMoreInfo;
    this.ivMoreInfo = ivMoreInfo;
    this.textVinculationButton = textVinculationButton;
    this.tvLabelInfo = tvLabelInfo;
    this.tvTitleHeader = tvTitleHeader;
    this.tvUnderstand = tvUnderstand;
    this.vinculationIcon = vinculationIcon;
    this.vinculationTextBody = vinculationTextBody;
    this.vinculationTitle = vinculationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinculatedActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinculatedActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vinculated_activity_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null. addView uses
      // the layout parameters that inflation generated from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinculatedActivityViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run top to bottom. For example, if cardViewInfo and tvUnderstand were both absent,
      // the break at cardViewInfo is taken first, and only its name appears in the exception.
      CardView btnVinculation = ViewBindings.findChildViewById(rootView, R.id.btn_vinculation);
      if (btnVinculation == null) {
        id = R.id.btn_vinculation;
        break missingId;
      }

      CardView cardViewInfo = ViewBindings.findChildViewById(rootView, R.id.cardViewInfo);
      if (cardViewInfo == null) {
        id = R.id.cardViewInfo;
        break missingId;
      }

      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.clTitle);
      if (clTitle == null) {
        id = R.id.clTitle;
        break missingId;
      }

      CardView cvMoreInfo = ViewBindings.findChildViewById(rootView, R.id.cvMoreInfo);
      if (cvMoreInfo == null) {
        id = R.id.cvMoreInfo;
        break missingId;
      }

      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, R.id.ivMoreInfo);
      if (ivMoreInfo == null) {
        id = R.id.ivMoreInfo;
        break missingId;
      }

      TextView textVinculationButton = ViewBindings.findChildViewById(rootView, R.id.textVinculationButton);
      if (textVinculationButton == null) {
        id = R.id.textVinculationButton;
        break missingId;
      }

      TextView tvLabelInfo = ViewBindings.findChildViewById(rootView, R.id.tvLabelInfo);
      if (tvLabelInfo == null) {
        id = R.id.tvLabelInfo;
        break missingId;
      }

      LinearLayout tvTitleHeader = ViewBindings.findChildViewById(rootView, R.id.tvTitleHeader);
      if (tvTitleHeader == null) {
        id = R.id.tvTitleHeader;
        break missingId;
      }

      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, R.id.tvUnderstand);
      if (tvUnderstand == null) {
        id = R.id.tvUnderstand;
        break missingId;
      }

      ImageView vinculationIcon = ViewBindings.findChildViewById(rootView, R.id.vinculationIcon);
      if (vinculationIcon == null) {
        id = R.id.vinculationIcon;
        break missingId;
      }

      TextView vinculationTextBody = ViewBindings.findChildViewById(rootView, R.id.vinculationTextBody);
      if (vinculationTextBody == null) {
        id = R.id.vinculationTextBody;
        break missingId;
      }

      TextView vinculationTitle = ViewBindings.findChildViewById(rootView, R.id.vinculationTitle);
      if (vinculationTitle == null) {
        id = R.id.vinculationTitle;
        break missingId;
      }

      // The root cast is checked only here, after all twelve lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException rather than as the missing-view message.
      return new VinculatedActivityViewBinding((ConstraintLayout) rootView, btnVinculation,
          cardViewInfo, clTitle, cvMoreInfo, ivMoreInfo, textVinculationButton, tvLabelInfo,
          tvTitleHeader, tvUnderstand, vinculationIcon, vinculationTextBody, vinculationTitle);
    }
    // getResourceName expands id into a readable name, such as package:id/cvMoreInfo, for the
    // message. An ID unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
