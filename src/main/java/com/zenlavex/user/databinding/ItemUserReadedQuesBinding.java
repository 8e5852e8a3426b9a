/*
 * Binds the item_user_readed_ques layout, whose root ConstraintLayout is exposed twice: as getRoot
 * and as contentLayout. bind looks up an avatar and two text views by id, throwing with the first
 * missing id's name. The inflate overloads differ only in whether a parent supplies layout params
 * and receives the view.
 */
package com.zenlavex.user.databinding;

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
import com.zenlavex.user.R;

public final class ItemUserReadedQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civQuesAvatar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvQuesTips;

  @NonNull
  public final TextView tvQuestionTitle;

  private ItemUserReadedQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civQuesAvatar, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvQuesTips, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.civQuesAvatar = civQuesAvatar;
    this.contentLayout = contentLayout;
    this.tvQuesTips = tvQuesTips;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReadedQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReadedQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attaching happens only through addView below and only
    // when asked. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_user_readed_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReadedQuesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Checked first, so a missing avatar is reported ahead of either text view.
      id = R.id.civ_ques_avatar;
      CircleImageView civQuesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civQuesAvatar == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root itself, cast directly. It and getRoot
      // therefore return the same object, and changes through either one affect the same view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_ques_tips;
      TextView tvQuesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTips == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The root is cast again here. A non-ConstraintLayout root would already have thrown at the
      // earlier cast.
      return new ItemUserReadedQuesBinding((ConstraintLayout) rootView, civQuesAvatar,
          contentLayout, tvQuesTips, tvQuestionTitle);
    }
    // Turns the id captured at the break into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
