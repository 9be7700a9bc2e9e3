/*
 * Binds the activity_card_shiopment_tracking layout, whose root is a NestedScrollView, to typed
 * fields: a card with its inner LinearLayout, an image, and two included layouts exposed as nested
 * bindings. inflate creates the tree and calls bind. bind resolves five ids in sequence, wrapping
 * each include with its own bind method. It either returns a complete holder or throws naming the
 * first absent id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityCardShiopmentTrackingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView contentClient;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearContentClient;

  /**
   * Nested binding for the shippment_content include; only this wrapper is kept, not the raw
   * included View.
   */
  @NonNull
  public final CardContentTlaCardInComingBinding shippmentContent;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  private ActivityCardShiopmentTrackingBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView contentClient, @NonNull ImageView imageView,
      @NonNull LinearLayout linearContentClient,
      @NonNull CardContentTlaCardInComingBinding shippmentContent,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome) {
    this.rootView = rootView;
    this.contentClient = contentClient;
    this.imageView = imageView;
    this.linearContentClient = linearContentClient;
    this.shippmentContent = shippmentContent;
    this.tlbNewHome = tlbNewHome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardShiopmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardShiopmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params; with attachToParent
    // true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_card_shiopment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardShiopmentTrackingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The lookup order is contentClient, imageView, linearContentClient, shippment_content,
    // tlb_newHome. If shippment_content is absent, the toolbar include is never searched or bound.
    missingId: {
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

      id = R.id.linearContentClient;
      LinearLayout linearContentClient = ViewBindings.findChildViewById(rootView, id);
      if (linearContentClient == null) {
        break missingId;
      }

      id = R.id.shippment_content;
      View shippmentContent = ViewBindings.findChildViewById(rootView, id);
      if (shippmentContent == null) {
        break missingId;
      }
      // Any exception from CardContentTlaCardInComingBinding.bind leaves bind at this point,
      // before tlb_newHome is looked up.
      CardContentTlaCardInComingBinding binding_shippmentContent = CardContentTlaCardInComingBinding.bind(shippmentContent);

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      // The NestedScrollView cast happens only after all five lookups succeed, so a wrongly typed
      // root surfaces as ClassCastException rather than as a missing-view message.
      return new ActivityCardShiopmentTrackingBinding((NestedScrollView) rootView, contentClient,
          imageView, linearContentClient, binding_shippmentContent, binding_tlbNewHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
