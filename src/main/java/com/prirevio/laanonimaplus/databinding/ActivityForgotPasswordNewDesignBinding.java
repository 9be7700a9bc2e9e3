/*
 * Connects the activity_forgot_password_new_design layout, rooted at a LinearLayout, to typed
 * fields. bind searches the tree for nine children in a fixed order and wraps the included
 * tblNoTitle view in a ToolBarWithoutTitleBinding. It creates the binding only after every lookup
 * succeeds, and both inflate methods end in bind. A caller that already has the inflated tree can
 * call bind directly, but must pass the layout root, since bind casts it to LinearLayout.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityForgotPasswordNewDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final EditText etDni;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final CardView ivSend;

  /**
   * Nested binding for the included toolbar layout; callers reach its children through it instead
   * of through this class.
   */
  @NonNull
  public final ToolBarWithoutTitleBinding tblNoTitle;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout textViewUserPasswordWrong;

  @NonNull
  public final LinearLayout tvHelp;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityForgotPasswordNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView2, @NonNull EditText etDni, @NonNull FrameLayout flBgBlue,
      @NonNull CardView ivSend, @NonNull ToolBarWithoutTitleBinding tblNoTitle,
      @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull LinearLayout textViewUserPasswordWrong, @NonNull LinearLayout tvHelp) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.etDni = etDni;
    this.flBgBlue = flBgBlue;
    this.ivSend = ivSend;
    this.tblNoTitle = tblNoTitle;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textViewUserPasswordWrong = textViewUserPasswordWrong;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here returns the layout root itself for bind. When parent is given, it still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_forgot_password_new_design, parent, false);
    // attachToParent with a null parent fails at addView, so the flag only works together with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordNewDesignBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // The order of the lookups below decides which ID is reported when several views are missing:
    // the first absent one ends the block.
    missingId: {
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

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.ivSend;
      CardView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tblNoTitle;
      // The include root is checked for null before the nested bind, so its absence is reported
      // under R.id.tblNoTitle.
      View tblNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblNoTitle == null) {
        break missingId;
      }
      ToolBarWithoutTitleBinding binding_tblNoTitle = ToolBarWithoutTitleBinding.bind(tblNoTitle);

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

      id = R.id.textView_UserPassword_Wrong;
      LinearLayout textViewUserPasswordWrong = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserPasswordWrong == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      LinearLayout tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields.
      return new ActivityForgotPasswordNewDesignBinding((LinearLayout) rootView, cardView2, etDni,
          flBgBlue, ivSend, binding_tblNoTitle, textView10, textView12, textViewUserPasswordWrong,
          tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
