/*
 * Wraps an avatar item whose LinearLayout root contains a single circular image view. inflate
 * expands item_question_avatar and hands the root to bind. bind finds the avatar view and returns
 * the binding. With only one child to check, bind tests it directly without a labeled block.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;

public final class ItemQuestionAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView civQuesAvatar;

  private ItemQuestionAvatarBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView civQuesAvatar) {
    this.rootLayout = rootLayout;
    this.civQuesAvatar = civQuesAvatar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuestionAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the avatar root itself, and a parent only contributes layout params; attaching
    // follows only when requested.
    View root = inflater.inflate(R.layout.item_question_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAvatarBinding bind(@NonNull View rootView) {
    int id = R.id.civ_ques_avatar;
    CircleImageView civQuesAvatar = ViewBindings.findChildViewById(rootView, id);
    // A missing avatar view throws at once, and the message carries its resource name, for example
    // package:id/civ_ques_avatar.
    if (civQuesAvatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a LinearLayout.
    return new ItemQuestionAvatarBinding((LinearLayout) rootView, civQuesAvatar);
  }
}
