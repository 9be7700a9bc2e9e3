/*
 * Binds the activity_dynamic_links_delegate layout, which has no child ids to look up, so the
 * binding holds only the root ConstraintLayout and getRoot returns it. inflate creates the layout,
 * attaches it if asked, and passes its root to bind.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class ActivityDynamicLinksDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDynamicLinksDelegateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicLinksDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicLinksDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_links_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicLinksDelegateBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, the only check is on the argument itself: a null rootView
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ActivityDynamicLinksDelegateBinding((ConstraintLayout) rootView);
  }
}
