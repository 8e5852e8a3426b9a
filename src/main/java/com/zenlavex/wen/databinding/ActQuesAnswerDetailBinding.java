/*
 * Gives typed access to the twelve child views of the act_ques_answer_detail layout, whose root is
 * a ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up each id in turn and jumps to the throw at the first one that is absent; otherwise
 * it builds the binding through the private constructor, so no field of a returned instance is
 * null.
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

public final class ActQuesAnswerDetailBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; a root of another type throws
   * ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyBottomLike;

  @NonNull
  public final ExpandableStickyListHeadersListView exStickyLvContent;

  @NonNull
  public final LinearLayout llyAddAnswer;

  @NonNull
  public final IconTextView itvBottomBack;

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
   * Typed as plain View, so any view type carrying R.id.view_status_bar satisfies bind; only the
   * presence of the id is checked.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActQuesAnswerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyBottomLike,
      @NonNull ExpandableStickyListHeadersListView exStickyLvContent,
      @NonNull LinearLayout llyAddAnswer, @NonNull IconTextView itvBottomBack,
      @NonNull IconTextView itvBottomLike, @NonNull IconTextView itvFavorite,
      @NonNull IconTextView itvQuesShare, @NonNull IconTextView itvReward,
      @NonNull TextView tvAddAnswer, @NonNull TextView tvBottomLikeNum,
      @NonNull TextView tvReceiveRedPacket, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clyBottomLike = clyBottomLike;
    this.exStickyLvContent = exStickyLvContent;
    this.llyAddAnswer = llyAddAnswer;
    this.itvBottomBack = itvBottomBack;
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
   * Narrows the return type to ConstraintLayout; the result is the same view that was given to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuesAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuesAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never lets the inflater attach, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.act_ques_answer_detail, parent, false);
    // A true flag with a null parent would call addView on null, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuesAnswerDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed check breaks out of this block, skipping the return, and falls through to the throw
    // with id naming the missing view.
    missingId: {
      // Ids are checked in alphabetical order, so lly_add_answer is checked after the itv_* ids
      // even though its field is declared before them; with both itv_reward and lly_add_answer
      // absent, itv_reward is the one reported.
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

      id = R.id.itv_bottom_back;
      IconTextView itvBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBottomBack == null) {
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

      // Runs only after all twelve lookups succeed.
      return new ActQuesAnswerDetailBinding((ConstraintLayout) rootView, clyBottomLike,
          exStickyLvContent, llyAddAnswer, itvBottomBack, itvBottomLike, itvFavorite, itvQuesShare,
          itvReward, tvAddAnswer, tvBottomLikeNum, tvReceiveRedPacket, viewStatusBar);
    }
    // getResourceName turns the failed id into its package:type/entry name, for example ending in
    // id/view_status_bar when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing guarantees bind never returns a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
