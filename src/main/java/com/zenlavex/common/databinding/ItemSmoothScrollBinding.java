/*
 * Binds a smooth-scroll list item made of three text views in a RelativeLayout root: inflate
 * builds R.layout.item_smooth_scroll and bind finds content, newsDate and newsPoint by id. A
 * missing one ends binding with a NullPointerException naming it, so a returned binding never has
 * a null field.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class ItemSmoothScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsPoint;

  private ItemSmoothScrollBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView newsDate, @NonNull TextView newsPoint) {
    this.rootView = rootView;
    this.content = content;
    this.newsDate = newsDate;
    this.newsPoint = newsPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmoothScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmoothScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root for bind; a true attachToParent needs a
    // non-null parent for the later addView.
    View root = inflater.inflate(R.layout.item_smooth_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmoothScrollBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // R.id.content here is this module's resource from com.zenlavex.common.R, not the
      // framework's android.R.id.content. ViewBindings.findChildViewById only matches it among the
      // root's children.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.newsDate;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.newsPoint;
      TextView newsPoint = ViewBindings.findChildViewById(rootView, id);
      if (newsPoint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException.
      return new ItemSmoothScrollBinding((RelativeLayout) rootView, content, newsDate, newsPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
