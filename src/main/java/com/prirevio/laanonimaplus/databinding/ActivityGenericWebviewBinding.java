/*
 * Binds the activity_generic_webview layout, a ConstraintLayout holding an included toolbar and a
 * WebView, to typed fields. inflate creates the tree, and bind looks up the toolbar first, then
 * the WebView. It throws a NullPointerException with the resource name of whichever is missing
 * first.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityGenericWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  /**
   * The WebView is bound as found; its settings and content are left to the caller.
   */
  @NonNull
  public final WebView wvGeneric;

  private ActivityGenericWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarOthersActivitysBinding tlbNewHome, @NonNull WebView wvGeneric) {
    this.rootView = rootView;
    this.tlbNewHome = tlbNewHome;
    this.wvGeneric = wvGeneric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. Attaching, which needs
    // a non-null parent, happens next.
    View root = inflater.inflate(R.layout.activity_generic_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericWebviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.tlb_newHome;
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      // Wraps the include's root so its children are reached through tlbNewHome; this runs before
      // the WebView lookup.
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.wvGeneric;
      WebView wvGeneric = ViewBindings.findChildViewById(rootView, id);
      if (wvGeneric == null) {
        break missingId;
      }

      return new ActivityGenericWebviewBinding((ConstraintLayout) rootView, binding_tlbNewHome,
          wvGeneric);
    }
    // Only a break reaches this, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
