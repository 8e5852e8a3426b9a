/*
 * Binds the three views of the item_course_schedule layout to final fields, so a caller can reach
 * them directly. inflate builds the tree and passes its root to bind. bind finds each id in order
 * and either returns a filled binding or throws, naming the first id it could not find.
 */
package com.zenlavex.event.databinding;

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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.event.R;

public final class ItemCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiscountTag;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final IconTextView tvSelectTag;

  private ItemCourseScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiscountTag, @NonNull TextView tvSchedule,
      @NonNull IconTextView tvSelectTag) {
    this.rootView = rootView;
    this.ivDiscountTag = ivDiscountTag;
    this.tvSchedule = tvSchedule;
    this.tvSelectTag = tvSelectTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_schedule, parent, false);
    // When true, parent must be non-null. The inflater itself is never asked to attach, so it
    // returns the item root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseScheduleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.iv_discount_tag;
      ImageView ivDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_select_tag;
      IconTextView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTag == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast fails with ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ItemCourseScheduleBinding((ConstraintLayout) rootView, ivDiscountTag, tvSchedule,
          tvSelectTag);
    }
    // id still holds the value from the lookup that broke out, so the message names that view: for
    // example com.zenlavex.event:id/tv_select_tag when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
