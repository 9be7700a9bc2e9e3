/*
 * Binds the view_otp layout by inflating it straight into a caller-supplied parent, so that
 * parent, not a new layout root, becomes the binding's root. bind then only has to find the
 * otpContainer LinearLayout beneath it.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * ViewBinding class for view_otp.xml
 */
public final class ViewOtpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout otpContainer;

  private ViewOtpBinding(@NonNull View rootView, @NonNull LinearLayout otpContainer) {
    this.rootView = rootView;
    this.otpContainer = otpContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it during inflation, and no overload
    // inflates detached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_otp, parent);
    // The two-argument inflate attaches the layout to parent, so bind searches parent's
    // descendants for otpContainer. rootView stays a plain View and is never cast.
    return ViewOtpBinding.bind(parent);
  }

  @NonNull
  public static ViewOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, R.id.otpContainer);
      if (otpContainer == null) {
        id = R.id.otpContainer;
        break missingId;
      }

      return new ViewOtpBinding(rootView, otpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
