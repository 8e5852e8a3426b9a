/*
 * Turns the item_tab_dynamic_operate layout into typed references to its ten child views: three
 * row layouts, four icon text views and three count labels. inflate() builds the view tree and
 * passes it to bind(). bind() looks up each child by id and either returns a binding that holds
 * them all or throws, naming the first id it could not find. Callers may also call bind() directly
 * on a tree they inflated themselves. Every field is final and set once in the private
 * constructor, so a binding never changes after bind() returns.
 */
package com.zenlavex.common.databinding;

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

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class ItemTabDynamicOperateBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept exactly as bind() received it and returned by getRoot(); it is
   * typed ConstraintLayout because bind() casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvComment;

  @NonNull
  public final IconTextView itvMore;

  @NonNull
  public final IconTextView itvPraise;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final LinearLayout llyComment;

  @NonNull
  public final LinearLayout llyPraise;

  @NonNull
  public final LinearLayout llyShare;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvShareNum;

  /**
   * Only bind() calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ItemTabDynamicOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvComment, @NonNull IconTextView itvMore,
      @NonNull IconTextView itvPraise, @NonNull IconTextView itvShare,
      @NonNull LinearLayout llyComment, @NonNull LinearLayout llyPraise,
      @NonNull LinearLayout llyShare, @NonNull TextView tvCommentNum,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvShareNum) {
    this.rootView = rootView;
    this.itvComment = itvComment;
    this.itvMore = itvMore;
    this.itvPraise = itvPraise;
    this.itvShare = itvShare;
    this.llyComment = llyComment;
    this.llyPraise = llyPraise;
    this.llyShare = llyShare;
    this.tvCommentNum = tvCommentNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDynamicOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDynamicOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it; attaching is
    // always left to the step below. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_tab_dynamic_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDynamicOperateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so only the first absent view is reported; if both itv_comment
      // and tv_share_num are missing, the message names itv_comment.
      id = R.id.itv_comment;
      IconTextView itvComment = ViewBindings.findChildViewById(rootView, id);
      if (itvComment == null) {
        break missingId;
      }

      id = R.id.itv_more;
      IconTextView itvMore = ViewBindings.findChildViewById(rootView, id);
      if (itvMore == null) {
        break missingId;
      }

      id = R.id.itv_praise;
      IconTextView itvPraise = ViewBindings.findChildViewById(rootView, id);
      if (itvPraise == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.lly_comment;
      LinearLayout llyComment = ViewBindings.findChildViewById(rootView, id);
      if (llyComment == null) {
        break missingId;
      }

      id = R.id.lly_praise;
      LinearLayout llyPraise = ViewBindings.findChildViewById(rootView, id);
      if (llyPraise == null) {
        break missingId;
      }

      id = R.id.lly_share;
      LinearLayout llyShare = ViewBindings.findChildViewById(rootView, id);
      if (llyShare == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemTabDynamicOperateBinding((ConstraintLayout) rootView, itvComment, itvMore,
          itvPraise, itvShare, llyComment, llyPraise, llyShare, tvCommentNum, tvPraiseNum,
          tvShareNum);
    }
    // id still holds the value assigned just before the failed lookup, so a missing itv_more gives
    // a name ending in id/itv_more. getResourceName throws Resources.NotFoundException if it
    // cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
