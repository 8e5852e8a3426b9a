/*
 * Exposes the image, course name, description and start time views of the item_course_study_class
 * layout, which has a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * resolves the four children by id in order and returns a binding only when all are found; the
 * first missing one raises NullPointerException with its resource name.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemCourseStudyClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivStudyClass;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only bind calls this, once every lookup has succeeded, so no field is ever null.
   */
  private ItemCourseStudyClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivStudyClass, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvCourseName, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.rivStudyClass = rivStudyClass;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseStudyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached, with no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseStudyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent is handled by addView below and fails
    // with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_course_study_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseStudyClassBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If tv_course_desc is absent, the block exits right after the riv_study_class lookup, and the
    // later lookups never run.
    missingId: {
      id = R.id.riv_study_class;
      RoundedImageView rivStudyClass = ViewBindings.findChildViewById(rootView, id);
      if (rivStudyClass == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Argument order must follow the constructor parameters. Both tvCourseDesc and tvCourseName
      // are TextView, so swapping them would still compile but would bind the wrong views.
      return new ItemCourseStudyClassBinding((ConstraintLayout) rootView, rivStudyClass,
          tvCourseDesc, tvCourseName, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
