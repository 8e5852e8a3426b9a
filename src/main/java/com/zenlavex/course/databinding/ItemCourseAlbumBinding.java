/*
 * Binds the item_course_album layout, a LinearLayout root holding one RoundedImageView and five
 * TextViews, all required. Each inflate overload builds the tree and passes it to bind. bind looks
 * the six children up by id and constructs the binding only when all six exist. The first absent
 * child aborts the lookup with a NullPointerException carrying its resource name.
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

public final class ItemCourseAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivAlbum;

  @NonNull
  public final TextView tvAlbumDes;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvChapterCounts;

  @NonNull
  public final TextView tvCourseCounts;

  @NonNull
  public final TextView tvStudyCounts;

  /**
   * Only bind calls this, after each view has passed its null check, so the public fields never
   * hold null.
   */
  private ItemCourseAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivAlbum, @NonNull TextView tvAlbumDes,
      @NonNull TextView tvAlbumName, @NonNull TextView tvChapterCounts,
      @NonNull TextView tvCourseCounts, @NonNull TextView tvStudyCounts) {
    this.rootView = rootView;
    this.rivAlbum = rivAlbum;
    this.tvAlbumDes = tvAlbumDes;
    this.tvAlbumName = tvAlbumName;
    this.tvChapterCounts = tvChapterCounts;
    this.tvCourseCounts = tvCourseCounts;
    this.tvStudyCounts = tvStudyCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no layout parameters, so sizes set on
    // the root in the XML are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; adding the root by hand keeps the returned view the layout root
    // in both cases, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_course_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAlbumBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a break leaves it naming the missing view; for example, if
    // tv_chapter_counts is absent, the message names it and tv_course_counts and tv_study_counts
    // are never searched.
    int id;
    missingId: {
      id = R.id.riv_album;
      RoundedImageView rivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_des;
      TextView tvAlbumDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDes == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_counts;
      TextView tvChapterCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCounts == null) {
        break missingId;
      }

      id = R.id.tv_course_counts;
      TextView tvCourseCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCounts == null) {
        break missingId;
      }

      id = R.id.tv_study_counts;
      TextView tvStudyCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCounts == null) {
        break missingId;
      }

      return new ItemCourseAlbumBinding((LinearLayout) rootView, rivAlbum, tvAlbumDes, tvAlbumName,
          tvChapterCounts, tvCourseCounts, tvStudyCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
