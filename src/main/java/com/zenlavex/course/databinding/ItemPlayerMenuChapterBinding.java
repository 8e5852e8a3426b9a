/*
 * Binds the item_player_menu_chapter layout: a ConstraintLayout root with an IconTextView tag, a
 * GifImageView and a TextView for the chapter name. Callers inflate through either overload or
 * bind an existing root. bind checks each child in turn and constructs the binding only once all
 * three are present.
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

public final class ItemPlayerMenuChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView playTag;

  @NonNull
  public final GifImageView living;

  @NonNull
  public final TextView chapterName;

  /**
   * Only bind calls this, after every lookup succeeded, so the fields are never null.
   */
  private ItemPlayerMenuChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView playTag, @NonNull GifImageView living,
      @NonNull TextView chapterName) {
    this.rootView = rootView;
    this.playTag = playTag;
    this.living = living;
    this.chapterName = chapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerMenuChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerMenuChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only shapes the layout params. The explicit
    // addView runs only when attachToParent is true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_player_menu_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerMenuChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Children are checked as itv_play_tag, iv_living, tv_chapter_name. If iv_living is missing,
    // id is left at R.id.iv_living, tv_chapter_name is skipped, and the exception names iv_living.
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

      // The layout root must be a ConstraintLayout for this cast.
      return new ItemPlayerMenuChapterBinding((ConstraintLayout) rootView, playTag, living,
          chapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
