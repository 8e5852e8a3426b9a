/*
 * Binds the dialog_invite_answer_top_tips layout, whose root is a ConstraintLayout, to two typed
 * fields: a CircleImageView and a TextView. Both inflate methods inflate without attaching, add
 * the root to the parent when asked, and then call bind. bind finds each child by id and throws if
 * either is absent.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;

public final class DialogInviteAnswerTopTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvInviteName;

  private DialogInviteAnswerTopTipsBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView civAvatar, @NonNull TextView tvInviteName) {
    this.root = root;
    this.civAvatar = civAvatar;
    this.tvInviteName = tvInviteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInviteAnswerTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteAnswerTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invite_answer_top_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteAnswerTopTipsBinding bind(@NonNull View rootView) {
    int id;
    // civ_avatar is checked before tv_invite_name, so if both are missing the exception names
    // civ_avatar.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_invite_name;
      TextView tvInviteName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new DialogInviteAnswerTopTipsBinding((ConstraintLayout) rootView, civAvatar,
          tvInviteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
