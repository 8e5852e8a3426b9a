/*
 * Gives typed access to the views of layout_wen_topic_detail_head: a ConstraintLayout root holding
 * an ImageView, a RoundedImageView and four TextViews. inflate builds the tree, and bind finds
 * each of the six children by id in a fixed order, passing them to the private constructor only
 * once all are found. When a child is absent, bind throws a NullPointerException with that id's
 * resource name, so no binding is ever made with a null field.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

public final class LayoutWenTopicDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopicBg;

  @NonNull
  public final RoundedImageView rivTopicImg;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvQuesAnswerNum;

  @NonNull
  public final TextView tvTopicDes;

  @NonNull
  public final TextView tvTopicTitle;

  private LayoutWenTopicDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopicBg, @NonNull RoundedImageView rivTopicImg,
      @NonNull TextView tvFavorite, @NonNull TextView tvQuesAnswerNum,
      @NonNull TextView tvTopicDes, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivTopicBg = ivTopicBg;
    this.rivTopicImg = rivTopicImg;
    this.tvFavorite = tvFavorite;
    this.tvQuesAnswerNum = tvQuesAnswerNum;
    this.tvTopicDes = tvTopicDes;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWenTopicDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no
    // parent-based params and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWenTopicDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and not parent;
    // parent only shapes the layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_wen_topic_detail_head, parent, false);
    // Attaching requires a non-null parent; a null one fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWenTopicDetailHeadBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first lookup that returns null breaks straight to the throw below; for example, with
    // tv_favorite absent, id holds R.id.tv_favorite and the three later text views are never
    // searched.
    missingId: {
      id = R.id.iv_topic_bg;
      ImageView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.riv_topic_img;
      RoundedImageView rivTopicImg = ViewBindings.findChildViewById(rootView, id);
      if (rivTopicImg == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_ques_answer_num;
      TextView tvQuesAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_des;
      TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDes == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new LayoutWenTopicDetailHeadBinding((ConstraintLayout) rootView, ivTopicBg,
          rivTopicImg, tvFavorite, tvQuesAnswerNum, tvTopicDes, tvTopicTitle);
    }
    // Turns the failed id into its resource name, ending in id/tv_favorite in the example above,
    // for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
