/*
 * Binds the newer registration layout R.layout.activity_register_new_design to twenty-five typed
 * child references plus its LinearLayout root. inflate builds the tree, optionally adds it to a
 * parent, and calls bind. bind resolves each id in field order and wraps the tbRegister include in
 * a ToolBarRegisterBinding. Unlike ActivityRegisterBinding, the textView_Invalid* ids resolve here
 * to LinearLayout containers and the DNI input has the id etDniRegister, so code written against
 * one binding's field types does not carry over unchanged. A missing view stops binding and throws
 * with that view's resource name.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityRegisterNewDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cvRegister;

  /**
   * Found under the id etDniRegister, whereas ActivityRegisterBinding looks up etDNI; the two
   * layouts do not share this id.
   */
  @NonNull
  public final EditText etDniRegister;

  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final LinearLayout linearTerms;

  @NonNull
  public final TextView privacity;

  /**
   * Typed as TextInputLayout, the same Material type that ActivityRegisterBinding exposes as
   * tilPassword.
   */
  @NonNull
  public final TextInputLayout relativePsw;

  /**
   * Held as ToolBarRegisterBinding, so the include's inner views come from that binding rather
   * than from lookups in this class.
   */
  @NonNull
  public final ToolBarRegisterBinding tbRegister;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView8;

  /**
   * These four fields are LinearLayout, not TextView, so callers work with them as containers, for
   * example by changing visibility. Calling setText on them does not compile.
   */
  @NonNull
  public final LinearLayout textViewInvalidDNI;

  @NonNull
  public final LinearLayout textViewInvalidEmail;

  @NonNull
  public final LinearLayout textViewInvalidLastName;

  @NonNull
  public final LinearLayout textViewInvalidName;

  @NonNull
  public final TextView textY;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPasswordForgot;

  @NonNull
  public final TextView tvPlus;

  /**
   * Also a LinearLayout container, in the same style as the textViewInvalid* fields above.
   */
  @NonNull
  public final LinearLayout wrongPsw;

  /**
   * Private, so instances exist only after bind has found all twenty-five children and bound the
   * toolbar include.
   */
  private ActivityRegisterNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView2, @NonNull CardView cvRegister, @NonNull EditText etDniRegister,
      @NonNull AutoCompleteTextView etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull TextInputEditText etPassword,
      @NonNull FrameLayout flBgBlue, @NonNull LinearLayout linearTerms,
      @NonNull TextView privacity, @NonNull TextInputLayout relativePsw,
      @NonNull ToolBarRegisterBinding tbRegister, @NonNull TextView terms,
      @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView8,
      @NonNull LinearLayout textViewInvalidDNI, @NonNull LinearLayout textViewInvalidEmail,
      @NonNull LinearLayout textViewInvalidLastName, @NonNull LinearLayout textViewInvalidName,
      @NonNull TextView textY, @NonNull TextView tvIntro, @NonNull TextView tvPasswordForgot,
      @NonNull TextView tvPlus, @NonNull LinearLayout wrongPsw) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cvRegister = cvRegister;
    this.etDniRegister = etDniRegister;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.flBgBlue = flBgBlue;
    this.linearTerms = linearTerms;
    this.privacity = privacity;
    this.relativePsw = relativePsw;
    this.tbRegister = tbRegister;
    this.terms = terms;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView8 = textView8;
    this.textViewInvalidDNI = textViewInvalidDNI;
    this.textViewInvalidEmail = textViewInvalidEmail;
    this.textViewInvalidLastName = textViewInvalidLastName;
    this.textViewInvalidName = textViewInvalidName;
    this.textY = textY;
    this.tvIntro = tvIntro;
    this.tvPasswordForgot = tvPasswordForgot;
    this.tvPlus = tvPlus;
    this.wrongPsw = wrongPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so the parent only contributes layout parameters; the
   * explicit addView attaches the view when requested. bind then receives the same root view
   * either way.
   */
  @NonNull
  public static ActivityRegisterNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewDesignBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of this labeled block with id
    // still set. Example: if relativePsw is missing, the ten lookups before it succeed, id holds
    // R.id.relativePsw, and the exception names that id while the remaining lookups are skipped.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cvRegister;
      CardView cvRegister = ViewBindings.findChildViewById(rootView, id);
      if (cvRegister == null) {
        break missingId;
      }

      id = R.id.etDniRegister;
      EditText etDniRegister = ViewBindings.findChildViewById(rootView, id);
      if (etDniRegister == null) {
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

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.linearTerms;
      LinearLayout linearTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearTerms == null) {
        break missingId;
      }

      id = R.id.privacity;
      TextView privacity = ViewBindings.findChildViewById(rootView, id);
      if (privacity == null) {
        break missingId;
      }

      id = R.id.relativePsw;
      TextInputLayout relativePsw = ViewBindings.findChildViewById(rootView, id);
      if (relativePsw == null) {
        break missingId;
      }

      // The include's root is found by id and null-checked before ToolBarRegisterBinding.bind is
      // called, so a missing include is reported under tbRegister's id.
      id = R.id.tbRegister;
      View tbRegister = ViewBindings.findChildViewById(rootView, id);
      if (tbRegister == null) {
        break missingId;
      }
      ToolBarRegisterBinding binding_tbRegister = ToolBarRegisterBinding.bind(tbRegister);

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout local, which inserts a cast. If this id belongs
      // to a TextView in the layout, binding fails with ClassCastException rather than the
      // missing-view message.
      id = R.id.textView_InvalidDNI;
      LinearLayout textViewInvalidDNI = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidDNI == null) {
        break missingId;
      }

      id = R.id.textView_InvalidEmail;
      LinearLayout textViewInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidEmail == null) {
        break missingId;
      }

      id = R.id.textView_InvalidLastName;
      LinearLayout textViewInvalidLastName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidLastName == null) {
        break missingId;
      }

      id = R.id.textView_InvalidName;
      LinearLayout textViewInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidName == null) {
        break missingId;
      }

      id = R.id.textY;
      TextView textY = ViewBindings.findChildViewById(rootView, id);
      if (textY == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvPasswordForgot;
      TextView tvPasswordForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordForgot == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.wrongPsw;
      LinearLayout wrongPsw = ViewBindings.findChildViewById(rootView, id);
      if (wrongPsw == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityRegisterNewDesignBinding((LinearLayout) rootView, cardView2, cvRegister,
          etDniRegister, etEmail, etFirstName, etLastName, etPassword, flBgBlue, linearTerms,
          privacity, relativePsw, binding_tbRegister, terms, textView10, textView12, textView8,
          textViewInvalidDNI, textViewInvalidEmail, textViewInvalidLastName, textViewInvalidName,
          textY, tvIntro, tvPasswordForgot, tvPlus, wrongPsw);
    }
    // Reached only through a break. getResourceName converts the failing id to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
