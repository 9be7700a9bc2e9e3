/*
 * Gives typed access to the views of the benefit_detail_content layout, whose root must be a
 * LinearLayout, so callers read an image, five text views and an embedded toolbar from final
 * fields instead of searching by id. Both inflate overloads create the tree detached and pass it
 * to bind, which resolves the children in a fixed order and builds the object only when every one
 * is present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class BenefitDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBenefitImage;

  /**
   * Holds a nested binding for the included toolbar rather than a view, so its inner views are
   * reached through this field's own fields.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvBenefitExpireDate;

  @NonNull
  public final TextView tvBenefitLargeDesc;

  @NonNull
  public final TextView tvBenefitLongDesc;

  @NonNull
  public final TextView tvBenefitShortDesc;

  @NonNull
  public final TextView tvBenefitTitle;

  private BenefitDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBenefitImage, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull TextView tvBenefitExpireDate, @NonNull TextView tvBenefitLargeDesc,
      @NonNull TextView tvBenefitLongDesc, @NonNull TextView tvBenefitShortDesc,
      @NonNull TextView tvBenefitTitle) {
    this.rootView = rootView;
    this.ivBenefitImage = ivBenefitImage;
    this.tlbNewHome = tlbNewHome;
    this.tvBenefitExpireDate = tvBenefitExpireDate;
    this.tvBenefitLargeDesc = tvBenefitLargeDesc;
    this.tvBenefitLongDesc = tvBenefitLongDesc;
    this.tvBenefitShortDesc = tvBenefitShortDesc;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root instead of the parent;
    // parent only supplies layout params, and attaching is done by hand below. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.benefit_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBenefitImage;
      ImageView ivBenefitImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitImage == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Only the included root is checked here; its inner views are left to
      // ToolbarOthersActivitysBinding.bind, which runs before the remaining text views are looked
      // up.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tvBenefitExpireDate;
      TextView tvBenefitExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitExpireDate == null) {
        break missingId;
      }

      id = R.id.tvBenefitLargeDesc;
      TextView tvBenefitLargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitLargeDesc == null) {
        break missingId;
      }

      id = R.id.tvBenefitLongDesc;
      TextView tvBenefitLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitLongDesc == null) {
        break missingId;
      }

      id = R.id.tvBenefitShortDesc;
      TextView tvBenefitShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitShortDesc == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      return new BenefitDetailContentBinding((LinearLayout) rootView, ivBenefitImage,
          binding_tlbNewHome, tvBenefitExpireDate, tvBenefitLargeDesc, tvBenefitLongDesc,
          tvBenefitShortDesc, tvBenefitTitle);
    }
    // Reached only by a break: if, say, tvBenefitLongDesc is absent, the first four lookups
    // succeed, id still equals R.id.tvBenefitLongDesc, the message ends with its full name in
    // package:id/tvBenefitLongDesc form, and the last two views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
