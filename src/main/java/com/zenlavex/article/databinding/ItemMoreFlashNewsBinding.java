/*
 * Binds the item_more_flash_news layout, a LinearLayout root with two TextViews, into one holder
 * so that callers read the children through fields rather than by id. Either inflate overload ends
 * in bind. bind checks both children and throws if either is missing.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;

public final class ItemMoreFlashNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private ItemMoreFlashNewsBinding(@NonNull LinearLayout root, @NonNull TextView timeView,
      @NonNull TextView titleView) {
    this.root = root;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMoreFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root and not the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_more_flash_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFlashNewsBinding bind(@NonNull View rootView) {
    // Reports the first child id that cannot be found.
    int id;
    missingId: {
      // tv_time is searched before tv_title. Because id is reassigned before each search, the
      // value left after a break identifies the child that was not found.
      id = R.id.tv_time;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemMoreFlashNewsBinding((LinearLayout) rootView, timeView, titleView);
    }
    // The int id becomes a readable package:type/entry name here. For example, an absent tv_title
    // yields a message ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
