/*
 * Binds the required views of the activity_tla_petition_user_data_verification layout, including
 * three text inputs and two included sections, under a RelativeLayout root. The inflate overloads
 * create the layout and delegate to bind. bind checks each id in a fixed order, converts the
 * included card and header views into their own binding objects and assembles an immutable
 * instance. Callers reach the inputs directly through the public final references, while the root
 * is exposed only through getRoot. A missing view aborts bind with an exception that names that
 * view's resource id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaPetitionUserDataVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout constraintPetitionUserData;

  @NonNull
  public final EditText etCodArea;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etTelNumber;

  /**
   * Built from the view under layout_tla_card with LayoutTlaCardSmallBinding, while the start and
   * preexisting-user screens bind the same id with LayoutTlaCardBinding, so which card binding
   * applies depends on the screen's binding class.
   */
  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaHeaderLogoutBinding layoutTlaHeaderExit;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final LinearLayout lyTel;

  @NonNull
  public final TextView tvTlaPetitionUserDataEmailHint;

  private ActivityTlaPetitionUserDataVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout constraintPetitionUserData,
      @NonNull EditText etCodArea, @NonNull EditText etEmail, @NonNull EditText etTelNumber,
      @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaHeaderLogoutBinding layoutTlaHeaderExit, @NonNull LinearLayout lyMain,
      @NonNull LinearLayout lyTel, @NonNull TextView tvTlaPetitionUserDataEmailHint) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.constraintPetitionUserData = constraintPetitionUserData;
    this.etCodArea = etCodArea;
    this.etEmail = etEmail;
    this.etTelNumber = etTelNumber;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.lyMain = lyMain;
    this.lyTel = lyTel;
    this.tvTlaPetitionUserDataEmailHint = tvTlaPetitionUserDataEmailHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaPetitionUserDataVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaPetitionUserDataVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout's top view, which bind needs; parent,
    // when given, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_tla_petition_user_data_verification, parent, false);
    // Attachment is done here by hand, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaPetitionUserDataVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matters only for the error: if et_email and ly_tel are both missing, bind
      // stops at et_email and names it, never reaching ly_tel.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraint_petition_user_data;
      ConstraintLayout constraintPetitionUserData = ViewBindings.findChildViewById(rootView, id);
      if (constraintPetitionUserData == null) {
        break missingId;
      }

      id = R.id.et_cod_area;
      EditText etCodArea = ViewBindings.findChildViewById(rootView, id);
      if (etCodArea == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_tel_number;
      EditText etTelNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTelNumber == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // The nested bind runs only after the include view was found, so a missing include is
      // reported through the exception below rather than from inside the nested binding.
      LayoutTlaCardSmallBinding binding_layoutTlaCard = LayoutTlaCardSmallBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaHeaderLogoutBinding binding_layoutTlaHeaderExit = LayoutTlaHeaderLogoutBinding.bind(layoutTlaHeaderExit);

      id = R.id.ly_main;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_tel;
      LinearLayout lyTel = ViewBindings.findChildViewById(rootView, id);
      if (lyTel == null) {
        break missingId;
      }

      id = R.id.tv_tla_petition_user_data_email_hint;
      TextView tvTlaPetitionUserDataEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTlaPetitionUserDataEmailHint == null) {
        break missingId;
      }

      // All ten lookups passed; the cast requires the layout's root element to be a
      // RelativeLayout.
      return new ActivityTlaPetitionUserDataVerificationBinding((RelativeLayout) rootView, btnContinue,
          constraintPetitionUserData, etCodArea, etEmail, etTelNumber, binding_layoutTlaCard,
          binding_layoutTlaHeaderExit, lyMain, lyTel, tvTlaPetitionUserDataEmailHint);
    }
    // For a missing tv_tla_petition_user_data_email_hint the message reads Missing required view
    // with ID: com.prirevio.laanonimaplus:id/tv_tla_petition_user_data_email_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
