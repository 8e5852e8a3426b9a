/*
 * Binds the item_course_king_kong layout: a ConstraintLayout root with one required ImageView and
 * two required TextViews. inflate builds the tree and bind finds the three children in order,
 * constructing the binding only when all exist and otherwise throwing a NullPointerException
 * naming the first missing id.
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

public final class ItemCourseKingKongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  private ItemCourseKingKongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvTag, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_course_king_kong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseKingKongBinding bind(@NonNull View rootView) {
    // Updated before each lookup: if iv_type is found but tv_tag is not, the break leaves id at
    // R.id.tv_tag, the message names tv_tag and tv_type is never searched.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCourseKingKongBinding((ConstraintLayout) rootView, ivType, tvTag, tvType);
    }
    // The resource name is resolved only on this failure path, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
