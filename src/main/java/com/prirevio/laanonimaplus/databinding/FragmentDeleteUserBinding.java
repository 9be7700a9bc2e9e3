/*
 * Wraps the delete-user screen layout, exposing a card that acts as a button, a body text view and
 * the shared toolbar as a nested binding. inflate creates the view tree and bind resolves the
 * three children in order, failing on the first missing one.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentDeleteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btUnderstand;

  @NonNull
  public final ToolbarOthersActivitysBinding toolbar;

  @NonNull
  public final TextView tvDeleteUserBody;

  /**
   * Private, so only bind creates instances, after every child has been found.
   */
  private FragmentDeleteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btUnderstand, @NonNull ToolbarOthersActivitysBinding toolbar,
      @NonNull TextView tvDeleteUserBody) {
    this.rootView = rootView;
    this.btUnderstand = btUnderstand;
    this.toolbar = toolbar;
    this.tvDeleteUserBody = tvDeleteUserBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so bind gets the layout's own root;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_delete_user, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.btUnderstand;
      CardView btUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (btUnderstand == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding class resolves its children and may
      // throw for one of them.
      ToolbarOthersActivitysBinding binding_toolbar = ToolbarOthersActivitysBinding.bind(toolbar);

      id = R.id.tvDeleteUserBody;
      TextView tvDeleteUserBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUserBody == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the lookup searches only its descendants; a
      // root other than a ConstraintLayout throws ClassCastException.
      return new FragmentDeleteUserBinding((ConstraintLayout) rootView, btUnderstand,
          binding_toolbar, tvDeleteUserBody);
    }
    // Example: if tvDeleteUserBody is missing, the first two lookups pass and the message ends
    // with the package:id/tvDeleteUserBody name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
