/*
 * Wraps the inflated petition code layout, whose root is a ScrollView. It holds typed references
 * to a continue button, a TokenLayout from the app's own views package, four text views, a
 * LinearLayout and two included sub-layouts held as their own bindings. inflate creates the view
 * tree from the layout resource and passes its root to bind. bind looks up each view by ID in a
 * fixed order, building the nested bindings as it goes, and throws on the first one absent. A
 * returned instance therefore has no null fields.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.views.TokenLayout;

public final class ActivityTlaPetitionCodeBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to that type; it is exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LayoutTlaCardSmallBinding layoutTlaCard;

  /**
   * Found under layout_tla_header_exit but wrapped in a LayoutTlaHeaderLogoutBinding. The field
   * name, the ID and the binding type do not share one name, so search for all three when
   * renaming.
   */
  @NonNull
  public final LayoutTlaHeaderLogoutBinding layoutTlaHeaderExit;

  @NonNull
  public final LinearLayout lyMain;

  /**
   * The view under tlSmsCode must be a TokenLayout, because bind assigns the lookup result to that
   * type and throws a ClassCastException otherwise.
   */
  @NonNull
  public final TokenLayout tlSmsCode;

  @NonNull
  public final TextView tlaPetitionCodeNumber;

  @NonNull
  public final TextView tlaPetitionCodeTitle;

  @NonNull
  public final TextView tvNoSms;

  @NonNull
  public final TextView tvTlaPetitionCodeInvalidHint;

  private ActivityTlaPetitionCodeBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull LayoutTlaCardSmallBinding layoutTlaCard,
      @NonNull LayoutTlaHeaderLogoutBinding layoutTlaHeaderExit, @NonNull LinearLayout lyMain,
      @NonNull TokenLayout tlSmsCode, @NonNull TextView tlaPetitionCodeNumber,
      @NonNull TextView tlaPetitionCodeTitle, @NonNull TextView tvNoSms,
      @NonNull TextView tvTlaPetitionCodeInvalidHint) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.lyMain = lyMain;
    this.tlSmsCode = tlSmsCode;
    this.tlaPetitionCodeNumber = tlaPetitionCodeNumber;
    this.tlaPetitionCodeTitle = tlaPetitionCodeTitle;
    this.tvNoSms = tvNoSms;
    this.tvTlaPetitionCodeInvalidHint = tvTlaPetitionCodeInvalidHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaPetitionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaPetitionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while a
    // given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_tla_petition_code, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaPetitionCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in this order. On a break, id names the first one missing and the later
    // ones are never checked. For example, if ly_main is absent, the message names ly_main even
    // when tlSmsCode is also absent.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // Each nested binding is built right after its include root is found, before the next ID is
      // searched.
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

      id = R.id.tlSmsCode;
      TokenLayout tlSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tlSmsCode == null) {
        break missingId;
      }

      id = R.id.tla_petition_code_number;
      TextView tlaPetitionCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeNumber == null) {
        break missingId;
      }

      id = R.id.tla_petition_code_title;
      TextView tlaPetitionCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlaPetitionCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_sms;
      TextView tvNoSms = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSms == null) {
        break missingId;
      }

      id = R.id.tv_tla_petition_code_invalid_hint;
      TextView tvTlaPetitionCodeInvalidHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTlaPetitionCodeInvalidHint == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; any other root type throws a ClassCastException here.
      return new ActivityTlaPetitionCodeBinding((ScrollView) rootView, btnContinue,
          binding_layoutTlaCard, binding_layoutTlaHeaderExit, lyMain, tlSmsCode,
          tlaPetitionCodeNumber, tlaPetitionCodeTitle, tvNoSms, tvTlaPetitionCodeInvalidHint);
    }
    // Reached only through a break. The numeric id becomes its readable resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
