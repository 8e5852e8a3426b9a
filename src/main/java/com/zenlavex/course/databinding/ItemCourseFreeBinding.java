/*
 * Binds the item_course_free layout: a LinearLayout root with a required RoundedImageView and a
 * required TextView. The inflate overloads produce the tree and bind returns a binding only if
 * both are found, otherwise throwing a NullPointerException that names the missing one.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemCourseFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivFree;

  @NonNull
  public final TextView tvCourseName;

  private ItemCourseFreeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView rivFree,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.rivFree = rivFree;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is what bind receives; attachment, when asked
    // for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // riv_free is checked first, so if both views are absent the message names riv_free.
      id = R.id.riv_free;
      RoundedImageView rivFree = ViewBindings.findChildViewById(rootView, id);
      if (rivFree == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCourseFreeBinding((LinearLayout) rootView, rivFree, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
