/*
 * Holds typed references to the views of the toolbar_tour layout, whose root is a Toolbar. The
 * inflate overloads inflate that layout without attaching it, optionally add it to a parent, and
 * hand the root to bind. bind looks up the single required ImageView by ID and either builds the
 * binding or throws an exception naming the missing ID.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ToolbarTourBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivTour;

  private ToolbarTourBinding(@NonNull Toolbar rootView, @NonNull ImageView ivTour) {
    this.rootView = rootView;
    this.ivTour = ivTour;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create layout parameters. Attaching
    // happens separately below so that bind always receives the layout root rather than the
    // parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.toolbar_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView ivTour = ViewBindings.findChildViewById(rootView, R.id.ivTour);
      if (ivTour == null) {
        id = R.id.ivTour;
        break missingId;
      }

      // The cast assumes the layout root is a Toolbar; any other root type throws
      // ClassCastException here even though ivTour was found.
      return new ToolbarTourBinding((Toolbar) rootView, ivTour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
