/*
 * Binds the ticket_item_title layout, whose root is itself a TextView. The root is exposed both
 * through getRoot and as titleTextView, and no child lookup takes place.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class TicketItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, assigned in bind from the root itself.
   */
  @NonNull
  public final TextView titleTextView;

  private TicketItemTitleBinding(@NonNull TextView rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always gets the
    // TextView root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemTitleBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied or inflated root is not a TextView.
    TextView titleTextView = (TextView) rootView;

    return new TicketItemTitleBinding((TextView) rootView, titleTextView);
  }
}
