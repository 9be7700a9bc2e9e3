/*
 * Gives typed access to five views of one dialog layout under a CardView root: a TextView
 * btnCancel, a CardView btnOk, an image view and two text views. inflate creates the tree from the
 * layout and hands its root to bind. bind resolves the five views by id in a fixed order and
 * builds the holder only when all are found, otherwise it throws a NullPointerException naming the
 * first id missing. Nothing here sets the text or image; the holder only carries references.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class DialogTlaQuizBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A TextView, while btnOk is a CardView, the reverse of the petition exit dialogs, so code
   * written for one layout cannot reuse field types for the other.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView btnOk;

  @NonNull
  public final ImageView ivQuizImg;

  @NonNull
  public final TextView tvQuizBody;

  @NonNull
  public final TextView tvQuizTitle;

  /**
   * Private, so each instance comes from bind, with all five references checked non-null.
   */
  private DialogTlaQuizBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull CardView btnOk, @NonNull ImageView ivQuizImg, @NonNull TextView tvQuizBody,
      @NonNull TextView tvQuizTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivQuizImg = ivQuizImg;
    this.tvQuizBody = tvQuizBody;
    this.tvQuizTitle = tvQuizTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlaQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlaQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens below and needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tla_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlaQuizBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first break with id holding that view's id, so if both tv_quiz_body and
    // tv_quiz_title are absent only tv_quiz_body is named.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CardView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_quiz_img;
      ImageView ivQuizImg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizImg == null) {
        break missingId;
      }

      id = R.id.tv_quiz_body;
      TextView tvQuizBody = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizBody == null) {
        break missingId;
      }

      id = R.id.tv_quiz_title;
      TextView tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws a ClassCastException.
      return new DialogTlaQuizBinding((CardView) rootView, btnCancel, btnOk, ivQuizImg, tvQuizBody,
          tvQuizTitle);
    }
    // getResourceName yields package:type/entry, so a missing image view reports a message ending
    // in id/iv_quiz_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
