/*
 * Gives typed access to the twelve child views of the act_ques_transfer layout, rooted in a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * checks every id in a fixed order, throws at the first one that is absent, and otherwise builds
 * the binding through the private constructor, so each public field of a returned instance is
 * non-null.
 */
package com.zenlavex.wen.databinding;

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
import com.zenlavex.wen.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public final class ActQuesTransferBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; any other root type throws
   * ClassCastException after the lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyBottomLike;

  @NonNull
  public final ExpandableStickyListHeadersListView exStickyLvContent;

  @NonNull
  public final LinearLayout llyAddAnswer;

  /**
   * Bound from R.id.itv_back.
   */
  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvBottomLike;

  @NonNull
  public final IconTextView itvFavorite;

  @NonNull
  public final IconTextView itvQuesShare;

  @NonNull
  public final IconTextView itvReward;

  @NonNull
  public final TextView tvAddAnswer;

  @NonNull
  public final TextView tvBottomLikeNum;

  @NonNull
  public final TextView tvReceiveRedPacket;

  /**
   * Declared as plain View, so bind only requires that some view carries R.id.view_status_bar,
   * whatever its class.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private; bind is the only caller, and it passes only views it has already confirmed are
   * present.
   */
  private ActQuesTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyBottomLike,
      @NonNull ExpandableStickyListHeadersListView exStickyLvContent,
      @NonNull LinearLayout llyAddAnswer, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvBottomLike, @NonNull IconTextView itvFavorite,
      @NonNull IconTextView itvQuesShare, @NonNull IconTextView itvReward,
      @NonNull TextView tvAddAnswer, @NonNull TextView tvBottomLikeNum,
      @NonNull TextView tvReceiveRedPacket, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clyBottomLike = clyBottomLike;
    this.exStickyLvContent = exStickyLvContent;
    this.llyAddAnswer = llyAddAnswer;
    this.itvBack = itvBack;
    this.itvBottomLike = itvBottomLike;
    this.itvFavorite = itvFavorite;
    this.itvQuesShare = itvQuesShare;
    this.itvReward = itvReward;
    this.tvAddAnswer = tvAddAnswer;
    this.tvBottomLikeNum = tvBottomLikeNum;
    this.tvReceiveRedPacket = tvReceiveRedPacket;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Returns the root as a ConstraintLayout, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuesTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuesTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so root is always the layout root; parent is only
    // used to build LayoutParams.
    View root = inflater.inflate(R.layout.act_ques_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root remains in parent.
    return bind(root);
  }

  @NonNull
  public static ActQuesTransferBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still set to the
    // view that was not found.
    missingId: {
      // The order is alphabetical by id name, so if itv_back and tv_add_answer were both absent,
      // itv_back would be reported.
      id = R.id.cly_bottom_like;
      ConstraintLayout clyBottomLike = ViewBindings.findChildViewById(rootView, id);
      if (clyBottomLike == null) {
        break missingId;
      }

      id = R.id.ex_sticky_lv_content;
      ExpandableStickyListHeadersListView exStickyLvContent = ViewBindings.findChildViewById(rootView, id);
      if (exStickyLvContent == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_bottom_like;
      IconTextView itvBottomLike = ViewBindings.findChildViewById(rootView, id);
      if (itvBottomLike == null) {
        break missingId;
      }

      id = R.id.itv_favorite;
      IconTextView itvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itvFavorite == null) {
        break missingId;
      }

      id = R.id.itv_ques_share;
      IconTextView itvQuesShare = ViewBindings.findChildViewById(rootView, id);
      if (itvQuesShare == null) {
        break missingId;
      }

      id = R.id.itv_reward;
      IconTextView itvReward = ViewBindings.findChildViewById(rootView, id);
      if (itvReward == null) {
        break missingId;
      }

      id = R.id.lly_add_answer;
      LinearLayout llyAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llyAddAnswer == null) {
        break missingId;
      }

      id = R.id.tv_add_answer;
      TextView tvAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnswer == null) {
        break missingId;
      }

      id = R.id.tv_bottom_like_num;
      TextView tvBottomLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_red_packet;
      TextView tvReceiveRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveRedPacket == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all twelve views were found.
      return new ActQuesTransferBinding((ConstraintLayout) rootView, clyBottomLike,
          exStickyLvContent, llyAddAnswer, itvBack, itvBottomLike, itvFavorite, itvQuesShare,
          itvReward, tvAddAnswer, tvBottomLikeNum, tvReceiveRedPacket, viewStatusBar);
    }
    // Converts the failed id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
