/*
 * Binds the dialog_answer_invitation_normal layout to a holder for its LinearLayout root, the
 * CircleImageView civAvatar and the TextViews tvGoAnswer, tvQuesTitle and tvReturn. The inflate
 * overloads create the tree from the layout and delegate to bind, which resolves the four children
 * in a fixed order. Only a tree with all four ids gets a binding; any gap throws before the
 * constructor runs.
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

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.news.R;

public final class DialogAnswerInvitationNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvGoAnswer;

  @NonNull
  public final TextView tvQuesTitle;

  @NonNull
  public final TextView tvReturn;

  private DialogAnswerInvitationNormalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TextView tvGoAnswer,
      @NonNull TextView tvQuesTitle, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvGoAnswer = tvGoAnswer;
    this.tvQuesTitle = tvQuesTitle;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerInvitationNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerInvitationNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the root is not added twice. With attachToParent true,
    // the addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_answer_invitation_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerInvitationNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If civ_avatar and tv_go_answer are found but tv_ques_title is not, the break leaves id at
      // R.id.tv_ques_title, and tv_return is never looked up.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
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

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, not
      // with the missing-view message.
      return new DialogAnswerInvitationNormalBinding((LinearLayout) rootView, civAvatar, tvGoAnswer,
          tvQuesTitle, tvReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
