/*
 * Gives typed access to the views of the act_answer_detail layout, whose root must be a
 * RelativeLayout. Each inflate overload turns the layout resource into a view tree and passes its
 * root to bind. bind looks up every required id in a fixed order, wraps the two included
 * sub-layouts in their own binding objects and hands all results to the private constructor. Code
 * that inflated the tree itself can call bind directly. The object holds only final references set
 * once, and bind either returns a binding with every field filled or throws, so no half-built
 * binding escapes.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Screen code reads the public fields directly; code that only knows the ViewBinding interface
 * reaches the same tree through getRoot.
 */
public final class ActAnswerDetailBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, and typed as RelativeLayout because bind
   * casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civMyAvatar;

  @NonNull
  public final ConstraintLayout clyBottom;

  @NonNull
  public final ConstraintLayout clyPraise2;

  @NonNull
  public final ConstraintLayout clyReply;

  @NonNull
  public final TagFlowLayout flyQuestionerBadge;

  /**
   * Binding for the included header sub-layout, built by ItemDetailAnswerHeaderBinding.bind from
   * the view found under item_detail_answer_header; that layout's views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final ItemDetailAnswerHeaderBinding itemDetailAnswerHeader;

  /**
   * Same arrangement for the included item_question_answer_content sub-layout, whose views live on
   * the nested ItemQuestionAnswerContentBinding.
   */
  @NonNull
  public final ItemQuestionAnswerContentBinding itemQuestionAnswerContent;

  @NonNull
  public final IconTextView itvAddAnswer;

  @NonNull
  public final IconTextView itvAnswerShare;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvBottomBack;

  @NonNull
  public final IconTextView itvFavorite;

  @NonNull
  public final IconTextView itvPraise2;

  @NonNull
  public final IconTextView itvReply;

  @NonNull
  public final LinearLayout llyAddAnswer;

  @NonNull
  public final LinearLayout llyQuesTitle;

  @NonNull
  public final RecyclerView rcyReply;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final TextView tvAddAnswer;

  @NonNull
  public final TextView tvAddReply;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvInviteAnswer;

  @NonNull
  public final TextView tvLookMoreAnswer;

  @NonNull
  public final TextView tvMoreReply;

  @NonNull
  public final TextView tvPraiseNum2;

  @NonNull
  public final TextView tvQuesTitle;

  @NonNull
  public final TextView tvQuestionDes;

  @NonNull
  public final TextView tvQuestionDesHidden;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvQuestioner;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * from construction on; the parameter order must match the argument order at the single call in
   * bind.
   */
  private ActAnswerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civMyAvatar, @NonNull ConstraintLayout clyBottom,
      @NonNull ConstraintLayout clyPraise2, @NonNull ConstraintLayout clyReply,
      @NonNull TagFlowLayout flyQuestionerBadge,
      @NonNull ItemDetailAnswerHeaderBinding itemDetailAnswerHeader,
      @NonNull ItemQuestionAnswerContentBinding itemQuestionAnswerContent,
      @NonNull IconTextView itvAddAnswer, @NonNull IconTextView itvAnswerShare,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvBottomBack,
      @NonNull IconTextView itvFavorite, @NonNull IconTextView itvPraise2,
      @NonNull IconTextView itvReply, @NonNull LinearLayout llyAddAnswer,
      @NonNull LinearLayout llyQuesTitle, @NonNull RecyclerView rcyReply,
      @NonNull NestedScrollView scrollViewContent, @NonNull TextView tvAddAnswer,
      @NonNull TextView tvAddReply, @NonNull TextView tvAnswerCount, @NonNull TextView tvExpand,
      @NonNull TextView tvInviteAnswer, @NonNull TextView tvLookMoreAnswer,
      @NonNull TextView tvMoreReply, @NonNull TextView tvPraiseNum2,
      @NonNull TextView tvQuesTitle, @NonNull TextView tvQuestionDes,
      @NonNull TextView tvQuestionDesHidden, @NonNull TextView tvQuestionTime,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvQuestioner,
      @NonNull TextView tvReplyNum) {
    this.rootView = rootView;
    this.civMyAvatar = civMyAvatar;
    this.clyBottom = clyBottom;
    this.clyPraise2 = clyPraise2;
    this.clyReply = clyReply;
    this.flyQuestionerBadge = flyQuestionerBadge;
    this.itemDetailAnswerHeader = itemDetailAnswerHeader;
    this.itemQuestionAnswerContent = itemQuestionAnswerContent;
    this.itvAddAnswer = itvAddAnswer;
    this.itvAnswerShare = itvAnswerShare;
    this.itvBack = itvBack;
    this.itvBottomBack = itvBottomBack;
    this.itvFavorite = itvFavorite;
    this.itvPraise2 = itvPraise2;
    this.itvReply = itvReply;
    this.llyAddAnswer = llyAddAnswer;
    this.llyQuesTitle = llyQuesTitle;
    this.rcyReply = rcyReply;
    this.scrollViewContent = scrollViewContent;
    this.tvAddAnswer = tvAddAnswer;
    this.tvAddReply = tvAddReply;
    this.tvAnswerCount = tvAnswerCount;
    this.tvExpand = tvExpand;
    this.tvInviteAnswer = tvInviteAnswer;
    this.tvLookMoreAnswer = tvLookMoreAnswer;
    this.tvMoreReply = tvMoreReply;
    this.tvPraiseNum2 = tvPraiseNum2;
    this.tvQuesTitle = tvQuesTitle;
    this.tvQuestionDes = tvQuestionDes;
    this.tvQuestionDesHidden = tvQuestionDesHidden;
    this.tvQuestionTime = tvQuestionTime;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvQuestioner = tvQuestioner;
    this.tvReplyNum = tvReplyNum;
  }

  /**
   * Overrides ViewBinding's View return type with RelativeLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot create layout params from the root element's layout_
   * attributes, so the root gets whatever params the container it is later added to assigns.
   */
  @NonNull
  public static ActAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to: passing parent
    // still lets it build layout params for the root from parent, and the attaching is done by
    // hand below, so the flag alone decides it.
    View root = inflater.inflate(R.layout.act_answer_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is attached before bind runs, and bind searches only under root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree with the right ids; the root must be a RelativeLayout or the
   * cast at the end throws ClassCastException, though only after all lookups succeed.
   */
  @NonNull
  public static ActAnswerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that
    // failed; the lookup order therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.civ_my_avatar;
      // findChildViewById searches the views below rootView and returns null, not an exception,
      // when none has the id, which is what lets each null check below break out.
      CircleImageView civMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civMyAvatar == null) {
        break missingId;
      }

      // Example: if civ_my_avatar exists but cly_bottom does not, id now holds R.id.cly_bottom,
      // the check below breaks out, the exception names cly_bottom and none of the later ids are
      // looked up.
      id = R.id.cly_bottom;
      ConstraintLayout clyBottom = ViewBindings.findChildViewById(rootView, id);
      if (clyBottom == null) {
        break missingId;
      }

      id = R.id.cly_praise2;
      ConstraintLayout clyPraise2 = ViewBindings.findChildViewById(rootView, id);
      if (clyPraise2 == null) {
        break missingId;
      }

      id = R.id.cly_reply;
      ConstraintLayout clyReply = ViewBindings.findChildViewById(rootView, id);
      if (clyReply == null) {
        break missingId;
      }

      id = R.id.fly_questioner_badge;
      TagFlowLayout flyQuestionerBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyQuestionerBadge == null) {
        break missingId;
      }

      id = R.id.item_detail_answer_header;
      // Kept as a plain View because it is not stored; only the nested binding built from it is.
      View itemDetailAnswerHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailAnswerHeader == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates here, before the remaining ids of this
      // layout are looked up.
      ItemDetailAnswerHeaderBinding binditemDetailAnswerHeader = ItemDetailAnswerHeaderBinding.bind(itemDetailAnswerHeader);

      id = R.id.item_question_answer_content;
      View itemQuestionAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionAnswerContent == null) {
        break missingId;
      }
      // Same for the second include: it is bound now, ahead of the itv_ and tv_ lookups below.
      ItemQuestionAnswerContentBinding binditemQuestionAnswerContent = ItemQuestionAnswerContentBinding.bind(itemQuestionAnswerContent);

      id = R.id.itv_add_answer;
      IconTextView itvAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itvAddAnswer == null) {
        break missingId;
      }

      id = R.id.itv_answer_share;
      IconTextView itvAnswerShare = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswerShare == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_bottom_back;
      IconTextView itvBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBottomBack == null) {
        break missingId;
      }

      id = R.id.itv_favorite;
      IconTextView itvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itvFavorite == null) {
        break missingId;
      }

      id = R.id.itv_praise2;
      IconTextView itvPraise2 = ViewBindings.findChildViewById(rootView, id);
      if (itvPraise2 == null) {
        break missingId;
      }

      id = R.id.itv_reply;
      IconTextView itvReply = ViewBindings.findChildViewById(rootView, id);
      if (itvReply == null) {
        break missingId;
      }

      id = R.id.lly_add_answer;
      LinearLayout llyAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llyAddAnswer == null) {
        break missingId;
      }

      id = R.id.lly_ques_title;
      LinearLayout llyQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyQuesTitle == null) {
        break missingId;
      }

      id = R.id.rcy_reply;
      RecyclerView rcyReply = ViewBindings.findChildViewById(rootView, id);
      if (rcyReply == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tv_add_answer;
      TextView tvAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnswer == null) {
        break missingId;
      }

      id = R.id.tv_add_reply;
      TextView tvAddReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReply == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_invite_answer;
      TextView tvInviteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAnswer == null) {
        break missingId;
      }

      id = R.id.tv_look_more_answer;
      TextView tvLookMoreAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreAnswer == null) {
        break missingId;
      }

      id = R.id.tv_more_reply;
      TextView tvMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReply == null) {
        break missingId;
      }

      id = R.id.tv_praise_num2;
      TextView tvPraiseNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum2 == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_des;
      TextView tvQuestionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDes == null) {
        break missingId;
      }

      id = R.id.tv_question_des_hidden;
      TextView tvQuestionDesHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesHidden == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_questioner;
      TextView tvQuestioner = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestioner == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast is where a root of another class fails.
      return new ActAnswerDetailBinding((RelativeLayout) rootView, civMyAvatar, clyBottom,
          clyPraise2, clyReply, flyQuestionerBadge, binditemDetailAnswerHeader,
          binditemQuestionAnswerContent, itvAddAnswer, itvAnswerShare, itvBack, itvBottomBack,
          itvFavorite, itvPraise2, itvReply, llyAddAnswer, llyQuesTitle, rcyReply,
          scrollViewContent, tvAddAnswer, tvAddReply, tvAnswerCount, tvExpand, tvInviteAnswer,
          tvLookMoreAnswer, tvMoreReply, tvPraiseNum2, tvQuesTitle, tvQuestionDes,
          tvQuestionDesHidden, tvQuestionTime, tvQuestionTitle, tvQuestioner, tvReplyNum);
    }
    // Runs only after a break, with id naming the failed lookup; getResourceName turns the number
    // into its full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a caller can never obtain a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
