/*
 * Gives typed access to the views of layout_share_answer_poster2: a RelativeLayout root with a
 * TagFlowLayout, a CircleImageView, an ImageView and four TextViews, one more than the first
 * poster binding because tv_answer_time is included. The inflate overloads create the tree and
 * pass the root to bind, which checks all seven child ids before building the instance through the
 * private constructor. Any absent id stops binding with a NullPointerException that names it, so a
 * returned binding has every field set.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutShareAnswerPoster2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagFlowLayout flyAnswerBadge;

  @NonNull
  public final CircleImageView ivAnswerAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerName;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvQuesTitle;

  private LayoutShareAnswerPoster2Binding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout flyAnswerBadge, @NonNull CircleImageView ivAnswerAvatar,
      @NonNull ImageView ivQrCode, @NonNull TextView tvAnswer, @NonNull TextView tvAnswerName,
      @NonNull TextView tvAnswerTime, @NonNull TextView tvQuesTitle) {
    this.rootView = rootView;
    this.flyAnswerBadge = flyAnswerBadge;
    this.ivAnswerAvatar = ivAnswerAvatar;
    this.ivQrCode = ivQrCode;
    this.tvAnswer = tvAnswer;
    this.tvAnswerName = tvAnswerName;
    this.tvAnswerTime = tvAnswerTime;
    this.tvQuesTitle = tvQuesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareAnswerPoster2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareAnswerPoster2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root instead of parent, which
    // bind needs; parent is used only to build layout params before the manual addView.
    View root = inflater.inflate(R.layout.layout_share_answer_poster2, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareAnswerPoster2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so when a break leaves the block, id is the id that failed; for
    // example, if tv_answer_time is missing, the view is reported as tv_answer_time and
    // tv_ques_title is never looked up.
    missingId: {
      id = R.id.fly_answer_badge;
      TagFlowLayout flyAnswerBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyAnswerBadge == null) {
        break missingId;
      }

      id = R.id.iv_answer_avatar;
      CircleImageView ivAnswerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerName == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, as the root of this layout is; binding
      // another view fails here with ClassCastException.
      return new LayoutShareAnswerPoster2Binding((RelativeLayout) rootView, flyAnswerBadge,
          ivAnswerAvatar, ivQrCode, tvAnswer, tvAnswerName, tvAnswerTime, tvQuesTitle);
    }
    // Resolves the failed id to its resource name so that the exception text names the view rather
    // than giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
