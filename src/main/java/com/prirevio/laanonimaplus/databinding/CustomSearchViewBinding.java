/*
 * Binds the custom_search_view layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate therefore requires a parent, adds the
 * layout's views to it and binds against that parent, so getRoot returns the parent itself. bind
 * then finds the clear icon, edit text and search icon by ID and throws on the first absent one.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

import java.util.Objects;

public final class CustomSearchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  private CustomSearchViewBinding(@NonNull View rootView, @NonNull ImageView clearIcon,
      @NonNull EditText searchEditText, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the two-argument inflate attaches to parent, and bind then uses
    // it as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_search_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a missing search_edit_text breaks out with that ID
    // after clear_icon was found.
    missingId: {
      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // No cast is applied, so any View type can serve as the root.
      return new CustomSearchViewBinding(rootView, clearIcon, searchEditText, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
