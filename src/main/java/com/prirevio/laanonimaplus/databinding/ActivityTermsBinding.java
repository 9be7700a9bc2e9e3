/*
 * Binds the terms screen, which holds two cards, a scroll view, a title, a web view and an
 * included toolbar. inflate creates the view tree and passes it to bind. bind finds six children
 * by id in a fixed order, wraps the toolbar in its own binding, and calls the private constructor.
 * If any child is missing, bind throws instead of returning.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTermsBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot; a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Like cardView, this is a CardView, and it has its own required id.
   */
  @NonNull
  public final CardView downloadTyC;

  @NonNull
  public final ScrollView scrollTerms;

  /**
   * A nested binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvTitlePrivacity;

  /**
   * The WebView is the last lookup, so it is reported only when every earlier id was found.
   */
  @NonNull
  public final WebView wvTerms;

  private ActivityTermsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CardView downloadTyC, @NonNull ScrollView scrollTerms,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull TextView tvTitlePrivacity,
      @NonNull WebView wvTerms) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadTyC = downloadTyC;
    this.scrollTerms = scrollTerms;
    this.tlbNewHome = tlbNewHome;
    this.tvTitlePrivacity = tvTitlePrivacity;
    this.wvTerms = wvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even with a parent, which then only shapes layout parameters; the branch
    // below adds the root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing child breaks out to the error below.
    int id;
    missingId: {
      // Lookups run card_view, downloadTyC, scrollTerms, tlb_newHome, tv_title_privacity, wvTerms.
      // If scrollTerms and wvTerms are both missing, only scrollTerms is named.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.downloadTyC;
      CardView downloadTyC = ViewBindings.findChildViewById(rootView, id);
      if (downloadTyC == null) {
        break missingId;
      }

      id = R.id.scrollTerms;
      ScrollView scrollTerms = ViewBindings.findChildViewById(rootView, id);
      if (scrollTerms == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // The toolbar's nested binding is built before the title and web view are looked up.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tv_title_privacity;
      TextView tvTitlePrivacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrivacity == null) {
        break missingId;
      }

      id = R.id.wvTerms;
      WebView wvTerms = ViewBindings.findChildViewById(rootView, id);
      if (wvTerms == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityTermsBinding((LinearLayout) rootView, cardView, downloadTyC, scrollTerms,
          binding_tlbNewHome, tvTitlePrivacity, wvTerms);
    }
    // id still holds the failed lookup, giving a message such as "Missing required view with ID:
    // com.prirevio.laanonimaplus:id/wvTerms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
