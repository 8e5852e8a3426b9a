/*
 * Wraps the item_select_location layout and exposes its two text views, found under ids tv_address
 * and tv_place_name, as final fields. The inflate overloads build the tree and pass it to bind.
 * bind looks up both ids in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.dynamic.R;

public final class ItemSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView placeNameText;

  /**
   * Private; bind is the only caller and has already checked both views for null.
   */
  private ItemSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull TextView placeNameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.placeNameText = placeNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.item_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // If both views are absent, id still holds tv_address when the block exits, so only that name
    // appears in the message.
    missingId: {
      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView placeNameText = ViewBindings.findChildViewById(rootView, id);
      if (placeNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another ViewGroup type fails this cast with
      // ClassCastException after both lookups succeed.
      return new ItemSelectLocationBinding((ConstraintLayout) rootView, addressText,
          placeNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
