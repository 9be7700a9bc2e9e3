/*
 * Binds the views of the credit card information screen layout to typed fields so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves every required child by id, wraps the included toolbar in its own binding, and only
 * then calls the private constructor, so a returned instance never has a null field. A missing
 * child aborts the whole binding with a NullPointerException naming that child's resource.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityCreditCardInformationBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it was given to ConstraintLayout,
   * so a root of any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor from the views bind found, so a
   * reference taken from an instance keeps pointing at the same child for the instance's lifetime.
   */
  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final CardView btnGoToGol;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView contentClient;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView ivItemIconContainer;

  @NonNull
  public final ConstraintLayout linearContentClient;

  /**
   * Holds a nested binding rather than a view: the toolbar's own children are reached through this
   * object, built by bind from the view found under R.id.tlb_newHome.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvBalanceInPesosLabel;

  @NonNull
  public final TextView tvBalanceInUsdLabel;

  @NonNull
  public final TextView tvButtonContinue;

  @NonNull
  public final TextView tvCardOwnerName;

  @NonNull
  public final TextView tvCloseDateLabel;

  @NonNull
  public final TextView tvDateAndHourInfo;

  @NonNull
  public final TextView tvExpirationDateLabel;

  @NonNull
  public final TextView tvFirstDot;

  @NonNull
  public final TextView tvFirstInfo;

  @NonNull
  public final TextView tvLastCloseDateLabel;

  @NonNull
  public final TextView tvLastExpirationDateLabel;

  @NonNull
  public final TextView tvMinimunBalanceLabel;

  @NonNull
  public final TextView tvNextCloseDateLabel;

  @NonNull
  public final TextView tvNextExpirationDateLabel;

  @NonNull
  public final TextView tvOnePaymentLabel;

  @NonNull
  public final TextView tvQoutaLabel;

  @NonNull
  public final TextView tvSecondDot;

  @NonNull
  public final TextView tvSecondInfo;

  @NonNull
  public final TextView tvThirdInfo;

  @NonNull
  public final TextView tvthirdDot;

  /**
   * Declared as plain View, so bind accepts any view type under R.id.viewSeparator without a cast
   * failing at the assignment.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * every lookup has returned non-null.
   */
  private ActivityCreditCardInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinue, @NonNull CardView btnGoToGol, @NonNull CardView cardView5,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CardView contentClient,
      @NonNull ImageView imageView, @NonNull CardView ivItemIconContainer,
      @NonNull ConstraintLayout linearContentClient,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull TextView tvBalanceInPesosLabel,
      @NonNull TextView tvBalanceInUsdLabel, @NonNull TextView tvButtonContinue,
      @NonNull TextView tvCardOwnerName, @NonNull TextView tvCloseDateLabel,
      @NonNull TextView tvDateAndHourInfo, @NonNull TextView tvExpirationDateLabel,
      @NonNull TextView tvFirstDot, @NonNull TextView tvFirstInfo,
      @NonNull TextView tvLastCloseDateLabel, @NonNull TextView tvLastExpirationDateLabel,
      @NonNull TextView tvMinimunBalanceLabel, @NonNull TextView tvNextCloseDateLabel,
      @NonNull TextView tvNextExpirationDateLabel, @NonNull TextView tvOnePaymentLabel,
      @NonNull TextView tvQoutaLabel, @NonNull TextView tvSecondDot,
      @NonNull TextView tvSecondInfo, @NonNull TextView tvThirdInfo, @NonNull TextView tvthirdDot,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGoToGol = btnGoToGol;
    this.cardView5 = cardView5;
    this.constraintLayout2 = constraintLayout2;
    this.contentClient = contentClient;
    this.imageView = imageView;
    this.ivItemIconContainer = ivItemIconContainer;
    this.linearContentClient = linearContentClient;
    this.tlbNewHome = tlbNewHome;
    this.tvBalanceInPesosLabel = tvBalanceInPesosLabel;
    this.tvBalanceInUsdLabel = tvBalanceInUsdLabel;
    this.tvButtonContinue = tvButtonContinue;
    this.tvCardOwnerName = tvCardOwnerName;
    this.tvCloseDateLabel = tvCloseDateLabel;
    this.tvDateAndHourInfo = tvDateAndHourInfo;
    this.tvExpirationDateLabel = tvExpirationDateLabel;
    this.tvFirstDot = tvFirstDot;
    this.tvFirstInfo = tvFirstInfo;
    this.tvLastCloseDateLabel = tvLastCloseDateLabel;
    this.tvLastExpirationDateLabel = tvLastExpirationDateLabel;
    this.tvMinimunBalanceLabel = tvMinimunBalanceLabel;
    this.tvNextCloseDateLabel = tvNextCloseDateLabel;
    this.tvNextExpirationDateLabel = tvNextExpirationDateLabel;
    this.tvOnePaymentLabel = tvOnePaymentLabel;
    this.tvQoutaLabel = tvQoutaLabel;
    this.tvSecondDot = tvSecondDot;
    this.tvSecondInfo = tvSecondInfo;
    this.tvThirdInfo = tvThirdInfo;
    this.tvthirdDot = tvthirdDot;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was inflated or passed to bind; an activity would hand this to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false so the inflater can build layout params for the root from parent
    // without attaching it yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_credit_card_information, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child throws only once the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported by the exception below.
    int id;
    // The lookups follow the constructor's field order, and that order decides which id is
    // reported when several children are missing: if both btn_continue and viewSeparator were
    // absent, only btn_continue is named.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment; a child of the wrong class would throw ClassCastException here rather than
      // returning null.
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnGoToGol;
      CardView btnGoToGol = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToGol == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contentClient;
      CardView contentClient = ViewBindings.findChildViewById(rootView, id);
      if (contentClient == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_container;
      CardView ivItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconContainer == null) {
        break missingId;
      }

      id = R.id.linearContentClient;
      ConstraintLayout linearContentClient = ViewBindings.findChildViewById(rootView, id);
      if (linearContentClient == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Looked up as a plain View because the included toolbar is exposed through its own binding
      // class, not as a widget.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, so the toolbar's own required-view
      // checks run before the remaining children of this layout are looked up.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvBalanceInPesosLabel;
      TextView tvBalanceInPesosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInPesosLabel == null) {
        break missingId;
      }

      id = R.id.tvBalanceInUsdLabel;
      TextView tvBalanceInUsdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInUsdLabel == null) {
        break missingId;
      }

      id = R.id.tvButtonContinue;
      TextView tvButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonContinue == null) {
        break missingId;
      }

      id = R.id.tvCardOwnerName;
      TextView tvCardOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOwnerName == null) {
        break missingId;
      }

      id = R.id.tvCloseDateLabel;
      TextView tvCloseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDateAndHourInfo;
      TextView tvDateAndHourInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndHourInfo == null) {
        break missingId;
      }

      id = R.id.tvExpirationDateLabel;
      TextView tvExpirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstDot;
      TextView tvFirstDot = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDot == null) {
        break missingId;
      }

      id = R.id.tvFirstInfo;
      TextView tvFirstInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstInfo == null) {
        break missingId;
      }

      id = R.id.tvLastCloseDateLabel;
      TextView tvLastCloseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCloseDateLabel == null) {
        break missingId;
      }

      id = R.id.tvLastExpirationDateLabel;
      TextView tvLastExpirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastExpirationDateLabel == null) {
        break missingId;
      }

      id = R.id.tvMinimunBalanceLabel;
      TextView tvMinimunBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimunBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvNextCloseDateLabel;
      TextView tvNextCloseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCloseDateLabel == null) {
        break missingId;
      }

      id = R.id.tvNextExpirationDateLabel;
      TextView tvNextExpirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextExpirationDateLabel == null) {
        break missingId;
      }

      id = R.id.tvOnePaymentLabel;
      TextView tvOnePaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvQoutaLabel;
      TextView tvQoutaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQoutaLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondDot;
      TextView tvSecondDot = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDot == null) {
        break missingId;
      }

      id = R.id.tvSecondInfo;
      TextView tvSecondInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondInfo == null) {
        break missingId;
      }

      id = R.id.tvThirdInfo;
      TextView tvThirdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdInfo == null) {
        break missingId;
      }

      id = R.id.tvthirdDot;
      TextView tvthirdDot = ViewBindings.findChildViewById(rootView, id);
      if (tvthirdDot == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument here is non-null; the cast of rootView
      // is the last point where binding can fail.
      return new ActivityCreditCardInformationBinding((ConstraintLayout) rootView, btnContinue,
          btnGoToGol, cardView5, constraintLayout2, contentClient, imageView, ivItemIconContainer,
          linearContentClient, binding_tlbNewHome, tvBalanceInPesosLabel, tvBalanceInUsdLabel,
          tvButtonContinue, tvCardOwnerName, tvCloseDateLabel, tvDateAndHourInfo,
          tvExpirationDateLabel, tvFirstDot, tvFirstInfo, tvLastCloseDateLabel,
          tvLastExpirationDateLabel, tvMinimunBalanceLabel, tvNextCloseDateLabel,
          tvNextExpirationDateLabel, tvOnePaymentLabel, tvQoutaLabel, tvSecondDot,
          tvSecondInfo, tvThirdInfo, tvthirdDot, viewSeparator);
    }
    // The id still holds the lookup that failed. For example, if btnGoToGol were absent, id equals
    // R.id.btnGoToGol and getResourceName yields a "package:type/entry" name ending in
    // "id/btnGoToGol", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
