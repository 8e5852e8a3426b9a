/*
 * Gives typed access to the views of the item_course_live layout. Both inflate overloads inflate
 * the layout and pass the new root to bind. bind finds six required children by id and hands them,
 * with the root, to the private constructor. bind also works on its own for a view inflated
 * elsewhere. Every field is final, so a binding stays tied to the tree it was built from.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemCourseLiveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView ivLiveAnimation;

  @NonNull
  public final LinearLayout llyLiveTime;

  @NonNull
  public final RoundedImageView rivLiveImg;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  private ItemCourseLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView ivLiveAnimation, @NonNull LinearLayout llyLiveTime,
      @NonNull RoundedImageView rivLiveImg, @NonNull TextView tvJump,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.ivLiveAnimation = ivLiveAnimation;
    this.llyLiveTime = llyLiveTime;
    this.rivLiveImg = rivLiveImg;
    this.tvJump = tvJump;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but a non-null parent still supplies the
    // root's layout params. The explicit addView below does the attaching, so with attachToParent
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the first absent id is
    // reported even when several are missing.
    missingId: {
      id = R.id.iv_live_animation;
      GifImageView ivLiveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAnimation == null) {
        break missingId;
      }

      id = R.id.lly_live_time;
      LinearLayout llyLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llyLiveTime == null) {
        break missingId;
      }

      id = R.id.riv_live_img;
      RoundedImageView rivLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (rivLiveImg == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      return new ItemCourseLiveBinding((ConstraintLayout) rootView, ivLiveAnimation, llyLiveTime,
          rivLiveImg, tvJump, tvLiveTime, tvLiveTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
