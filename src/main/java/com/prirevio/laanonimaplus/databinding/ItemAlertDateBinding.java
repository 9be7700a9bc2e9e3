/*
 * Binds a date row whose LinearLayout root holds a divider view and a TextView. inflate builds the
 * tree from R.layout.item_alert_date and passes it to bind, which requires both children and
 * returns a binding holding them.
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

public final class ItemAlertDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for lineDiv without breaking the
   * binding.
   */
  @NonNull
  public final View lineDiv;

  @NonNull
  public final TextView tvAlertDate;

  private ItemAlertDateBinding(@NonNull LinearLayout rootView, @NonNull View lineDiv,
      @NonNull TextView tvAlertDate) {
    this.rootView = rootView;
    this.lineDiv = lineDiv;
    this.tvAlertDate = tvAlertDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row root is returned. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_alert_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // lineDiv is checked before tvAlertDate, so when both are absent only lineDiv is named in
      // the exception.
      id = R.id.lineDiv;
      View lineDiv = ViewBindings.findChildViewById(rootView, id);
      if (lineDiv == null) {
        break missingId;
      }

      id = R.id.tvAlertDate;
      TextView tvAlertDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAlertDateBinding((LinearLayout) rootView, lineDiv, tvAlertDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
