/*
 * Binds a card layout much like InsuranceCardContentBinding, but with one more ImageView,
 * imageview, found before the rest. The CardView root serves both as rootView and as
 * cardInsurance. inflate builds the tree from R.layout.insuranceitem and passes it to bind. bind
 * looks up seven children in turn and throws a NullPointerException naming the first one not
 * found, so a returned binding has every field set.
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

public final class InsuranceitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardInsurance;

  /**
   * Separate from ivItemSeeMoreArrow and the icon container. Its id is the all-lowercase
   * imageview, which differs from the imageView id used in the client card binding.
   */
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final CardView ivItemIconContainer;

  @NonNull
  public final ImageView ivItemSeeMoreArrow;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvItemSeeMore;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private; bind is the only caller, after the seven lookups have succeeded.
   */
  private InsuranceitemBinding(@NonNull CardView rootView, @NonNull CardView cardInsurance,
      @NonNull ImageView imageview, @NonNull ConstraintLayout itemContainer,
      @NonNull CardView ivItemIconContainer, @NonNull ImageView ivItemSeeMoreArrow,
      @NonNull TextView tvItemDescription, @NonNull TextView tvItemSeeMore,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.cardInsurance = cardInsurance;
    this.imageview = imageview;
    this.itemContainer = itemContainer;
    this.ivItemIconContainer = ivItemIconContainer;
    this.ivItemSeeMoreArrow = ivItemSeeMoreArrow;
    this.tvItemDescription = tvItemDescription;
    this.tvItemSeeMore = tvItemSeeMore;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root card are not turned into layout params; use
    // the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the card itself. Attaching afterwards
    // with addView makes a null parent an error only when attachToParent is true.
    View root = inflater.inflate(R.layout.insuranceitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if children are missing too.
      CardView cardInsurance = (CardView) rootView;

      // Lookup order decides which id is reported. With imageview and tv_item_title both absent,
      // the message names imageview, and tv_item_title is never searched.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_container;
      CardView ivItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_see_more_arrow;
      ImageView ivItemSeeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSeeMoreArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_see_more;
      TextView tvItemSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new InsuranceitemBinding((CardView) rootView, cardInsurance, imageview, itemContainer,
          ivItemIconContainer, ivItemSeeMoreArrow, tvItemDescription, tvItemSeeMore, tvItemTitle);
    }
    // id is definitely set here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
