/*
 * Binds the registration layout R.layout.activity_register to typed fields: EditText,
 * AutoCompleteTextView and TextInputEditText inputs, a TextInputLayout, several TextViews, two
 * CardViews, a Button and an included toolbar. inflate creates the view tree and passes its root
 * to bind. bind resolves twenty-two child views by id in the same order as the fields and wraps
 * the tbTour include in a ToolbarTourBinding. Any single missing id aborts the whole bind with a
 * NullPointerException naming that id, so callers never receive a partly filled instance.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirevio.laanonimaplus.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and its private visibility means the
   * ViewBinding method is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etDNI;

  /**
   * Typed as AutoCompleteTextView rather than a plain EditText, so callers can attach a suggestion
   * adapter to it.
   */
  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  /**
   * The TextInputLayout is held separately as tilPassword, so the Material layout and its inner
   * edit text are reached through different fields.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final CardView ivPlus;

  /**
   * Typed as Button; it is the only Button this binding exposes.
   */
  @NonNull
  public final Button ivRegistertwo;

  @NonNull
  public final TextView privacity;

  /**
   * Held as ToolbarTourBinding, not as a View; the include's root view is reachable through that
   * binding's getRoot.
   */
  @NonNull
  public final ToolbarTourBinding tbTour;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textViewEmailRegisterWrong;

  @NonNull
  public final TextView textViewInvalidDNI;

  @NonNull
  public final TextView textViewInvalidEmail;

  @NonNull
  public final TextView textViewInvalidLastName;

  @NonNull
  public final TextView textViewInvalidName;

  @NonNull
  public final TextView textY;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvConfirmationEmail;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvHelpRegister;

  @NonNull
  public final TextView tvIntro;

  /**
   * Private, so every instance comes from bind with all twenty-two children already found and the
   * toolbar already bound.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull EditText etDNI, @NonNull AutoCompleteTextView etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull TextInputEditText etPassword,
      @NonNull CardView ivPlus, @NonNull Button ivRegistertwo, @NonNull TextView privacity,
      @NonNull ToolbarTourBinding tbTour, @NonNull TextView terms,
      @NonNull TextView textViewEmailRegisterWrong, @NonNull TextView textViewInvalidDNI,
      @NonNull TextView textViewInvalidEmail, @NonNull TextView textViewInvalidLastName,
      @NonNull TextView textViewInvalidName, @NonNull TextView textY,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvConfirmationEmail,
      @NonNull TextView tvExtra, @NonNull TextView tvHelpRegister, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etDNI = etDNI;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.ivPlus = ivPlus;
    this.ivRegistertwo = ivRegistertwo;
    this.privacity = privacity;
    this.tbTour = tbTour;
    this.terms = terms;
    this.textViewEmailRegisterWrong = textViewEmailRegisterWrong;
    this.textViewInvalidDNI = textViewInvalidDNI;
    this.textViewInvalidEmail = textViewInvalidEmail;
    this.textViewInvalidLastName = textViewInvalidLastName;
    this.textViewInvalidName = textViewInvalidName;
    this.textY = textY;
    this.tilPassword = tilPassword;
    this.tvConfirmationEmail = tvConfirmationEmail;
    this.tvExtra = tvExtra;
    this.tvHelpRegister = tvHelpRegister;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, so the parent only provides layout parameters;
   * attaching happens through the explicit addView. bind then runs on the root either way.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor call. Because the lookups run in a fixed order, only the first missing id is
    // reported. Example: if the layout lacks etEmail, id still holds R.id.etEmail when the break
    // runs, and the later lookups are never tried.
    missingId: {
      id = R.id.card_view;
      // findChildViewById returns its type parameter, so assigning the result to CardView inserts
      // a cast. A view with this id but of another class throws ClassCastException here instead of
      // reaching the missing-id branch.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etDNI;
      EditText etDNI = ViewBindings.findChildViewById(rootView, id);
      if (etDNI == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AutoCompleteTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      CardView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivRegistertwo;
      Button ivRegistertwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistertwo == null) {
        break missingId;
      }

      id = R.id.privacity;
      TextView privacity = ViewBindings.findChildViewById(rootView, id);
      if (privacity == null) {
        break missingId;
      }

      // For the include, the root view is found by id first and then handed to
      // ToolbarTourBinding.bind. The null check comes before that call, so a missing include is
      // reported under tbTour's own id.
      id = R.id.tbTour;
      View tbTour = ViewBindings.findChildViewById(rootView, id);
      if (tbTour == null) {
        break missingId;
      }
      ToolbarTourBinding binding_tbTour = ToolbarTourBinding.bind(tbTour);

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView_emailRegister_Wrong;
      TextView textViewEmailRegisterWrong = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailRegisterWrong == null) {
        break missingId;
      }

      id = R.id.textView_InvalidDNI;
      TextView textViewInvalidDNI = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidDNI == null) {
        break missingId;
      }

      id = R.id.textView_InvalidEmail;
      TextView textViewInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidEmail == null) {
        break missingId;
      }

      id = R.id.textView_InvalidLastName;
      TextView textViewInvalidLastName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidLastName == null) {
        break missingId;
      }

      id = R.id.textView_InvalidName;
      TextView textViewInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidName == null) {
        break missingId;
      }

      id = R.id.textY;
      TextView textY = ViewBindings.findChildViewById(rootView, id);
      if (textY == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirmationEmail;
      TextView tvConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationEmail == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvHelpRegister;
      TextView tvHelpRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpRegister == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // LinearLayout; any other class throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, cardView, etDNI, etEmail,
          etFirstName, etLastName, etPassword, ivPlus, ivRegistertwo, privacity, binding_tbTour,
          terms, textViewEmailRegisterWrong, textViewInvalidDNI, textViewInvalidEmail,
          textViewInvalidLastName, textViewInvalidName, textY, tilPassword, tvConfirmationEmail,
          tvExtra, tvHelpRegister, tvIntro);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form for the message, and it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
