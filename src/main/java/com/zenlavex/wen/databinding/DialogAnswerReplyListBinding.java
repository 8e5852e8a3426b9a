/*
 * Maps the views of the dialog_answer_reply_list layout to four typed, final fields, with a
 * LinearLayout as root. Both inflate methods finish by calling bind, which may also be given an
 * existing view tree. bind finds civ_my_avatar, fly_reply, itv_close and tv_add_reply in that
 * order. It returns a binding only when all four exist, and otherwise throws with the first
 * missing id.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;

public final class DialogAnswerReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView myAvatar;

  @NonNull
  public final FrameLayout replyLayout;

  @NonNull
  public final IconTextView closeButton;

  @NonNull
  public final TextView addReplyText;

  /**
   * Used only by bind, after all four lookups have returned views, so each field is non-null.
   */
  private DialogAnswerReplyListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView myAvatar, @NonNull FrameLayout replyLayout,
      @NonNull IconTextView closeButton, @NonNull TextView addReplyText) {
    this.rootView = rootView;
    this.myAvatar = myAvatar;
    this.replyLayout = replyLayout;
    this.closeButton = closeButton;
    this.addReplyText = addReplyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent. The caller must attach getRoot, for instance as a dialog's
   * content.
   */
  @NonNull
  public static DialogAnswerReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToRoot false during inflation, so a parent contributes only layout params, and
   * attaches through addView when asked. Asking to attach requires a non-null parent.
   */
  @NonNull
  public static DialogAnswerReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_answer_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id ahead of each lookup so a failed one leaves the missing view's id for the message.
   * rootView must be a LinearLayout, or the cast in the return fails.
   */
  @NonNull
  public static DialogAnswerReplyListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    missingId: {
      id = R.id.civ_my_avatar;
      CircleImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.fly_reply;
      FrameLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_add_reply;
      TextView addReplyText = ViewBindings.findChildViewById(rootView, id);
      if (addReplyText == null) {
        break missingId;
      }

      return new DialogAnswerReplyListBinding((LinearLayout) rootView, myAvatar, replyLayout,
          closeButton, addReplyText);
    }
    // The resource name, not the bare int, goes into the NullPointerException message to show
    // which view could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
