/*
 * Binds R.layout.layout_qa_detail_header to typed fields. inflate turns the layout into a view
 * tree and hands the root to bind. bind looks up 38 required descendant views by id, casts the
 * root to LinearLayout, and passes everything to the private constructor. bind also works on a
 * view tree inflated elsewhere, so both entry points share one lookup order and one failure rule:
 * the first id not found stops the search and raises a NullPointerException naming that id. The
 * resulting object only holds final references and does no work of its own.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Every field is final and set once by the private constructor, so each inflated tree needs its
 * own binding; nothing here refreshes references if views are later replaced.
 */
public final class LayoutQaDetailHeaderBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; bind casts the root view
   * to LinearLayout, so the layout's root element has to be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView questionerAvatar;

  @NonNull
  public final CircleImageView rewardBestAvatar;

  @NonNull
  public final ConstraintLayout answerOrSortLayout;

  @NonNull
  public final ConstraintLayout rewardStatusLayout;

  /**
   * bind only checks that this TagFlowLayout is present; filling it with tags is left to the
   * caller.
   */
  @NonNull
  public final TagFlowLayout questionerBadgeLayout;

  @NonNull
  public final IconTextView addTag;

  @NonNull
  public final IconTextView haveMore;

  @NonNull
  public final IconTextView moreOperation;

  @NonNull
  public final IconTextView progressTag;

  @NonNull
  public final IconTextView quesLikeIcon;

  @NonNull
  public final IconTextView redEnvelope;

  @NonNull
  public final IconTextView rewardRulesTips;

  @NonNull
  public final LinearLayout quesLikeLayout;

  @NonNull
  public final LinearLayout rewardAvatarLayout;

  @NonNull
  public final LinearLayout shareRewardLayout;

  @NonNull
  public final LinearLayout sortTypeLayout;

  /**
   * Only presence is checked; progress and max keep the values from the layout until the caller
   * changes them.
   */
  @NonNull
  public final ProgressBar rewardProgress;

  /**
   * bind only finds this RecyclerView; the caller must give it an adapter and a layout manager
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView rewardAvatarList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout quesDescLayout;

  @NonNull
  public final RelativeLayout specialLayout;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final TextView expand;

  @NonNull
  public final TextView goSpecial;

  @NonNull
  public final TextView inviteAnswer;

  @NonNull
  public final TextView progressTips;

  @NonNull
  public final TextView quesLikeText;

  @NonNull
  public final TextView questionDes;

  @NonNull
  public final TextView questionDesHidden;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView questioner;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final TextView rewardPrice;

  @NonNull
  public final TextView rewardType;

  @NonNull
  public final TextView sortType;

  /**
   * Typed as a plain View, so any view class declared under view_reward_top satisfies bind.
   */
  @NonNull
  public final View rewardTopView;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup;
   * each reference is stored unchanged.
   */
  private LayoutQaDetailHeaderBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView questionerAvatar, @NonNull CircleImageView rewardBestAvatar,
      @NonNull ConstraintLayout answerOrSortLayout, @NonNull ConstraintLayout rewardStatusLayout,
      @NonNull TagFlowLayout questionerBadgeLayout, @NonNull IconTextView addTag,
      @NonNull IconTextView haveMore, @NonNull IconTextView moreOperation,
      @NonNull IconTextView progressTag, @NonNull IconTextView quesLikeIcon,
      @NonNull IconTextView redEnvelope, @NonNull IconTextView rewardRulesTips,
      @NonNull LinearLayout quesLikeLayout, @NonNull LinearLayout rewardAvatarLayout,
      @NonNull LinearLayout shareRewardLayout, @NonNull LinearLayout sortTypeLayout,
      @NonNull ProgressBar rewardProgress, @NonNull RecyclerView rewardAvatarList,
      @NonNull RecyclerView tagList, @NonNull RelativeLayout progressLayout,
      @NonNull RelativeLayout quesDescLayout, @NonNull RelativeLayout specialLayout,
      @NonNull TextView answerCount, @NonNull TextView expand, @NonNull TextView goSpecial,
      @NonNull TextView inviteAnswer, @NonNull TextView progressTips,
      @NonNull TextView quesLikeText, @NonNull TextView questionDes,
      @NonNull TextView questionDesHidden, @NonNull TextView questionTime,
      @NonNull TextView questionTitle, @NonNull TextView questioner,
      @NonNull TextView resultTips, @NonNull TextView rewardPrice, @NonNull TextView rewardType,
      @NonNull TextView sortType, @NonNull View rewardTopView) {
    this.root = root;
    this.questionerAvatar = questionerAvatar;
    this.rewardBestAvatar = rewardBestAvatar;
    this.answerOrSortLayout = answerOrSortLayout;
    this.rewardStatusLayout = rewardStatusLayout;
    this.questionerBadgeLayout = questionerBadgeLayout;
    this.addTag = addTag;
    this.haveMore = haveMore;
    this.moreOperation = moreOperation;
    this.progressTag = progressTag;
    this.quesLikeIcon = quesLikeIcon;
    this.redEnvelope = redEnvelope;
    this.rewardRulesTips = rewardRulesTips;
    this.quesLikeLayout = quesLikeLayout;
    this.rewardAvatarLayout = rewardAvatarLayout;
    this.shareRewardLayout = shareRewardLayout;
    this.sortTypeLayout = sortTypeLayout;
    this.rewardProgress = rewardProgress;
    this.rewardAvatarList = rewardAvatarList;
    this.tagList = tagList;
    this.progressLayout = progressLayout;
    this.quesDescLayout = quesDescLayout;
    this.specialLayout = specialLayout;
    this.answerCount = answerCount;
    this.expand = expand;
    this.goSpecial = goSpecial;
    this.inviteAnswer = inviteAnswer;
    this.progressTips = progressTips;
    this.quesLikeText = quesLikeText;
    this.questionDes = questionDes;
    this.questionDesHidden = questionDesHidden;
    this.questionTime = questionTime;
    this.questionTitle = questionTitle;
    this.questioner = questioner;
    this.resultTips = resultTips;
    this.rewardPrice = rewardPrice;
    this.rewardType = rewardType;
    this.sortType = sortType;
    this.rewardTopView = rewardTopView;
  }

  /**
   * Returns the same LinearLayout that bind received, i.e. the view the caller places in a
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent: no layout params are generated from a container, and the root is
   * returned detached for the caller to place.
   */
  @NonNull
  public static LayoutQaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so parent only supplies layout
   * params; attaching is done afterwards with addView. With attachToParent true, parent must be
   * non-null or addView throws NullPointerException. Because addView runs before bind, a view is
   * already attached if bind then throws.
   */
  @NonNull
  public static LayoutQaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qa_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order inside the labelled block. A null lookup breaks
   * out with id still holding the failing id, and the code after the block turns it into an
   * exception. Reaching the return means every lookup succeeded, so this method never returns
   * null.
   */
  @NonNull
  public static LayoutQaDetailHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and identifies
    // the missing view.
    int id;
    missingId: {
      // Each step writes id before its lookup. Without that, a failure would report the previous
      // id, which was found.
      id = R.id.civ_questioner_avatar;
      // findChildViewById is generic, so the declared local type fixes the expected class. A view
      // of another class under this id fails with ClassCastException on assignment, not with the
      // missing-view message.
      CircleImageView questionerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (questionerAvatar == null) {
        break missingId;
      }

      id = R.id.civ_reward_best;
      CircleImageView rewardBestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rewardBestAvatar == null) {
        break missingId;
      }

      id = R.id.cly_answer_or_sort;
      ConstraintLayout answerOrSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerOrSortLayout == null) {
        break missingId;
      }

      id = R.id.cly_reward_status;
      ConstraintLayout rewardStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardStatusLayout == null) {
        break missingId;
      }

      // The declared type here is the flow-layout widget, so a plain ViewGroup under
      // fly_questioner_badge would fail with ClassCastException rather than be treated as missing.
      id = R.id.fly_questioner_badge;
      TagFlowLayout questionerBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionerBadgeLayout == null) {
        break missingId;
      }

      id = R.id.itv_add_tag;
      IconTextView addTag = ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.itv_have_more;
      IconTextView haveMore = ViewBindings.findChildViewById(rootView, id);
      if (haveMore == null) {
        break missingId;
      }

      id = R.id.itv_more_operation;
      IconTextView moreOperation = ViewBindings.findChildViewById(rootView, id);
      if (moreOperation == null) {
        break missingId;
      }

      id = R.id.itv_progress_tag;
      IconTextView progressTag = ViewBindings.findChildViewById(rootView, id);
      if (progressTag == null) {
        break missingId;
      }

      id = R.id.itv_ques_like;
      IconTextView quesLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (quesLikeIcon == null) {
        break missingId;
      }

      id = R.id.itv_red_envelope;
      IconTextView redEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelope == null) {
        break missingId;
      }

      id = R.id.itv_reward_rules_tips;
      IconTextView rewardRulesTips = ViewBindings.findChildViewById(rootView, id);
      if (rewardRulesTips == null) {
        break missingId;
      }

      id = R.id.lly_ques_like;
      LinearLayout quesLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (quesLikeLayout == null) {
        break missingId;
      }

      id = R.id.lly_reward_avatar;
      LinearLayout rewardAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardAvatarLayout == null) {
        break missingId;
      }

      id = R.id.lly_share_reward;
      LinearLayout shareRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareRewardLayout == null) {
        break missingId;
      }

      id = R.id.lly_sort_type;
      LinearLayout sortTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeLayout == null) {
        break missingId;
      }

      // Lookups continue in declaration order; any earlier missing id is reported before this one
      // is ever searched.
      id = R.id.progressbar_reward;
      ProgressBar rewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgress == null) {
        break missingId;
      }

      id = R.id.rcy_reward_avatar;
      RecyclerView rewardAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (rewardAvatarList == null) {
        break missingId;
      }

      id = R.id.rcy_tags;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.rly_progress;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rly_ques_desc;
      RelativeLayout quesDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (quesDescLayout == null) {
        break missingId;
      }

      id = R.id.rly_special;
      RelativeLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.tv_go_special;
      TextView goSpecial = ViewBindings.findChildViewById(rootView, id);
      if (goSpecial == null) {
        break missingId;
      }

      id = R.id.tv_invite_answer;
      TextView inviteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inviteAnswer == null) {
        break missingId;
      }

      id = R.id.tv_progress_tips;
      TextView progressTips = ViewBindings.findChildViewById(rootView, id);
      if (progressTips == null) {
        break missingId;
      }

      id = R.id.tv_ques_like;
      TextView quesLikeText = ViewBindings.findChildViewById(rootView, id);
      if (quesLikeText == null) {
        break missingId;
      }

      // Both description views, visible and hidden, are required separately; a layout that
      // declares only one of these ids fails bind.
      id = R.id.tv_question_des;
      TextView questionDes = ViewBindings.findChildViewById(rootView, id);
      if (questionDes == null) {
        break missingId;
      }

      id = R.id.tv_question_des_hidden;
      TextView questionDesHidden = ViewBindings.findChildViewById(rootView, id);
      if (questionDesHidden == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.tv_questioner;
      TextView questioner = ViewBindings.findChildViewById(rootView, id);
      if (questioner == null) {
        break missingId;
      }

      id = R.id.tv_result_tips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.tv_reward_price;
      TextView rewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (rewardPrice == null) {
        break missingId;
      }

      id = R.id.tv_reward_type;
      TextView rewardType = ViewBindings.findChildViewById(rootView, id);
      if (rewardType == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView sortType = ViewBindings.findChildViewById(rootView, id);
      if (sortType == null) {
        break missingId;
      }

      // Last check. If both tv_expand and view_reward_top are absent, for example, the message
      // names tv_expand, because it is looked up earlier.
      id = R.id.view_reward_top;
      View rewardTopView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTopView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root element is not a LinearLayout
      // throws ClassCastException here, only after all 38 children were found.
      return new LayoutQaDetailHeaderBinding((LinearLayout) rootView, questionerAvatar,
          rewardBestAvatar, answerOrSortLayout, rewardStatusLayout, questionerBadgeLayout,
          addTag, haveMore, moreOperation, progressTag, quesLikeIcon, redEnvelope,
          rewardRulesTips, quesLikeLayout, rewardAvatarLayout, shareRewardLayout,
          sortTypeLayout, rewardProgress, rewardAvatarList, tagList, progressLayout,
          quesDescLayout, specialLayout, answerCount, expand, goSpecial, inviteAnswer,
          progressTips, quesLikeText, questionDes, questionDesHidden, questionTime,
          questionTitle, questioner, resultTips, rewardPrice, rewardType, sortType,
          rewardTopView);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_expand produces a
    // message ending in id/tv_expand. It throws Resources.NotFoundException if the id is unknown
    // to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding: the mismatch between layout and binding surfaces as
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
