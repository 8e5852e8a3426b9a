/*
 * Binds the item_special_course_outline layout: a LinearLayout root with a RecyclerView of
 * chapters and a TextView for the unit name. Both inflate overloads pass the inflated root to
 * bind, which requires both children and throws naming the first one it cannot find.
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

public final class ItemSpecialCourseOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView unitName;

  /**
   * Reached only through bind, after both children were found.
   */
  private ItemSpecialCourseOutlineBinding(@NonNull LinearLayout rootView,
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
  public static ItemSpecialCourseOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. addView attaches the view
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_course_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseOutlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // rcy_chapter is checked before tv_unit_name. If rcy_chapter is present but tv_unit_name is
    // not, id ends as R.id.tv_unit_name and that name goes into the exception message.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSpecialCourseOutlineBinding((LinearLayout) rootView, chapterList, unitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
