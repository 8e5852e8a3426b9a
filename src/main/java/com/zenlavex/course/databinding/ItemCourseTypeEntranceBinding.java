/*
 * Binds the item_course_type_entrance layout: a ConstraintLayout root holding one ImageView and
 * two TextViews, exposed as final fields. Inflation and direct binding both end in bind, which
 * checks every child before building the binding.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemCourseTypeEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView type;

  /**
   * Reached only from bind after all three views were found, so none of the fields is null.
   */
  private ItemCourseTypeEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView typeIcon, @NonNull TextView tag, @NonNull TextView type) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.tag = tag;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTypeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTypeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. Adding the view is
    // left to the addView below, which runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_type_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTypeEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is iv_type, tv_tag, tv_type. For example, a layout lacking tv_tag breaks out
    // with id equal to R.id.tv_tag, and tv_type is never searched.
    missingId: {
      id = R.id.iv_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout.
      return new ItemCourseTypeEntranceBinding((ConstraintLayout) rootView, typeIcon, tag, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
