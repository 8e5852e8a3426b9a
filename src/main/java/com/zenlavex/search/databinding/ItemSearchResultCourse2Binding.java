/*
 * Binds the item_search_result_course2 layout, a ConstraintLayout root with one RoundedImageView
 * and five TextViews. inflate creates the layout and passes its root to bind. bind finds the six
 * required children in field order and throws a NullPointerException carrying the resource name of
 * the first one missing. The finished binding does not change, and every field is non-null.
 */
package com.zenlavex.search.databinding;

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
import com.zenlavex.search.R;

public final class ItemSearchResultCourse2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCourseImg;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseScore;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudyCount;

  /**
   * Private, so every instance passes through bind and its null checks.
   */
  private ItemSearchResultCourse2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCourseImg, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseScore, @NonNull TextView tvNormalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.rivCourseImg = rivCourseImg;
    this.tvCourseName = tvCourseName;
    this.tvCourseScore = tvCourseScore;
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
  public static ItemSearchResultCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the layout_ attributes on the layout's root
    // produce no layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, because inflating with true would return the parent
    // rather than this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_search_result_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultCourse2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.riv_course_img;
      // A missing view and a wrong type both surface only at runtime: null breaks out of the
      // block, and a view of another class throws ClassCastException on this assignment.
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

      return new ItemSearchResultCourse2Binding((ConstraintLayout) rootView, rivCourseImg,
          tvCourseName, tvCourseScore, tvNormalPrice, tvPrice, tvStudyCount);
    }
    // With tv_price missing, the four earlier lookups succeed, id holds R.id.tv_price, and the
    // message ends with its resource name, id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
