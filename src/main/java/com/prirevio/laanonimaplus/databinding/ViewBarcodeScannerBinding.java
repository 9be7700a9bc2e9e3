/*
 * Wraps the view_barcode_scanner layout, whose root is itself a CameraX PreviewView, so the
 * binding's only view field and its root are the same object. The view is inflated detached and
 * optionally added to a parent, and bind simply casts the root.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class ViewBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final PreviewView rootView;

  @NonNull
  public final PreviewView cameraPreview;

  private ViewBarcodeScannerBinding(@NonNull PreviewView rootView,
      @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public PreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarcodeScannerBinding bind(@NonNull View rootView) {
    // No child lookup happens in this bind. The only failures are a null root, or a root that is
    // not a PreviewView, which throws ClassCastException at the cast on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PreviewView cameraPreview = (PreviewView) rootView;

    return new ViewBarcodeScannerBinding((PreviewView) rootView, cameraPreview);
  }
}
