/*
 * Provides the view holder for item_common_article_small: a ConstraintLayout root with eight
 * required children, from itv_tag_followed to tv_user_name. Either inflate overload creates a
 * fresh root and passes it to bind, while bind alone can wrap a root already in the hierarchy. A
 * single missing id aborts the whole bind with a NullPointerException, so no partially filled
 * instance is ever returned.
 */
package com.zenlavex.common.databinding;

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
import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemCommonArticleSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvTagFollowed;

  @NonNull
  public final ImageView ivTagRank;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvTagRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemCommonArticleSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvTagFollowed, @NonNull ImageView ivTagRank,
      @NonNull RoundedImageView rivImg, @NonNull TextView tvArticleTime,
      @NonNull TextView tvFavoriteCount, @NonNull TextView tvTagRecommend,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itvTagFollowed = itvTagFollowed;
    this.ivTagRank = ivTagRank;
    this.rivImg = rivImg;
    this.tvArticleTime = tvArticleTime;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvTagRecommend = tvTagRecommend;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that place the view themselves, since the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent to the inflater while keeping attach false lets the root's layout
    // attributes be resolved against that parent's type.
    View root = inflater.inflate(R.layout.item_common_article_small, parent, false);
    // addView runs after inflation, so this path needs a non-null parent. When attachToParent is
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonArticleSmallBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The id variable is rewritten before each lookup, which makes the reported name match the
      // child that was not found. For example, if only itv_tag_followed exists, iv_tag_rank is
      // reported.
      id = R.id.itv_tag_followed;
      IconTextView itvTagFollowed = ViewBindings.findChildViewById(rootView, id);
      if (itvTagFollowed == null) {
        break missingId;
      }

      id = R.id.iv_tag_rank;
      ImageView ivTagRank = ViewBindings.findChildViewById(rootView, id);
      if (ivTagRank == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_article_time;
      TextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tv_favorite_count;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tv_tag_recommend;
      TextView tvTagRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Changing the lookup order would change only which missing id gets reported, not the
      // instance built on success.
      return new ItemCommonArticleSmallBinding((ConstraintLayout) rootView, itvTagFollowed,
          ivTagRank, rivImg, tvArticleTime, tvFavoriteCount, tvTagRecommend, tvTitle, tvUserName);
    }
    // The exception carries the resource name rather than the raw integer, so the message
    // identifies the child by its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
