/*
 * Binds the promise-tag item layout, a LinearLayout root with one TextView. inflate creates the
 * tree, adds it to the parent only when asked, and calls bind. bind looks up tv_promise_tag and
 * throws with its resource name if it is absent.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.event.R;

public final class ItemTagPromiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPromiseTag;

  private ItemTagPromiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPromiseTag) {
    this.rootView = rootView;
    this.tvPromiseTag = tvPromiseTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagPromiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagPromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the item and not the
    // parent.
    View root = inflater.inflate(R.layout.item_tag_promise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagPromiseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only tv_promise_tag can fail here, so it is the only id the error can report.
    missingId: {
      id = R.id.tv_promise_tag;
      TextView tvPromiseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPromiseTag == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child has been
      // found.
      return new ItemTagPromiseBinding((LinearLayout) rootView, tvPromiseTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
