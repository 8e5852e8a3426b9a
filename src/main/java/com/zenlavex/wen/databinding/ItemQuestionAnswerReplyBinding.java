/*
 * Holds the reply item view and its nine required children, including the avatar, a tag flow
 * layout for the replier, two name views, content, time, and reply and delete controls. Either
 * inflate overload expands item_question_answer_reply and then runs bind. bind finds each child
 * under the root in a fixed order and passes all of them, along with the LinearLayout root, to the
 * private constructor. Because the fields are final and set once, a binding always refers to the
 * views of the one tree it was built from. A missing child ends bind with a NullPointerException
 * naming its id.
 */
package com.zenlavex.wen.databinding;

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
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemQuestionAnswerReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView civReplyAvatar;

  @NonNull
  public final TagFlowLayout flyReplyerTag;

  @NonNull
  public final IconTextView itvReply;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGoReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyName1;

  @NonNull
  public final TextView tvReplyName2;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * Only bind calls this constructor, after all nine children have been found, so no field is ever
   * null.
   */
  private ItemQuestionAnswerReplyBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView civReplyAvatar, @NonNull TagFlowLayout flyReplyerTag,
      @NonNull IconTextView itvReply, @NonNull TextView tvDelete, @NonNull TextView tvGoReply,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyName1,
      @NonNull TextView tvReplyName2, @NonNull TextView tvReplyTime) {
    this.rootLayout = rootLayout;
    this.civReplyAvatar = civReplyAvatar;
    this.flyReplyerTag = flyReplyerTag;
    this.itvReply = itvReply;
    this.tvDelete = tvDelete;
    this.tvGoReply = tvGoReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName1 = tvReplyName1;
    this.tvReplyName2 = tvReplyName2;
    this.tvReplyTime = tvReplyTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuestionAnswerReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the reply root itself; it is added to the parent
    // afterwards only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_question_answer_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search so that the code after the block knows which view was not
      // found; with the avatar present but fly_replyer_tag absent, the message reports
      // fly_replyer_tag.
      id = R.id.civ_reply_avatar;
      CircleImageView civReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civReplyAvatar == null) {
        break missingId;
      }

      id = R.id.fly_replyer_tag;
      TagFlowLayout flyReplyerTag = ViewBindings.findChildViewById(rootView, id);
      if (flyReplyerTag == null) {
        break missingId;
      }

      id = R.id.itv_reply;
      IconTextView itvReply = ViewBindings.findChildViewById(rootView, id);
      if (itvReply == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_go_reply;
      TextView tvGoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvGoReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // The two name views are separate ids and are checked one by one; tv_reply_name2 is reported
      // only when tv_reply_name1 was found.
      id = R.id.tv_reply_name1;
      TextView tvReplyName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName1 == null) {
        break missingId;
      }

      id = R.id.tv_reply_name2;
      TextView tvReplyName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName2 == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // Runs only after every lookup passed; the cast assumes the layout's root is a LinearLayout.
      return new ItemQuestionAnswerReplyBinding((LinearLayout) rootView, civReplyAvatar,
          flyReplyerTag, itvReply, tvDelete, tvGoReply, tvReplyContent, tvReplyName1, tvReplyName2,
          tvReplyTime);
    }
    // Reached only by a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
