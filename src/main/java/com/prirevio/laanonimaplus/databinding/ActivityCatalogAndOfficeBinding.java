/*
 * Binds the activity_catalog_and_office layout to a holder whose final fields point at its card,
 * images, header text, WebView and toolbar include. inflate builds the views and delegates to
 * bind. bind resolves six ids in order and returns the holder only when every one is found;
 * otherwise it throws with the first missing id's resource name. The toolbar is stored as a nested
 * binding, so its inner views are reached through tlbNewHome.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityCatalogAndOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewLocation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final WebView webViewCatalog;

  private ActivityCatalogAndOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewLocation, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull TextView tvHeader, @NonNull WebView webViewCatalog) {
    this.rootView = rootView;
    this.cardViewLocation = cardViewLocation;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.tlbNewHome = tlbNewHome;
    this.tvHeader = tvHeader;
    this.webViewCatalog = webViewCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogAndOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogAndOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added to parent after inflation, which needs a
    // non-null parent. With false, the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_catalog_and_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogAndOfficeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Worked trace: with tvHeader absent, the first three ids resolve and the toolbar include is
    // already bound. id then holds R.id.tvHeader, webViewCatalog is never searched, and the throw
    // names tvHeader.
    missingId: {
      id = R.id.cardViewLocation;
      CardView cardViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLocation == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Any failure inside ToolbarOthersActivitysBinding.bind propagates from here, before
      // tvHeader and webViewCatalog are checked.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.webViewCatalog;
      WebView webViewCatalog = ViewBindings.findChildViewById(rootView, id);
      if (webViewCatalog == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only on this success path, so a root of another type throws
      // ClassCastException after all six lookups pass.
      return new ActivityCatalogAndOfficeBinding((ConstraintLayout) rootView, cardViewLocation,
          imageView, imageView2, binding_tlbNewHome, tvHeader, webViewCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
