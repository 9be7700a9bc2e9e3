/*
 * Binds the activity_env layout, a LinearLayout holding five buttons and one EditText. bind looks
 * up the six ids in order and throws on the first one that is absent. Only when all six are found
 * does the private constructor store them in public final fields. inflate builds the layout and
 * routes through bind, and getRoot hands back the LinearLayout. No listeners or text are set here;
 * the class only exposes the views.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityEnvBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the neighbouring bindings, so bind
   * casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCustom;

  @NonNull
  public final Button btDevAws;

  @NonNull
  public final Button btMock;

  @NonNull
  public final Button btPreProdAws;

  @NonNull
  public final Button btProdAws;

  @NonNull
  public final EditText etCustom;

  /**
   * The six parameters after the root are taken in the same order bind passes them. Five share the
   * Button type, so swapping two would compile but mis-wire the fields.
   */
  private ActivityEnvBinding(@NonNull LinearLayout rootView, @NonNull Button btCustom,
      @NonNull Button btDevAws, @NonNull Button btMock, @NonNull Button btPreProdAws,
      @NonNull Button btProdAws, @NonNull EditText etCustom) {
    this.rootView = rootView;
    this.btCustom = btCustom;
    this.btDevAws = btDevAws;
    this.btMock = btMock;
    this.btPreProdAws = btPreProdAws;
    this.btProdAws = btProdAws;
    this.etCustom = etCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done by hand so bind sees
    // the layout root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is btCustom, btDevAws, btMock, btPreProdAws, btProdAws, then etCustom. If
      // btMock is missing, id is left at R.id.btMock, the two buttons already found are discarded,
      // and the last three are never looked up.
      id = R.id.btCustom;
      Button btCustom = ViewBindings.findChildViewById(rootView, id);
      if (btCustom == null) {
        break missingId;
      }

      id = R.id.btDevAws;
      Button btDevAws = ViewBindings.findChildViewById(rootView, id);
      if (btDevAws == null) {
        break missingId;
      }

      id = R.id.btMock;
      Button btMock = ViewBindings.findChildViewById(rootView, id);
      if (btMock == null) {
        break missingId;
      }

      id = R.id.btPreProdAws;
      Button btPreProdAws = ViewBindings.findChildViewById(rootView, id);
      if (btPreProdAws == null) {
        break missingId;
      }

      id = R.id.btProdAws;
      Button btProdAws = ViewBindings.findChildViewById(rootView, id);
      if (btProdAws == null) {
        break missingId;
      }

      id = R.id.etCustom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. rootView must be a LinearLayout for this
      // cast to succeed.
      return new ActivityEnvBinding((LinearLayout) rootView, btCustom, btDevAws, btMock,
          btPreProdAws, btProdAws, etCustom);
    }
    // Turns the failed id back into its package:type/entry resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
