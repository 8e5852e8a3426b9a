/*
 * Binds the item_search_result_course layout: a ConstraintLayout root with an ImageView, a
 * RoundedImageView and seven TextViews, all required. Its fields are those of the course2 binding
 * plus iv_mark, tv_free_course and tv_member_tips. The inflate overloads create the layout and
 * hand the root to bind. bind looks up the nine children in order and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zenlavex.search.databinding;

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

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.search.R;

public final class ItemSearchResultCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RoundedImageView rivCourseImg;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseScore;

  @NonNull
  public final TextView tvFreeCourse;

  @NonNull
  public final TextView tvMemberTips;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudyCount;

  private ItemSearchResultCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMark, @NonNull RoundedImageView rivCourseImg,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseScore,
      @NonNull TextView tvFreeCourse, @NonNull TextView tvMemberTips,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvPrice, @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.rivCourseImg = rivCourseImg;
    this.tvCourseName = tvCourseName;
    this.tvCourseScore = tvCourseScore;
    this.tvFreeCourse = tvFreeCourse;
    this.tvMemberTips = tvMemberTips;
    this.tvNormalPrice = tvNormalPrice;
    this.tvPrice = tvPrice;
    this.tvStudyCount = tvStudyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added by hand, so the
    // returned binding still wraps this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_search_result_course, parent, false);
    if (attachToParent) {
      // The view joins the parent before bind runs, so if a required child is missing the
      // exception is thrown with the view already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_mark;
      // This is the first lookup, so if iv_mark and any later view are both missing, iv_mark is
      // the one reported.
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.riv_course_img;
      RoundedImageView rivCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (rivCourseImg == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_score;
      TextView tvCourseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseScore == null) {
        break missingId;
      }

      id = R.id.tv_free_course;
      TextView tvFreeCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCourse == null) {
        break missingId;
      }

      id = R.id.tv_member_tips;
      TextView tvMemberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTips == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      // The cast checks the layout's top-level type at runtime: anything other than a
      // ConstraintLayout throws ClassCastException.
      return new ItemSearchResultCourseBinding((ConstraintLayout) rootView, ivMark, rivCourseImg,
          tvCourseName, tvCourseScore, tvFreeCourse, tvMemberTips, tvNormalPrice, tvPrice,
          tvStudyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
