/*
 * Binds the layout_course_detail_intro layout: a ConstraintLayout root with a CircleImageView,
 * four TextViews and an OriginalWebView, the last two widget types coming from the shared common
 * module. Both inflate overloads end in bind, which looks up all six children in a fixed order and
 * builds the holder only when each one is present; the fields never change afterwards.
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

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.course.R;

public final class LayoutCourseDetailIntroBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CircleImageView civTeacherImg;

  @NonNull public final TextView tvCourseDesTag;

  @NonNull public final TextView tvTeacherDes;

  @NonNull public final TextView tvTeacherName;

  @NonNull public final TextView tvTeacherTag;

  @NonNull public final OriginalWebView webCourseDes;

  private LayoutCourseDetailIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civTeacherImg, @NonNull TextView tvCourseDesTag,
      @NonNull TextView tvTeacherDes, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherTag, @NonNull OriginalWebView webCourseDes) {
    this.rootView = rootView;
    this.civTeacherImg = civTeacherImg;
    this.tvCourseDesTag = tvCourseDesTag;
    this.tvTeacherDes = tvTeacherDes;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
    this.webCourseDes = webCourseDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseDetailIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseDetailIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the root is added to
    // it only when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.layout_course_detail_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseDetailIntroBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The lookups run from civ_teacher_img to web_course_des, and the first one missing ends the
    // block, so with tv_teacher_des and web_course_des both absent the message names
    // tv_teacher_des.
    missingId: {
      id = R.id.civ_teacher_img;
      CircleImageView civTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImg == null) {
        break missingId;
      }

      id = R.id.tv_course_des_tag;
      TextView tvCourseDesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesTag == null) {
        break missingId;
      }

      id = R.id.tv_teacher_des;
      TextView tvTeacherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDes == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tag;
      TextView tvTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTag == null) {
        break missingId;
      }

      id = R.id.web_course_des;
      // The result is cast to OriginalWebView on assignment, so a view with this id of another
      // type throws ClassCastException rather than the missing-view message.
      OriginalWebView webCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (webCourseDes == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after all children were found.
      return new LayoutCourseDetailIntroBinding((ConstraintLayout) rootView, civTeacherImg,
          tvCourseDesTag, tvTeacherDes, tvTeacherName, tvTeacherTag, webCourseDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
