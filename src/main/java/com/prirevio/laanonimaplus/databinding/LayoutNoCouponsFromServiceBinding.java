/*
 * Gives typed, null-checked access to the views of the layout_no_coupons_from_service layout, so
 * callers use fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by ID and wraps the nested
 * catalog button view in its own CatalogButtonViewBinding. If any child is absent it throws, so a
 * returned binding always holds non-null fields. The root is stored twice, as rootView and as
 * tvEmptyCoupons, because both name the same ConstraintLayout.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class LayoutNoCouponsFromServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ConstraintLayout tvEmptyCoupons;

  @NonNull
  public final CatalogButtonViewBinding viewCatalogButton;

  private LayoutNoCouponsFromServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView16, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull ConstraintLayout tvEmptyCoupons,
      @NonNull CatalogButtonViewBinding viewCatalogButton) {
    this.rootView = rootView;
    this.imageView16 = imageView16;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvEmptyCoupons = tvEmptyCoupons;
    this.viewCatalogButton = viewCatalogButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCouponsFromServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCouponsFromServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent, and bind receives the right view; the parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_no_coupons_from_service, parent, false);
    if (attachToParent) {
      // Attaching is done here only on request; attachToParent set to true therefore needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCouponsFromServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, so the single throw below can name it; lookups run in a fixed order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // No search is done here because tvEmptyCoupons is the root itself; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout tvEmptyCoupons = (ConstraintLayout) rootView;

      id = R.id.viewCatalogButton;
      View viewCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCatalogButton == null) {
        break missingId;
      }
      // The nested binding's bind runs its own checks on the included view's children and can
      // throw by itself even when viewCatalogButton was found.
      CatalogButtonViewBinding binding_viewCatalogButton = CatalogButtonViewBinding.bind(viewCatalogButton);

      return new LayoutNoCouponsFromServiceBinding((ConstraintLayout) rootView, imageView16,
          textView14, textView15, tvEmptyCoupons, binding_viewCatalogButton);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
