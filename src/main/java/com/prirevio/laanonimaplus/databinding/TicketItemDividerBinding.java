/*
 * Wraps the ticket_item_divider layout. Its root has no children bound by id, so the binding holds
 * only the root view and bind performs no lookups.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class TicketItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TicketItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns a plain View because the root is not narrowed to any subtype.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives its layout params; attaching is left to addView,
    // and a null parent would fail there when attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemDividerBinding bind(@NonNull View rootView) {
    // With no lookup or cast to trip over, this check is what stops a null argument from being
    // stored; it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TicketItemDividerBinding(rootView);
  }
}
