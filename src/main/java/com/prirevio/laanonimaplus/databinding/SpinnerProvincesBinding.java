/*
 * Wraps the spinner_provinces layout: a LinearLayout root holding one TextView that is found by
 * id. inflate creates new instances, and bind wraps views that are already inflated.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class SpinnerProvincesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpinnerProvince;

  private SpinnerProvincesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpinnerProvince) {
    this.rootView = rootView;
    this.tvSpinnerProvince = tvSpinnerProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is returned unattached and gets no layout params from any
   * container.
   */
  @NonNull
  public static SpinnerProvincesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerProvincesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_provinces, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerProvincesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.tvSpinnerProvince;
      TextView tvSpinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerProvince == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other type throws ClassCastException
      // here, even though the lookup has already succeeded.
      return new SpinnerProvincesBinding((LinearLayout) rootView, tvSpinnerProvince);
    }
    // Builds the error text from the resource name of the failed id, which here can only be
    // tvSpinnerProvince.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
