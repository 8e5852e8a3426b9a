/*
 * Binds the item_player_menu_outline layout: a LinearLayout root holding a RecyclerView for
 * chapters and a TextView for the unit name. Both inflate overloads hand the inflated root to
 * bind, which finds the two children by id and throws if either is absent.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemPlayerMenuOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView unitName;

  /**
   * Private; bind passes views that are already checked, so both fields are non-null.
   */
  private ItemPlayerMenuOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterList, @NonNull TextView unitName) {
    this.rootView = rootView;
    this.chapterList = chapterList;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerMenuOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerMenuOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attaching happens
    // through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_menu_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerMenuOutlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // rcy_chapter is looked up before tv_unit_name. If both are missing, only rcy_chapter is
    // reported, because the block is left at the first miss.
    missingId: {
      id = R.id.rcy_chapter;
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, the type getRoot returns.
      return new ItemPlayerMenuOutlineBinding((LinearLayout) rootView, chapterList, unitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
