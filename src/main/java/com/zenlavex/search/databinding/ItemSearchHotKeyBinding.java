/*
 * Binds the item_search_hot_key layout: a LinearLayout root holding a TextView and a second View,
 * both required. The inflate overloads create the layout and pass its root to bind. bind looks up
 * tv_hot_key and then view_line, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.search.R;

public final class ItemSearchHotKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotKey;

  @NonNull
  public final View viewLine;

  private ItemSearchHotKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHotKey,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvHotKey = tvHotKey;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; the parent, when given, only
    // supplies layout parameters, and the root is added to it below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_hot_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotKeyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_hot_key;
      TextView tvHotKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHotKey == null) {
        break missingId;
      }

      // If only view_line is missing, tv_hot_key is found first, so the message names view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemSearchHotKeyBinding((LinearLayout) rootView, tvHotKey, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
