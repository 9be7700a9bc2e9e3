/*
 * Binds a card layout whose CardView root holds a CardView button with its TextView, an ImageView,
 * a LinearLayout, and title and body TextViews. inflate builds the tree from
 * R.layout.insurance_card_content_client_tla and passes it to bind. bind looks up the six children
 * and throws a NullPointerException naming the first one missing. The root appears both as
 * rootView and as contentClient.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class InsuranceCardContentClientTlaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView btnContinueInsurance;

  @NonNull
  public final CardView contentClient;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearContentClient;

  @NonNull
  public final TextView tvBodyCardClient;

  @NonNull
  public final TextView tvButtonContinue;

  @NonNull
  public final TextView tvTitleCardClient;

  private InsuranceCardContentClientTlaBinding(@NonNull CardView rootView,
      @NonNull CardView btnContinueInsurance, @NonNull CardView contentClient,
      @NonNull ImageView imageView, @NonNull LinearLayout linearContentClient,
      @NonNull TextView tvBodyCardClient, @NonNull TextView tvButtonContinue,
      @NonNull TextView tvTitleCardClient) {
    this.rootView = rootView;
    this.btnContinueInsurance = btnContinueInsurance;
    this.contentClient = contentClient;
    this.imageView = imageView;
    this.linearContentClient = linearContentClient;
    this.tvBodyCardClient = tvBodyCardClient;
    this.tvButtonContinue = tvButtonContinue;
    this.tvTitleCardClient = tvTitleCardClient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceCardContentClientTlaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceCardContentClientTlaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params during inflation. The card is added to it
    // afterwards only if attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.insurance_card_content_client_tla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceCardContentClientTlaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the other card bindings, a child is checked before the root cast. If
      // btn_continue_insurance is missing, the NullPointerException comes first even when the root
      // is not a CardView.
      id = R.id.btn_continue_insurance;
      CardView btnContinueInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueInsurance == null) {
        break missingId;
      }

      // The root serves as contentClient with no lookup. A non-CardView root throws
      // ClassCastException here, after the button was found but before the remaining five lookups.
      CardView contentClient = (CardView) rootView;

      // The remaining ids are in camel case, unlike btn_continue_insurance; each must match the
      // layout's android:id exactly or bind throws.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearContentClient;
      LinearLayout linearContentClient = ViewBindings.findChildViewById(rootView, id);
      if (linearContentClient == null) {
        break missingId;
      }

      id = R.id.tvBodyCardClient;
      TextView tvBodyCardClient = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyCardClient == null) {
        break missingId;
      }

      id = R.id.tvButtonContinue;
      TextView tvButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonContinue == null) {
        break missingId;
      }

      id = R.id.tvTitleCardClient;
      TextView tvTitleCardClient = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardClient == null) {
        break missingId;
      }

      // All seven fields are filled only here, after every check has passed, so a returned binding
      // holds no null view.
      return new InsuranceCardContentClientTlaBinding((CardView) rootView, btnContinueInsurance,
          contentClient, imageView, linearContentClient, tvBodyCardClient, tvButtonContinue,
          tvTitleCardClient);
    }
    // After a break, id holds the first missing child in lookup order, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
