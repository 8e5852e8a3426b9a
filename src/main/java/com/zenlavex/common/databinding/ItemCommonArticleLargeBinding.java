/*
 * Wraps the item_common_article_large layout, a ConstraintLayout root with nine required children:
 * a CircleImageView, an ImageView, a RoundedImageView, five TextViews and a plain View. The public
 * fields are final and set once in the private constructor, so the only way to get an instance is
 * bind, called directly or through inflate. bind checks the children in declaration order and
 * stops at the first one absent. If both tv_title and view_bottom_line were missing, only tv_title
 * would be reported.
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

import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemCommonArticleLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivTagFollowed;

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

  @NonNull
  public final View viewBottomLine;

  private ItemCommonArticleLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ImageView ivTagFollowed,
      @NonNull RoundedImageView rivImg, @NonNull TextView tvArticleTime,
      @NonNull TextView tvFavoriteCount, @NonNull TextView tvTagRecommend,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivTagFollowed = ivTagFollowed;
    this.rivImg = rivImg;
    this.tvArticleTime = tvArticleTime;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvTagRecommend = tvTagRecommend;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonArticleLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root is detached and has no
    // layout params until a container gives it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonArticleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false returns the layout root itself rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_common_article_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonArticleLargeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      // A root that is not a ViewGroup has no children to search. The first lookup then yields
      // null, and civ_avatar is reported even if the root itself has that id.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tag_followed;
      ImageView ivTagFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivTagFollowed == null) {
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

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast to ConstraintLayout is
      // the last check, so a root of another type passes the child lookups and then throws
      // ClassCastException.
      return new ItemCommonArticleLargeBinding((ConstraintLayout) rootView, civAvatar,
          ivTagFollowed, rivImg, tvArticleTime, tvFavoriteCount, tvTagRecommend, tvTitle, tvUserName,
          viewBottomLine);
    }
    // Reads the id left by the last assignment before the break, which is always the id of the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
