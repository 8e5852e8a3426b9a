/*
 * Wraps the item_favorite_article layout, whose root is a SwipeMenuLayout, and exposes seven of
 * its child views as final fields. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then delegate to bind. bind finds each child by id in
 * declaration order and throws on the first one it cannot find, so a successfully returned
 * instance holds a reference to every view. The layout mixes plain TextViews with an IconTextView,
 * a ConstraintLayout and a RoundedImageView.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public final class ItemFavoriteArticleBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout itemArticleLayout;

  @NonNull
  public final TextView itvDelete;

  @NonNull
  public final IconTextView itvTagFollowed;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private constructor that only stores the references; all validation happens in bind before it
   * is called.
   */
  private ItemFavoriteArticleBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout itemArticleLayout, @NonNull TextView itvDelete,
      @NonNull IconTextView itvTagFollowed, @NonNull RoundedImageView rivImg,
      @NonNull TextView tvFavoriteCount, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itemArticleLayout = itemArticleLayout;
    this.itvDelete = itvDelete;
    this.itvTagFollowed = itvTagFollowed;
    this.rivImg = rivImg;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, so the root's layout attributes are not
   * converted into LayoutParams.
   */
  @NonNull
  public static ItemFavoriteArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so any attaching is done by the explicit addView below.
   * Giving it the parent still matters, because the root then gets LayoutParams suited to that
   * parent.
   */
  @NonNull
  public static ItemFavoriteArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup either assigns its local and continues or breaks here. If the first five views
    // are found but tv_user_name is missing, id equals R.id.tv_user_name when control reaches the
    // throw.
    missingId: {
      id = R.id.cly_item_article;
      ConstraintLayout itemArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleLayout == null) {
        break missingId;
      }

      id = R.id.itv_delete;
      TextView itvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itvDelete == null) {
        break missingId;
      }

      id = R.id.itv_tag_followed;
      IconTextView itvTagFollowed = ViewBindings.findChildViewById(rootView, id);
      if (itvTagFollowed == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_favorite_count;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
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

      // The unchecked cast means a root that is not a SwipeMenuLayout raises ClassCastException
      // here, after all seven child lookups have already succeeded.
      return new ItemFavoriteArticleBinding((SwipeMenuLayout) rootView, itemArticleLayout, itvDelete,
          itvTagFollowed, rivImg, tvFavoriteCount, tvTitle, tvUserName);
    }
    // The id left in id after the break is turned into its full resource name, so the exception
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
