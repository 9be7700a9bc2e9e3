/*
 * Wraps a layout whose root is a single TextView, exposed both as the root and as tvAutocomplete;
 * inflate produces the view and bind only casts it, with no child lookups.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirevio.laanonimaplus.R;

public final class ItemAutocompleteTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAutocomplete;

  private ItemAutocompleteTextviewBinding(@NonNull TextView rootView,
      @NonNull TextView tvAutocomplete) {
    this.rootView = rootView;
    this.tvAutocomplete = tvAutocomplete;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autocomplete_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteTextviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast; the NonNull
    // annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so tvAutocomplete and getRoot return the same object; a
    // root that is not a TextView throws ClassCastException.
    TextView tvAutocomplete = (TextView) rootView;

    return new ItemAutocompleteTextviewBinding((TextView) rootView, tvAutocomplete);
  }
}
