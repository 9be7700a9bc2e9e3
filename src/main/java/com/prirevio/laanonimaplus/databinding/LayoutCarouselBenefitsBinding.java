package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prirevio.laanonimaplus.R;

/**
 * The type Layout carousel benefits binding.
 */
public final class LayoutCarouselBenefitsBinding implements ViewBinding {
  /**
   * relativBenefits is the root LinearLayout itself; vpBenefits is the only child that must exist.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativBenefits;

  @NonNull
  public final ViewPager vpBenefits;

  private LayoutCarouselBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativBenefits, @NonNull ViewPager vpBenefits) {
    this.rootView = rootView;
    this.relativBenefits = relativBenefits;
    this.vpBenefits = vpBenefits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout carousel benefits binding.
   *
   * @param inflater the inflater
   * @return the layout carousel benefits binding
   */
  @NonNull
  public static LayoutCarouselBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout carousel benefits binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the layout carousel benefits binding
   */
  @NonNull
  public static LayoutCarouselBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_carousel_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout carousel benefits binding.
   *
   * @param rootView the root view
   * @return the layout carousel benefits binding
   */
  @NonNull
  public static LayoutCarouselBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast instead of looked up, because findChildViewById searches only the root's descendants.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout relativBenefits = (LinearLayout) rootView;

      id = R.id.vpBenefits;
      ViewPager vpBenefits = ViewBindings.findChildViewById(rootView, id);
      if (vpBenefits == null) {
        break missingId;
      }

      return new LayoutCarouselBenefitsBinding((LinearLayout) rootView, relativBenefits,
          vpBenefits);
    }
    // Only a missing vpBenefits reaches this line, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
