/*
 * Holds typed references to the views of the activity_tla_petition_start layout so callers reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up each required child by id, wraps the two included sections in their own
 * binding objects and builds an immutable instance. All fields are set once in the private
 * constructor, so an instance can only come from bind. A layout that lacks any required view makes
 * bind throw instead of returning a partly filled object.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityTlaPetitionStartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given view to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imageCameraStartTLA;

  /**
   * Not a plain view: LayoutTlaCardBinding.bind builds it from the view found under
   * layout_tla_card, giving typed access to the included section's own views.
   */
  @NonNull
  public final LayoutTlaCardBinding layoutTlaCard;

  @NonNull
  public final LayoutTlaHeaderLogoutBinding layoutTlaHeaderExit;

  @NonNull
  public final LinearLayout lyStartTLA;

  @NonNull
  public final TextView textViewUseCam;

  private ActivityTlaPetitionStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView imageCameraStartTLA, @NonNull LayoutTlaCardBinding layoutTlaCard,
      @NonNull LayoutTlaHeaderLogoutBinding layoutTlaHeaderExit,
      @NonNull LinearLayout lyStartTLA, @NonNull TextView textViewUseCam) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imageCameraStartTLA = imageCameraStartTLA;
    this.layoutTlaCard = layoutTlaCard;
    this.layoutTlaHeaderExit = layoutTlaHeaderExit;
    this.lyStartTLA = lyStartTLA;
    this.textViewUseCam = textViewUseCam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlaPetitionStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until the caller attaches
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlaPetitionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated, and attachment is refused so
    // root is the layout's own top view; an attaching inflate would return the parent, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_tla_petition_start, parent, false);
    // Attaching is done by hand afterwards, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlaPetitionStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.image_camera_startTLA;
      ImageView imageCameraStartTLA = ViewBindings.findChildViewById(rootView, id);
      if (imageCameraStartTLA == null) {
        break missingId;
      }

      id = R.id.layout_tla_card;
      // Looked up as a plain View because the include gets its own binding on the next line;
      // checking it first reports a missing include by its id rather than failing inside the
      // nested bind.
      View layoutTlaCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaCard == null) {
        break missingId;
      }
      LayoutTlaCardBinding binding_layoutTlaCard = LayoutTlaCardBinding.bind(layoutTlaCard);

      id = R.id.layout_tla_header_exit;
      View layoutTlaHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlaHeaderExit == null) {
        break missingId;
      }
      LayoutTlaHeaderLogoutBinding binding_layoutTlaHeaderExit = LayoutTlaHeaderLogoutBinding.bind(layoutTlaHeaderExit);

      id = R.id.ly_startTLA;
      LinearLayout lyStartTLA = ViewBindings.findChildViewById(rootView, id);
      if (lyStartTLA == null) {
        break missingId;
      }

      id = R.id.textView_useCam;
      TextView textViewUseCam = ViewBindings.findChildViewById(rootView, id);
      if (textViewUseCam == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityTlaPetitionStartBinding((RelativeLayout) rootView, btnStart,
          imageCameraStartTLA, binding_layoutTlaCard, binding_layoutTlaHeaderExit, lyStartTLA,
          textViewUseCam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of leaving a null field. A missing btn_start reports "Missing required
    // view with ID: com.prirevio.laanonimaplus:id/btn_start".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
