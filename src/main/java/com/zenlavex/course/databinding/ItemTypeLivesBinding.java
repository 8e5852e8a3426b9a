/*
 * Binds the item_type_lives layout: a LinearLayout root and one child RecyclerView. The inflate
 * overloads pass the inflated root to bind, which exposes the root twice, through getRoot and
 * rootContainer, and requires the rcy_live child.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemTypeLivesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout rootContainer;

  @NonNull public final RecyclerView recyclerLive;

  private ItemTypeLivesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
      @NonNull RecyclerView recyclerLive) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.recyclerLive = recyclerLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeLivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it only when attachToParent is
    // true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_type_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeLivesBinding bind(@NonNull View rootView) {
    // rootContainer is the root itself, not a child, so it is taken by a cast that throws
    // ClassCastException for any root other than a LinearLayout, before rcy_live is searched.
    LinearLayout rootContainer__ = (LinearLayout) rootView;
    int id__recyclerLive = R.id.rcy_live;
    RecyclerView recyclerLive = ViewBindings.findChildViewById(rootView, id__recyclerLive);
    // Without the rcy_live child no holder is built; the exception carries the resolved resource
    // name of that id.
    if (recyclerLive == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id__recyclerLive)));
    }
    return new ItemTypeLivesBinding(rootContainer__, rootContainer__, recyclerLive);
  }
}
