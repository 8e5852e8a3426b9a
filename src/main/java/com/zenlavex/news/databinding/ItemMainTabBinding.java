/*
 * Wraps the item_main_tab layout, whose root is itself the IconTextLayout tab item, so no child
 * lookup is needed. inflate creates the view and passes it to bind, which only checks for null and
 * casts.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.basic.widget.IconTextLayout;
import com.zenlavex.news.R;

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final IconTextLayout rootView;

  @NonNull
  public final IconTextLayout tabItem;

  private ItemMainTabBinding(@NonNull IconTextLayout rootView, @NonNull IconTextLayout tabItem) {
    this.rootView = rootView;
    this.tabItem = tabItem;
  }

  @Override
  @NonNull
  public IconTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check reports a null root as
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tab item is the root view, so both fields refer to the same object. A root of another
    // type fails this cast with ClassCastException.
    IconTextLayout tabItem = (IconTextLayout) rootView;

    return new ItemMainTabBinding((IconTextLayout) rootView, tabItem);
  }
}
