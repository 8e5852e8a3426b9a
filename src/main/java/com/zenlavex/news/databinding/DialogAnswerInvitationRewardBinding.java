/*
 * Binds the dialog_answer_invitation_reward layout: a LinearLayout root with the CircleImageView
 * civAvatar, the IconTextView itvClose and the TextViews tvGoAnswer, tvQuesTitle and
 * tvRewardValue. inflate builds the tree and bind resolves the five children in sequence, each
 * lookup guarded by a null check that jumps to one shared error path. The holder is created only
 * after all five succeed, and getRoot returns the same LinearLayout it was built with.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.news.R;

public final class DialogAnswerInvitationRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvGoAnswer;

  @NonNull
  public final TextView tvQuesTitle;

  @NonNull
  public final TextView tvRewardValue;

  private DialogAnswerInvitationRewardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull IconTextView itvClose,
      @NonNull TextView tvGoAnswer, @NonNull TextView tvQuesTitle, @NonNull TextView tvRewardValue) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.itvClose = itvClose;
    this.tvGoAnswer = tvGoAnswer;
    this.tvQuesTitle = tvQuesTitle;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerInvitationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerInvitationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: parent only gives layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_answer_invitation_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerInvitationRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the report. With civ_avatar absent, id stays R.id.civ_avatar and none of
      // the other four ids is checked, so a layout missing several views reveals them one at a
      // time.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_go_answer;
      TextView tvGoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      return new DialogAnswerInvitationRewardBinding((LinearLayout) rootView, civAvatar, itvClose,
          tvGoAnswer, tvQuesTitle, tvRewardValue);
    }
    // getResourceName yields a package:type/entry name, such as one ending in id/tv_reward_value,
    // and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
