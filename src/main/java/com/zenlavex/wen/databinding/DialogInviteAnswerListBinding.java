/*
 * Holds typed references to the views of the dialog_invite_answer_list layout, whose root is a
 * LinearLayout. Callers can inflate the layout through either inflate method, or pass a root that
 * is already inflated to bind. Both inflate paths end in bind, which looks up all seven child
 * views by id and hands them to the private constructor. A binding is built only once every
 * required view has been found, and its fields never change afterwards.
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
import com.zenlavex.common.widget.MaxHeightRecyclerView;
import com.zenlavex.wen.R;

public final class DialogInviteAnswerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final IconTextView itvFriendsCircle;

  @NonNull
  public final IconTextView itvQq;

  @NonNull
  public final IconTextView itvWeChat;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final MaxHeightRecyclerView rcyInvite;

  @NonNull
  public final TextView tvInviteTips;

  /**
   * Private, so bind is the only place in this class that creates instances. It stores the views
   * it receives without checking them again.
   */
  private DialogInviteAnswerListBinding(@NonNull LinearLayout root, @NonNull IconTextView itvClose,
      @NonNull IconTextView itvFriendsCircle, @NonNull IconTextView itvQq,
      @NonNull IconTextView itvWeChat, @NonNull LinearLayout llyContent,
      @NonNull MaxHeightRecyclerView rcyInvite, @NonNull TextView tvInviteTips) {
    this.root = root;
    this.itvClose = itvClose;
    this.itvFriendsCircle = itvFriendsCircle;
    this.itvQq = itvQq;
    this.itvWeChat = itvWeChat;
    this.llyContent = llyContent;
    this.rcyInvite = rcyInvite;
    this.tvInviteTips = tvInviteTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInviteAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, and the inflater applies
    // no parent layout params to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never passed to the inflater. The root is added by hand below, while a non-null
    // parent still lets the inflater build layout params for it. If attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invite_answer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteAnswerListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches. When a view is absent, the break leaves id
    // holding that view's id, so the code after the block can name it. Only the first missing
    // view, in this order, is reported.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.itv_friends_circle;
      IconTextView itvFriendsCircle = ViewBindings.findChildViewById(rootView, id);
      if (itvFriendsCircle == null) {
        break missingId;
      }

      id = R.id.itv_qq;
      IconTextView itvQq = ViewBindings.findChildViewById(rootView, id);
      if (itvQq == null) {
        break missingId;
      }

      id = R.id.itv_we_chat;
      IconTextView itvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (itvWeChat == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.rcy_invite;
      MaxHeightRecyclerView rcyInvite = ViewBindings.findChildViewById(rootView, id);
      if (rcyInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_tips;
      TextView tvInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a root of another type makes it
      // throw ClassCastException.
      return new DialogInviteAnswerListBinding((LinearLayout) rootView, itvClose, itvFriendsCircle,
          itvQq, itvWeChat, llyContent, rcyInvite, tvInviteTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing tv_invite_tips yields a name ending in id/tv_invite_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
