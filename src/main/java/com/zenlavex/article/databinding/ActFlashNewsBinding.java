/*
 * Binds the act_flash_news layout, under a LinearLayout root, to fourteen typed fields: two
 * ConstraintLayouts, three IconTextViews, a LinearLayout, a RecyclerView, a NestedScrollView and
 * six TextViews. Both inflate overloads create the view tree and pass its root to bind, which
 * looks up each child by id in a fixed order. The binding is constructed only when every lookup
 * succeeds. The first absent id ends the search and is reported in a NullPointerException, so a
 * returned instance has all of its fields set.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.basic.widget.IconTextView;

public final class ActFlashNewsBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout praiseLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final IconTextView praiseButton;

  @NonNull
  public final IconTextView shareButton;

  @NonNull
  public final IconTextView tagNewsButton;

  @NonNull
  public final LinearLayout moreLayout;

  /**
   * Found under rcy_flash_news; the binding only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView newsRecyclerView;

  /**
   * Like every child here it is found by id from the root, so moving views between containers in
   * the layout needs no change to bind as long as each id and type stays the same.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView newsTitleText;

  @NonNull
  public final TextView praiseCountText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView tagBlockbusterText;

  @NonNull
  public final TextView timeText;

  private ActFlashNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout praiseLayout, @NonNull ConstraintLayout shareLayout,
      @NonNull IconTextView praiseButton, @NonNull IconTextView shareButton,
      @NonNull IconTextView tagNewsButton, @NonNull LinearLayout moreLayout,
      @NonNull RecyclerView newsRecyclerView, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView contentText, @NonNull TextView newsTitleText,
      @NonNull TextView praiseCountText, @NonNull TextView shareCountText,
      @NonNull TextView tagBlockbusterText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.praiseLayout = praiseLayout;
    this.shareLayout = shareLayout;
    this.praiseButton = praiseButton;
    this.shareButton = shareButton;
    this.tagNewsButton = tagNewsButton;
    this.moreLayout = moreLayout;
    this.newsRecyclerView = newsRecyclerView;
    this.contentScrollView = contentScrollView;
    this.contentText = contentText;
    this.newsTitleText = newsTitleText;
    this.praiseCountText = praiseCountText;
    this.shareCountText = shareCountText;
    this.tagBlockbusterText = tagBlockbusterText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the parent still supplies LayoutParams for
    // the root, which addView keeps when attachToParent is true.
    View root = inflater.inflate(R.layout.act_flash_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFlashNewsBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: cly_praise, cly_share, itv_praise, itv_share, itv_tag_news, lly_more,
    // rcy_flash_news, scrollView_content, then the six text ids ending with tv_time. If a layout
    // lacked both cly_share and tv_time, the exception would name cly_share.
    missingId: {
      id = R.id.cly_praise;
      ConstraintLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.cly_share;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.itv_praise;
      IconTextView praiseButton = ViewBindings.findChildViewById(rootView, id);
      if (praiseButton == null) {
        break missingId;
      }

      id = R.id.itv_share;
      // The search is confined to this root's tree, so the same id used in another layout does not
      // interfere with this lookup.
      IconTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.itv_tag_news;
      IconTextView tagNewsButton = ViewBindings.findChildViewById(rootView, id);
      if (tagNewsButton == null) {
        break missingId;
      }

      id = R.id.lly_more;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.rcy_flash_news;
      // A view with this id but not a RecyclerView throws ClassCastException at this assignment
      // instead of reaching the null check.
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView_content;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView newsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleText == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView praiseCountText = ViewBindings.findChildViewById(rootView, id);
      if (praiseCountText == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.tv_tag_blockbuster;
      TextView tagBlockbusterText = ViewBindings.findChildViewById(rootView, id);
      if (tagBlockbusterText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActFlashNewsBinding((LinearLayout) rootView, praiseLayout, shareLayout,
          praiseButton, shareButton, tagNewsButton, moreLayout, newsRecyclerView, contentScrollView,
          contentText, newsTitleText, praiseCountText, shareCountText, tagBlockbusterText, timeText);
    }
    // For a missing tv_praise_num the message is the fixed prefix followed by the
    // package-qualified name ending in id/tv_praise_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
