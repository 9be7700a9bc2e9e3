/*
 * Binds the fragment_signing layout to typed fields: a finalize card, several container layouts, a
 * loading image, a SignaturePad, text views, a generic view and an included toolbar. The two
 * inflate factories build the tree and delegate to bind, which resolves thirteen children in a
 * fixed order beneath rootView. The toolbar is wrapped in its own binding, and every other child
 * is stored as the widget found. If any lookup returns null, bind throws with that view's resource
 * name, so a returned instance has every field set.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.prirevio.laanonimaplus.R;

public final class FragmentSigningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnFinalize;

  /**
   * chargeScreen, firmScreen, frameContainer and relativeLayout are all typed as ConstraintLayout,
   * whatever their names suggest, and the views with those ids must be of that class.
   */
  @NonNull
  public final ConstraintLayout chargeScreen;

  @NonNull
  public final ConstraintLayout firmScreen;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ConstraintLayout frameContainer;

  @NonNull
  public final ImageView ivTlaLoading;

  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * The SignaturePad type comes from the gcacace signaturepad library, so the layout's
   * signature_pad view must be that library's class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textChange;

  /**
   * This is the only nested binding in this class, and it gives typed access to the included
   * toolbar's inner views.
   */
  @NonNull
  public final ToolBarTlaBinding toolbarTla;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private FragmentSigningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnFinalize, @NonNull ConstraintLayout chargeScreen,
      @NonNull ConstraintLayout firmScreen, @NonNull FrameLayout flBgBlue,
      @NonNull ConstraintLayout frameContainer, @NonNull ImageView ivTlaLoading,
      @NonNull ConstraintLayout relativeLayout, @NonNull SignaturePad signaturePad,
      @NonNull TextView textChange, @NonNull ToolBarTlaBinding toolbarTla, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnFinalize = btnFinalize;
    this.chargeScreen = chargeScreen;
    this.firmScreen = firmScreen;
    this.flBgBlue = flBgBlue;
    this.frameContainer = frameContainer;
    this.ivTlaLoading = ivTlaLoading;
    this.relativeLayout = relativeLayout;
    this.signaturePad = signaturePad;
    this.textChange = textChange;
    this.toolbarTla = toolbarTla;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs; the
    // manual addView below runs only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_finalize;
      CardView btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.chargeScreen;
      // findChildViewById returns a generic type, so assigning the result to a ConstraintLayout
      // casts it; a view with this id of another class throws ClassCastException before the null
      // check runs.
      ConstraintLayout chargeScreen = ViewBindings.findChildViewById(rootView, id);
      if (chargeScreen == null) {
        break missingId;
      }

      id = R.id.firmScreen;
      ConstraintLayout firmScreen = ViewBindings.findChildViewById(rootView, id);
      if (firmScreen == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      ConstraintLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_tla_loading;
      ImageView ivTlaLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTlaLoading == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The same generic cast applies to the SignaturePad, so the library class must be the one
      // actually inflated for signature_pad.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textChange;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.toolbar_tla;
      View toolbarTla = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTla == null) {
        break missingId;
      }
      // The toolbar's root view is handed to the nested bind, which resolves the toolbar's
      // children within that sub-tree only.
      ToolBarTlaBinding binding_toolbarTla = ToolBarTlaBinding.bind(toolbarTla);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup is R.id.view, so it is reported only when all twelve earlier views are
      // present.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // neighbouring parameters share the ConstraintLayout and TextView types and the compiler
      // would not catch a swap.
      return new FragmentSigningBinding((ConstraintLayout) rootView, btnFinalize, chargeScreen,
          firmScreen, flBgBlue, frameContainer, ivTlaLoading, relativeLayout, signaturePad,
          textChange, binding_toolbarTla, tvHint, tvTitle, view);
    }
    // This line is reached only through a break; if the toolbar include is missing, for example,
    // id holds R.id.toolbar_tla and the message names toolbar_tla.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
