/*
 * Binds the item_tab_course_type3 layout: a LinearLayout root with a RecyclerView, a
 * RoundedImageView and two TextViews. Both inflate overloads pass the inflated root to bind, which
 * fills the four fields only after all of the lookups succeed.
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

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemTabCourseType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCourse;

  @NonNull
  public final RoundedImageView rivAdLast;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvTips;

  private ItemTabCourseType3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCourse, @NonNull RoundedImageView rivAdLast,
      @NonNull TextView tvLookMore, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.recyclerCourse = recyclerCourse;
    this.rivAdLast = rivAdLast;
    this.tvLookMore = tvLookMore;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCourseType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCourseType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; the root is added to it
    // only when attachToParent is true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_tab_course_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCourseType3Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order is rcy_course, riv_ad_last, tv_look_more, tv_tips, and the first missing view
    // decides the message: with riv_ad_last and tv_tips both absent, it names riv_ad_last.
    missingId: {
      id = R.id.rcy_course;
      RecyclerView recyclerCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourse == null) {
        break missingId;
      }

      id = R.id.riv_ad_last;
      RoundedImageView rivAdLast = ViewBindings.findChildViewById(rootView, id);
      if (rivAdLast == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the children were
      // found.
      return new ItemTabCourseType3Binding((LinearLayout) rootView, recyclerCourse, rivAdLast,
          tvLookMore, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
