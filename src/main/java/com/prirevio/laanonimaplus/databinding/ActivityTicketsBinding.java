/*
 * Binds the tickets screen's views by id and fails at once when one is missing. inflate builds the
 * view tree and hands it to bind. bind looks up each required child in turn and wraps the included
 * error view in its own binding. getRoot returns the top ConstraintLayout.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the views of the activity_tickets layout: the tickets list, its empty state and the
 * included error view.
 */
public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyPurchasesSystemErrorViewBinding clErrorTicketView;

  @NonNull
  public final ConstraintLayout clNoTicketView;

  @NonNull
  public final RecyclerView rvTicketsView;

  private ActivityTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyPurchasesSystemErrorViewBinding clErrorTicketView,
      @NonNull ConstraintLayout clNoTicketView, @NonNull RecyclerView rvTicketsView) {
    this.rootView = rootView;
    this.clErrorTicketView = clErrorTicketView;
    this.clNoTicketView = clNoTicketView;
    this.rvTicketsView = rvTicketsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its layout params but does not attach, so the result is the
    // new root rather than the parent. For the same reason, attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a lookup that finds nothing breaks out while id still holds that view's id,
    // so only the first missing view is reported. Example: if cl_no_ticket_view is absent, id is
    // R.id.cl_no_ticket_view when the block exits, and the message names it.
    missingId: {
      id = R.id.cl_error_ticket_view;
      View clErrorTicketView = ViewBindings.findChildViewById(rootView, id);
      if (clErrorTicketView == null) {
        break missingId;
      }
      // The included layout's root gets its own binding, reached through clErrorTicketView.
      MyPurchasesSystemErrorViewBinding binding_clErrorTicketView =
          MyPurchasesSystemErrorViewBinding.bind(clErrorTicketView);

      id = R.id.cl_no_ticket_view;
      ConstraintLayout clNoTicketView = ViewBindings.findChildViewById(rootView, id);
      if (clNoTicketView == null) {
        break missingId;
      }

      id = R.id.rv_tickets_view;
      RecyclerView rvTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketsView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTicketsBinding((ConstraintLayout) rootView, binding_clErrorTicketView,
          clNoTicketView, rvTicketsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
