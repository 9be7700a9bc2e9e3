/*
 * Binds the view_item_order layout, a ConstraintLayout row, to typed fields for its card, images
 * and text views. inflate creates the row detached, adds it to the parent only on request, and
 * then passes the row root to bind. bind resolves nine child IDs one after another. It either
 * returns a binding holding all of them or throws for the first ID it cannot find, and it never
 * returns a partial binding.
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

public final class ViewItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvOrderCantProductImage;

  @NonNull
  public final ImageView ivOrderProductImage;

  @NonNull
  public final ImageView ivOrderWithLoans;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvCantArticles;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Typed as ImageView, so the view carrying this ID in the layout must be an ImageView; any other
   * type throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView viewShipmentState;

  private ViewItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvOrderCantProductImage, @NonNull ImageView ivOrderProductImage,
      @NonNull ImageView ivOrderWithLoans, @NonNull TextView textView6,
      @NonNull TextView tvCantArticles, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderStatus,
      @NonNull ImageView viewShipmentState) {
    this.rootView = rootView;
    this.cvOrderCantProductImage = cvOrderCantProductImage;
    this.ivOrderProductImage = ivOrderProductImage;
    this.ivOrderWithLoans = ivOrderWithLoans;
    this.textView6 = textView6;
    this.tvCantArticles = tvCantArticles;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.viewShipmentState = viewShipmentState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation generates no layout parameters for the root, so the root's layout_
    // attributes take effect only through whatever parameters it gets when a caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root. Passing true would return the
    // parent, and bind would then receive the parent instead of the row.
    View root = inflater.inflate(R.layout.view_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById yields null when no view under rootView has this ID. That is why every
      // lookup is paired with a null check instead of relying on an exception.
      CardView cvOrderCantProductImage = ViewBindings.findChildViewById(rootView, R.id.cvOrderCantProductImage);
      if (cvOrderCantProductImage == null) {
        id = R.id.cvOrderCantProductImage;
        // Recording the ID before the break is what lets the code after the block report which
        // view was missing. For example, if both this card and tvOrderStatus are absent, only
        // cvOrderCantProductImage is reported.
        break missingId;
      }

      ImageView ivOrderProductImage = ViewBindings.findChildViewById(rootView, R.id.ivOrderProductImage);
      if (ivOrderProductImage == null) {
        id = R.id.ivOrderProductImage;
        break missingId;
      }

      ImageView ivOrderWithLoans = ViewBindings.findChildViewById(rootView, R.id.ivOrderWithLoans);
      if (ivOrderWithLoans == null) {
        id = R.id.ivOrderWithLoans;
        break missingId;
      }

      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (textView6 == null) {
        id = R.id.textView6;
        break missingId;
      }

      TextView tvCantArticles = ViewBindings.findChildViewById(rootView, R.id.tvCantArticles);
      if (tvCantArticles == null) {
        id = R.id.tvCantArticles;
        break missingId;
      }

      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, R.id.tvOrderDate);
      if (tvOrderDate == null) {
        id = R.id.tvOrderDate;
        break missingId;
      }

      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, R.id.tvOrderNumber);
      if (tvOrderNumber == null) {
        id = R.id.tvOrderNumber;
        break missingId;
      }

      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, R.id.tvOrderStatus);
      if (tvOrderStatus == null) {
        id = R.id.tvOrderStatus;
        break missingId;
      }

      ImageView viewShipmentState = ViewBindings.findChildViewById(rootView, R.id.viewShipmentState);
      if (viewShipmentState == null) {
        id = R.id.viewShipmentState;
        break missingId;
      }

      // The root cast is checked only here, after all nine lookups succeed. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException rather than as the missing-view
      // message.
      return new ViewItemOrderBinding((ConstraintLayout) rootView, cvOrderCantProductImage,
          ivOrderProductImage, ivOrderWithLoans, textView6, tvCantArticles, tvOrderDate,
          tvOrderNumber, tvOrderStatus, viewShipmentState);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. An ID
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
