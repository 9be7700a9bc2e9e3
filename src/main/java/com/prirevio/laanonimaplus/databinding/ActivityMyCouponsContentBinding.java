/*
 * Binds the my-coupons content layout, a LinearLayout root whose only exposed child is an included
 * toolbar held as a ToolbarMainBinding. Bind finds the include by id, binds it and wraps both. A
 * missing include raises a NullPointerException naming tlbHome.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityMyCouponsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding tlbHome;

  private ActivityMyCouponsContentBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarMainBinding tlbHome) {
    this.rootView = rootView;
    this.tlbHome = tlbHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_coupons_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlbHome;
      View tlbHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbHome == null) {
        break missingId;
      }
      // Binds the include's own views; exceptions raised there are not caught here and pass to the
      // caller.
      ToolbarMainBinding binding_tlbHome = ToolbarMainBinding.bind(tlbHome);

      // The root must be a LinearLayout for this cast to succeed; the stored field is the nested
      // binding, not the toolbar view.
      return new ActivityMyCouponsContentBinding((LinearLayout) rootView, binding_tlbHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
