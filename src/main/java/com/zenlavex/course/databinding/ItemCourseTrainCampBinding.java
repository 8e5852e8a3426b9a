/*
 * Binds the item_course_train_camp layout to typed fields: a ConstraintLayout root with one
 * RoundedImageView and four TextViews. Both inflate methods lead into bind, which resolves every
 * child by id and builds the binding only when all five are found, and throws otherwise.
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

public final class ItemCourseTrainCampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView courseDesc;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView studyType;

  /**
   * Private, so every instance comes from bind, which has already checked each view; this keeps
   * all five fields non-null.
   */
  private ItemCourseTrainCampBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView courseDesc, @NonNull TextView courseName,
      @NonNull TextView price, @NonNull TextView studyType) {
    this.rootView = rootView;
    this.image = image;
    this.courseDesc = courseDesc;
    this.courseName = courseName;
    this.price = price;
    this.studyType = studyType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTrainCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTrainCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done afterwards by addView when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_train_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTrainCampBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Children are looked up in the order riv_img, tv_course_desc, tv_course_name, tv_price,
    // tv_study_type. If tv_course_desc is absent, id still holds R.id.tv_course_desc at the break,
    // the later lookups are skipped, and the message names that entry.
    missingId: {
      id = R.id.riv_img;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView courseDesc = ViewBindings.findChildViewById(rootView, id);
      if (courseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_study_type;
      TextView studyType = ViewBindings.findChildViewById(rootView, id);
      if (studyType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, the type that
      // getRoot returns.
      return new ItemCourseTrainCampBinding((ConstraintLayout) rootView, image, courseDesc,
          courseName, price, studyType);
    }
    // getResourceName turns the integer id into its readable resource name, so the exception names
    // the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
