/*
 * Wraps the push-management screen's view tree in one object whose public fields give typed access
 * to each child view. The tree is a NestedScrollView root holding two LinearLayouts and twelve
 * SwitchButtons. Callers either call inflate, which builds the tree from R.layout.act_push_manage
 * and hands it to bind, or call bind on a tree they already have. bind looks up every child by id
 * in field order. It either returns a binding holding all fourteen views or throws, so a returned
 * binding never holds a null view.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenlavex.user.R;

public final class ActPushManageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to this type, so the layout's top
   * element must be a NestedScrollView or bind fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor and never reassigned, so callers
   * can keep these references for as long as they hold the binding.
   */
  @NonNull
  public final LinearLayout llyClassification;

  @NonNull
  public final LinearLayout llyPushAll;

  @NonNull
  public final SwitchButton switchPushAll;

  @NonNull
  public final SwitchButton switchPushAnswerPrise;

  @NonNull
  public final SwitchButton switchPushAttentionQuesAnswer;

  @NonNull
  public final SwitchButton switchPushChatMessage;

  @NonNull
  public final SwitchButton switchPushComment;

  @NonNull
  public final SwitchButton switchPushDynamicComment;

  @NonNull
  public final SwitchButton switchPushDynamicCommentPrise;

  @NonNull
  public final SwitchButton switchPushFollowUserQa;

  @NonNull
  public final SwitchButton switchPushNewAnswer;

  @NonNull
  public final SwitchButton switchPushNewArticle;

  @NonNull
  public final SwitchButton switchPushReward;

  @NonNull
  public final SwitchButton switchPushUserFollow;

  /**
   * Private, so instances come only from bind. bind passes views it has already checked to be
   * non-null, and the constructor stores them without further checks.
   */
  private ActPushManageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llyClassification, @NonNull LinearLayout llyPushAll,
      @NonNull SwitchButton switchPushAll, @NonNull SwitchButton switchPushAnswerPrise,
      @NonNull SwitchButton switchPushAttentionQuesAnswer,
      @NonNull SwitchButton switchPushChatMessage, @NonNull SwitchButton switchPushComment,
      @NonNull SwitchButton switchPushDynamicComment,
      @NonNull SwitchButton switchPushDynamicCommentPrise,
      @NonNull SwitchButton switchPushFollowUserQa, @NonNull SwitchButton switchPushNewAnswer,
      @NonNull SwitchButton switchPushNewArticle, @NonNull SwitchButton switchPushReward,
      @NonNull SwitchButton switchPushUserFollow) {
    this.rootView = rootView;
    this.llyClassification = llyClassification;
    this.llyPushAll = llyPushAll;
    this.switchPushAll = switchPushAll;
    this.switchPushAnswerPrise = switchPushAnswerPrise;
    this.switchPushAttentionQuesAnswer = switchPushAttentionQuesAnswer;
    this.switchPushChatMessage = switchPushChatMessage;
    this.switchPushComment = switchPushComment;
    this.switchPushDynamicComment = switchPushDynamicComment;
    this.switchPushDynamicCommentPrise = switchPushDynamicCommentPrise;
    this.switchPushFollowUserQa = switchPushFollowUserQa;
    this.switchPushNewAnswer = switchPushNewAnswer;
    this.switchPushNewArticle = switchPushNewArticle;
    this.switchPushReward = switchPushReward;
    this.switchPushUserFollow = switchPushUserFollow;
  }

  /**
   * Returns the very view that was passed to bind, held in the field rather than looked up again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActPushManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it directly. With a null parent and false, this behaves like the one-argument form.
   */
  @NonNull
  public static ActPushManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // root is the layout's own top view rather than the parent. The addView step below does the
    // attaching.
    View root = inflater.inflate(R.layout.act_push_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id listed below among its children. Only its children are
   * searched, and the ids must resolve to views of the declared types.
   */
  @NonNull
  public static ActPushManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // The first id not found decides the error. The checks run in field order, and the break
    // leaves id holding that one value, so later views are neither searched nor reported.
    missingId: {
      id = R.id.lly_classification;
      LinearLayout llyClassification = ViewBindings.findChildViewById(rootView, id);
      if (llyClassification == null) {
        break missingId;
      }

      // For example, if lly_classification is found but lly_push_all is not, id is
      // R.id.lly_push_all when the break fires. The thrown message then names lly_push_all even if
      // all twelve switches are missing too.
      id = R.id.lly_push_all;
      LinearLayout llyPushAll = ViewBindings.findChildViewById(rootView, id);
      if (llyPushAll == null) {
        break missingId;
      }

      id = R.id.switch_push_all;
      SwitchButton switchPushAll = ViewBindings.findChildViewById(rootView, id);
      if (switchPushAll == null) {
        break missingId;
      }

      id = R.id.switch_push_answer_prise;
      SwitchButton switchPushAnswerPrise = ViewBindings.findChildViewById(rootView, id);
      if (switchPushAnswerPrise == null) {
        break missingId;
      }

      id = R.id.switch_push_attention_ques_answer;
      SwitchButton switchPushAttentionQuesAnswer = ViewBindings.findChildViewById(rootView, id);
      if (switchPushAttentionQuesAnswer == null) {
        break missingId;
      }

      id = R.id.switch_push_chat_message;
      SwitchButton switchPushChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchPushChatMessage == null) {
        break missingId;
      }

      id = R.id.switch_push_comment;
      SwitchButton switchPushComment = ViewBindings.findChildViewById(rootView, id);
      if (switchPushComment == null) {
        break missingId;
      }

      id = R.id.switch_push_dynamic_comment;
      SwitchButton switchPushDynamicComment = ViewBindings.findChildViewById(rootView, id);
      if (switchPushDynamicComment == null) {
        break missingId;
      }

      id = R.id.switch_push_dynamic_comment_prise;
      SwitchButton switchPushDynamicCommentPrise = ViewBindings.findChildViewById(rootView, id);
      if (switchPushDynamicCommentPrise == null) {
        break missingId;
      }

      id = R.id.switch_push_follow_user_qa;
      SwitchButton switchPushFollowUserQa = ViewBindings.findChildViewById(rootView, id);
      if (switchPushFollowUserQa == null) {
        break missingId;
      }

      id = R.id.switch_push_new_answer;
      SwitchButton switchPushNewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNewAnswer == null) {
        break missingId;
      }

      id = R.id.switch_push_new_article;
      SwitchButton switchPushNewArticle = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNewArticle == null) {
        break missingId;
      }

      id = R.id.switch_push_reward;
      SwitchButton switchPushReward = ViewBindings.findChildViewById(rootView, id);
      if (switchPushReward == null) {
        break missingId;
      }

      id = R.id.switch_push_user_follow;
      SwitchButton switchPushUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (switchPushUserFollow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast to NestedScrollView is the
      // one check left, and it throws if the layout's top element is some other type.
      return new ActPushManageBinding((NestedScrollView) rootView, llyClassification, llyPushAll,
          switchPushAll, switchPushAnswerPrise, switchPushAttentionQuesAnswer, switchPushChatMessage,
          switchPushComment, switchPushDynamicComment, switchPushDynamicCommentPrise,
          switchPushFollowUserQa, switchPushNewAnswer, switchPushNewArticle, switchPushReward,
          switchPushUserFollow);
    }
    // getResourceName uses rootView's Resources to turn the stored int id back into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks one of these ids fails at bind time, not later at
    // the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
