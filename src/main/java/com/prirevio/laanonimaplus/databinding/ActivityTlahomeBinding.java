/*
 * Gives typed access to the views of the activity_tlahome layout, whose top view is a
 * NestedScrollView. inflate creates the layout and passes its root to bind. bind looks up each
 * required child in a fixed order, wraps four included layouts (three cards and the toolbar) in
 * their own binding types, and uses the root itself for drawerLayout. It returns an instance only
 * when every lookup succeeded; otherwise it throws a NullPointerException naming the first missing
 * id. Each field is assigned once in the private constructor, so the views stay fixed for the life
 * of the instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlahomeBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind always makes this the same object as drawerLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final CardView cardDuesTLA;

  @NonNull
  public final CardView cardEduFinanciera;

  /**
   * The three card fields and tlbNewHome hold bindings of included layouts, not plain views, so
   * their inner views are reached through them.
   */
  @NonNull
  public final GestiononlCardContentClientBinding cardGestion;

  @NonNull
  public final InsuranceCardContentClientTlaBinding cardInsurance;

  @NonNull
  public final LoansHomeItemClientTlaBinding cardLoans;

  @NonNull
  public final CardView contentClient;

  /**
   * Points at the root, not a child: bind casts rootView for this field instead of searching for
   * an id.
   */
  @NonNull
  public final NestedScrollView drawerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivCardDues;

  @NonNull
  public final LinearLayout linearContentClient;

  @NonNull
  public final TextView textTlaDues;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvBodyCardClient;

  @NonNull
  public final TextView tvButtonContinue;

  @NonNull
  public final TextView tvTitleCardClient;

  private ActivityTlahomeBinding(@NonNull NestedScrollView rootView, @NonNull CardView btnContinue,
      @NonNull CardView cardDuesTLA, @NonNull CardView cardEduFinanciera,
      @NonNull GestiononlCardContentClientBinding cardGestion,
      @NonNull InsuranceCardContentClientTlaBinding cardInsurance,
      @NonNull LoansHomeItemClientTlaBinding cardLoans, @NonNull CardView contentClient,
      @NonNull NestedScrollView drawerLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull ImageView ivCardDues,
      @NonNull LinearLayout linearContentClient, @NonNull TextView textTlaDues,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull TextView tvBodyCardClient,
      @NonNull TextView tvButtonContinue, @NonNull TextView tvTitleCardClient) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardDuesTLA = cardDuesTLA;
    this.cardEduFinanciera = cardEduFinanciera;
    this.cardGestion = cardGestion;
    this.cardInsurance = cardInsurance;
    this.cardLoans = cardLoans;
    this.contentClient = contentClient;
    this.drawerLayout = drawerLayout;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.ivCardDues = ivCardDues;
    this.linearContentClient = linearContentClient;
    this.textTlaDues = textTlaDues;
    this.tlbNewHome = tlbNewHome;
    this.tvBodyCardClient = tvBodyCardClient;
    this.tvButtonContinue = tvButtonContinue;
    this.tvTitleCardClient = tvTitleCardClient;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlahomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlahomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_tlahome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlahomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById looks only below rootView; a found view of the wrong class throws
      // ClassCastException at this assignment instead of taking the break.
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardDuesTLA;
      CardView cardDuesTLA = ViewBindings.findChildViewById(rootView, id);
      if (cardDuesTLA == null) {
        break missingId;
      }

      id = R.id.cardEduFinanciera;
      CardView cardEduFinanciera = ViewBindings.findChildViewById(rootView, id);
      if (cardEduFinanciera == null) {
        break missingId;
      }

      id = R.id.cardGestion;
      View cardGestion = ViewBindings.findChildViewById(rootView, id);
      if (cardGestion == null) {
        break missingId;
      }
      // Runs only after cardGestion was found, so the nested binding always wraps a non-null view;
      // the same holds for cardInsurance, cardLoans and tlbNewHome below.
      GestiononlCardContentClientBinding binding_cardGestion = GestiononlCardContentClientBinding.bind(cardGestion);

      id = R.id.cardInsurance;
      View cardInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cardInsurance == null) {
        break missingId;
      }
      InsuranceCardContentClientTlaBinding binding_cardInsurance = InsuranceCardContentClientTlaBinding.bind(cardInsurance);

      id = R.id.cardLoans;
      View cardLoans = ViewBindings.findChildViewById(rootView, id);
      if (cardLoans == null) {
        break missingId;
      }
      LoansHomeItemClientTlaBinding binding_cardLoans = LoansHomeItemClientTlaBinding.bind(cardLoans);

      id = R.id.contentClient;
      CardView contentClient = ViewBindings.findChildViewById(rootView, id);
      if (contentClient == null) {
        break missingId;
      }

      // No lookup and no change to id, because drawerLayout is the root itself; a root that is not
      // a NestedScrollView throws ClassCastException here before the remaining lookups run.
      NestedScrollView drawerLayout = (NestedScrollView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivCardDues;
      ImageView ivCardDues = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDues == null) {
        break missingId;
      }

      id = R.id.linearContentClient;
      LinearLayout linearContentClient = ViewBindings.findChildViewById(rootView, id);
      if (linearContentClient == null) {
        break missingId;
      }

      // Other ids use camel case; each constant must match the id the layout declares, or the
      // lookup returns null and bind throws for that name.
      id = R.id.text_tla_dues;
      TextView textTlaDues = ViewBindings.findChildViewById(rootView, id);
      if (textTlaDues == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvBodyCardClient;
      TextView tvBodyCardClient = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyCardClient == null) {
        break missingId;
      }

      id = R.id.tvButtonContinue;
      TextView tvButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonContinue == null) {
        break missingId;
      }

      id = R.id.tvTitleCardClient;
      TextView tvTitleCardClient = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardClient == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as drawerLayout.
      return new ActivityTlahomeBinding((NestedScrollView) rootView, btnContinue, cardDuesTLA,
          cardEduFinanciera, binding_cardGestion, binding_cardInsurance, binding_cardLoans,
          contentClient, drawerLayout, imageView, imageView3, ivCardDues, linearContentClient,
          textTlaDues, binding_tlbNewHome, tvBodyCardClient, tvButtonContinue, tvTitleCardClient);
    }
    // Converts the id left by the break into its resource name; for example, a missing ivCardDues
    // gives a message ending in id/ivCardDues. Earlier views in the order are checked first, so
    // only the first missing one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
