/*
 * Wraps the inflated login screen, whose root is a NestedScrollView, and exposes 22 of its
 * descendant views as final public fields, so callers reach them without repeating lookups.
 * Control runs from inflate to bind and then to the private constructor. Inflate builds the tree
 * from R.layout.activity_login_newdesign. Bind then finds each required child by id in a fixed
 * order and builds the instance only when every lookup succeeds. One missing child stops binding
 * with a NullPointerException naming its id, so a partly filled binding is never returned.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirevio.laanonimaplus.R;

public final class ActivityLoginNewdesignBinding implements ViewBinding {
  /**
   * Private and typed as the concrete NestedScrollView; bind casts the view it receives to this
   * type, and getRoot hands it back.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView buttonRegister;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final EditText etDni;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout infoAppContainer;

  @NonNull
  public final ImageView infoLogin;

  @NonNull
  public final CardView ivLogin;

  @NonNull
  public final TextView ivRegister;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final CardView loginButton;

  @NonNull
  public final ConstraintLayout loginFieldsContainer;

  @NonNull
  public final TextInputLayout relativePsw;

  @NonNull
  public final TextView textNotHaveAccount;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout textViewUserPasswordWrong;

  @NonNull
  public final LinearLayout toolTipImage;

  @NonNull
  public final LinearLayout tvConfirmationEmail;

  @NonNull
  public final LinearLayout tvHelp;

  @NonNull
  public final TextView tvPasswordForgot;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself only stores references and checks nothing.
   */
  private ActivityLoginNewdesignBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView buttonRegister, @NonNull CardView cardView2, @NonNull EditText etDni,
      @NonNull TextInputEditText etPassword, @NonNull FrameLayout flBgBlue,
      @NonNull ImageView imageView10, @NonNull ConstraintLayout infoAppContainer,
      @NonNull ImageView infoLogin, @NonNull CardView ivLogin, @NonNull TextView ivRegister,
      @NonNull TextView labelInfo, @NonNull CardView loginButton,
      @NonNull ConstraintLayout loginFieldsContainer, @NonNull TextInputLayout relativePsw,
      @NonNull TextView textNotHaveAccount, @NonNull TextView textView12,
      @NonNull TextView textView8, @NonNull LinearLayout textViewUserPasswordWrong,
      @NonNull LinearLayout toolTipImage, @NonNull LinearLayout tvConfirmationEmail,
      @NonNull LinearLayout tvHelp, @NonNull TextView tvPasswordForgot) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.cardView2 = cardView2;
    this.etDni = etDni;
    this.etPassword = etPassword;
    this.flBgBlue = flBgBlue;
    this.imageView10 = imageView10;
    this.infoAppContainer = infoAppContainer;
    this.infoLogin = infoLogin;
    this.ivLogin = ivLogin;
    this.ivRegister = ivRegister;
    this.labelInfo = labelInfo;
    this.loginButton = loginButton;
    this.loginFieldsContainer = loginFieldsContainer;
    this.relativePsw = relativePsw;
    this.textNotHaveAccount = textNotHaveAccount;
    this.textView12 = textView12;
    this.textView8 = textView8;
    this.textViewUserPasswordWrong = textViewUserPasswordWrong;
    this.toolTipImage = toolTipImage;
    this.tvConfirmationEmail = tvConfirmationEmail;
    this.tvHelp = tvHelp;
    this.tvPasswordForgot = tvPasswordForgot;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the same NestedScrollView that bind
   * received without casting it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; with no parent, the inflater does not turn the root's
   * layout_ attributes into layout params.
   */
  @NonNull
  public static ActivityLoginNewdesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; with false, parent may be null and only supplies layout params.
   */
  @NonNull
  public static ActivityLoginNewdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // rather than the parent, which bind needs as its search and cast target.
    View root = inflater.inflate(R.layout.activity_login_newdesign, parent, false);
    // The root is added before bind runs, so it is already in the parent if bind later throws for
    // a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before every lookup, so on failure it still holds the id that was not found. Example:
   * if etDni is absent, binding exits at the third lookup with id equal to R.id.etDni, and the
   * error names that view even if later ones are missing too.
   */
  @NonNull
  public static ActivityLoginNewdesignBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block serves as the single exit for every failed lookup: break missingId skips
    // the constructor and falls through to the error code after the block.
    missingId: {
      id = R.id.buttonRegister;
      // findChildViewById returns null when no descendant of rootView carries the id; a view of
      // another class under that id fails the assignment with ClassCastException instead.
      CardView buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.etDni;
      EditText etDni = ViewBindings.findChildViewById(rootView, id);
      if (etDni == null) {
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

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.infoAppContainer;
      ConstraintLayout infoAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoAppContainer == null) {
        break missingId;
      }

      id = R.id.infoLogin;
      ImageView infoLogin = ViewBindings.findChildViewById(rootView, id);
      if (infoLogin == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      CardView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ivRegister;
      TextView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.labelInfo;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CardView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginFieldsContainer;
      ConstraintLayout loginFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldsContainer == null) {
        break missingId;
      }

      id = R.id.relativePsw;
      TextInputLayout relativePsw = ViewBindings.findChildViewById(rootView, id);
      if (relativePsw == null) {
        break missingId;
      }

      id = R.id.textNotHaveAccount;
      TextView textNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (textNotHaveAccount == null) {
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

      id = R.id.textView_UserPassword_Wrong;
      LinearLayout textViewUserPasswordWrong = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserPasswordWrong == null) {
        break missingId;
      }

      id = R.id.tool_tip_image;
      LinearLayout toolTipImage = ViewBindings.findChildViewById(rootView, id);
      if (toolTipImage == null) {
        break missingId;
      }

      id = R.id.tvConfirmationEmail;
      LinearLayout tvConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationEmail == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      LinearLayout tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvPasswordForgot;
      TextView tvPasswordForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordForgot == null) {
        break missingId;
      }

      // Needs the root to be a NestedScrollView; any other root throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityLoginNewdesignBinding((NestedScrollView) rootView, buttonRegister,
          cardView2, etDni, etPassword, flBgBlue, imageView10, infoAppContainer, infoLogin, ivLogin,
          ivRegister, labelInfo, loginButton, loginFieldsContainer, relativePsw, textNotHaveAccount,
          textView12, textView8, textViewUserPasswordWrong, toolTipImage, tvConfirmationEmail,
          tvHelp, tvPasswordForgot);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
