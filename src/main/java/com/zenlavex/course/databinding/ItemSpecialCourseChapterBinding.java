/*
 * Binds the item_special_course_chapter layout: a ConstraintLayout root with an IconTextView, a
 * GifImageView and four TextViews for name, time, last-study and try labels. Inflation through
 * either overload ends in bind, which looks up all six children in a fixed order. The binding is
 * built only when every one is present; otherwise bind throws with the first missing id. Fields
 * are final and hold no other state.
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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.course.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemSpecialCourseChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView playTag;

  @NonNull
  public final GifImageView living;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterTime;

  @NonNull
  public final TextView lastStudy;

  @NonNull
  public final TextView tryTag;

  /**
   * Called only from bind once all six lookups succeeded, so every field is non-null.
   */
  private ItemSpecialCourseChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView playTag, @NonNull GifImageView living,
      @NonNull TextView chapterName, @NonNull TextView chapterTime, @NonNull TextView lastStudy,
      @NonNull TextView tryTag) {
    this.rootView = rootView;
    this.playTag = playTag;
    this.living = living;
    this.chapterName = chapterName;
    this.chapterTime = chapterTime;
    this.lastStudy = lastStudy;
    this.tryTag = tryTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only decides the layout params. The view is
    // attached by the addView below when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_special_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order of lookup is itv_play_tag, iv_living, tv_chapter_name, tv_chapter_time, tv_last_study,
    // tv_try_tag. For instance, with only tv_last_study absent, the first four views are found, id
    // becomes R.id.tv_last_study, and tv_try_tag is never checked.
    missingId: {
      id = R.id.itv_play_tag;
      IconTextView playTag = ViewBindings.findChildViewById(rootView, id);
      if (playTag == null) {
        break missingId;
      }

      id = R.id.iv_living;
      GifImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_time;
      TextView chapterTime = ViewBindings.findChildViewById(rootView, id);
      if (chapterTime == null) {
        break missingId;
      }

      id = R.id.tv_last_study;
      TextView lastStudy = ViewBindings.findChildViewById(rootView, id);
      if (lastStudy == null) {
        break missingId;
      }

      id = R.id.tv_try_tag;
      TextView tryTag = ViewBindings.findChildViewById(rootView, id);
      if (tryTag == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout as the layout root.
      return new ItemSpecialCourseChapterBinding((ConstraintLayout) rootView, playTag, living,
          chapterName, chapterTime, lastStudy, tryTag);
    }
    // Converts the failing id into its resource name so the error message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
