/*
 * Wraps the item_course_module_c_2 layout, whose root view is itself a RoundedImageView, so there
 * are no children to look up. The inflate overloads build the view and pass it to bind, which
 * casts the root and stores it as both rootView and coverImage.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemCourseModuleC2Binding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView coverImage;

  private ItemCourseModuleC2Binding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseModuleC2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseModuleC2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_module_c_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseModuleC2Binding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // coverImage and rootView end up as the same object. A root that is not a RoundedImageView
    // throws ClassCastException here.
    RoundedImageView coverImage = (RoundedImageView) rootView;

    return new ItemCourseModuleC2Binding((RoundedImageView) rootView, coverImage);
  }
}
