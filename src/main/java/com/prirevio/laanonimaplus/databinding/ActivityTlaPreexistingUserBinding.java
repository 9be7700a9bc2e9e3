/*
 * Binds the activity_tla_preexisting_user layout, with a back button, four text views and the card
 * and logout-header includes under a RelativeLayout root. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or call bind directly on an already
 * inflated hierarchy. bind resolves each required view by id in the same order as the fields,
 * wraps the two includes in their binding classes and builds an instance with final fields. The
 * first view it cannot find makes it throw, naming that id.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaPreexistingUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to RelativeLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LayoutTlaCardBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaHeaderLogoutBinding layoutTlaHeaderExit;

  /**
   * The four tv_preexisting_user_text views map to these fields by suffix, with _0, _1, _2 and
   * _number going to Text0, Text1, Text2 and TextNumber.
   */
  @NonNull
  public final TextView tvPreexistingUserText0;

  @NonNull
  public final TextView tvPreexistingUserText1;

  @NonNull
  public final TextView tvPreexistingUserText2;

  @NonNull
  public final TextView tvPreexistingUserTextNumber;

  private ActivityTlaPreexistingUserBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull LayoutTlaCardBinding layoutTlaCard,
      @NonNull LayoutTlaHeaderLogoutBinding layoutTlaHeaderExit,
      @NonNull TextView tvPreexistingUserText0, @NonNull TextView tvPreexistingUserText1,
      @NonNull TextView tvPreexistingUserText2, @NonNull TextView tvPreexistingUserTextNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.tvPreexistingUserText0 = tvPreexistingUserText0;
    this.tvPreexistingUserText1 = tvPreexistingUserText1;
    this.tvPreexistingUserText2 = tvPreexistingUserText2;
    this.tvPreexistingUserTextNumber = tvPreexistingUserTextNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaPreexistingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaPreexistingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching so root is the layout's own top view for bind; attaching
    // happens afterwards only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tla_preexisting_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaPreexistingUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btn_back is missing, no other lookup runs, and the message names btn_back even when
      // later views are absent too.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      // The nested bind runs only for a found view, so a missing include is reported by its id
      // through the exception below.
      LayoutTlaCardBinding binding_layoutTlaCard = LayoutTlaCardBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaHeaderLogoutBinding binding_layoutTlaHeaderExit = LayoutTlaHeaderLogoutBinding.bind(layoutTlaHeaderExit);

      id = R.id.tv_preexisting_user_text_0;
      TextView tvPreexistingUserText0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreexistingUserText0 == null) {
        break missingId;
      }

      id = R.id.tv_preexisting_user_text_1;
      TextView tvPreexistingUserText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreexistingUserText1 == null) {
        break missingId;
      }

      id = R.id.tv_preexisting_user_text_2;
      TextView tvPreexistingUserText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreexistingUserText2 == null) {
        break missingId;
      }

      id = R.id.tv_preexisting_user_text_number;
      TextView tvPreexistingUserTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPreexistingUserTextNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups passed; the root must be a RelativeLayout for the cast
      // to succeed.
      return new ActivityTlaPreexistingUserBinding((RelativeLayout) rootView, btnBack,
          binding_layoutTlaCard, binding_layoutTlaHeaderExit, tvPreexistingUserText0,
          tvPreexistingUserText1, tvPreexistingUserText2, tvPreexistingUserTextNumber);
    }
    // For a missing tv_preexisting_user_text_number the resolved name is
    // com.prirevio.laanonimaplus:id/tv_preexisting_user_text_number, which ends the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
