/*
 * Binds the item_qa_activity_ques layout, a ConstraintLayout root holding an avatar and seven
 * TextViews, to typed fields. The inflate overloads create the view tree and pass it to bind. bind
 * resolves the eight children in declaration order and builds the binding only when none is
 * absent. Each field is final and set once, so a binding stays tied to the views it was built
 * from.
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

public final class ItemQaActivityQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civFansAvatar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvQueIndex;

  @NonNull
  public final TextView tvQueTime;

  @NonNull
  public final TextView tvQuesDes;

  @NonNull
  public final TextView tvQuesTitle;

  /**
   * The constructor is private so that bind, which has checked every argument against null, is its
   * only caller.
   */
  private ItemQaActivityQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civFansAvatar, @NonNull TextView tvAnswer,
      @NonNull TextView tvDelete, @NonNull TextView tvFansName, @NonNull TextView tvQueIndex,
      @NonNull TextView tvQueTime, @NonNull TextView tvQuesDes,
      @NonNull TextView tvQuesTitle) {
    this.rootView = rootView;
    this.civFansAvatar = civFansAvatar;
    this.tvAnswer = tvAnswer;
    this.tvDelete = tvDelete;
    this.tvFansName = tvFansName;
    this.tvQueIndex = tvQueIndex;
    this.tvQueTime = tvQueTime;
    this.tvQuesDes = tvQuesDes;
    this.tvQuesTitle = tvQuesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaActivityQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaActivityQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent create the root's layout params
    // without attaching the root; if attaching is requested, the explicit addView below does it.
    View root = inflater.inflate(R.layout.item_qa_activity_ques, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so callers asking to attach must supply
      // one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaActivityQuesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so at any break it names the child just searched. For a
    // layout missing tv_que_index, the views from tv_answer through tv_fans_name are found first
    // and then tv_que_index is reported.
    missingId: {
      id = R.id.civ_fans_avatar;
      CircleImageView civFansAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civFansAvatar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansName == null) {
        break missingId;
      }

      id = R.id.tv_que_index;
      TextView tvQueIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQueIndex == null) {
        break missingId;
      }

      id = R.id.tv_que_time;
      TextView tvQueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQueTime == null) {
        break missingId;
      }

      id = R.id.tv_ques_des;
      TextView tvQuesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesDes == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point; the root cast still throws ClassCastException
      // if the layout root is a different ViewGroup.
      return new ItemQaActivityQuesBinding((ConstraintLayout) rootView, civFansAvatar, tvAnswer,
          tvDelete, tvFansName, tvQueIndex, tvQueTime, tvQuesDes, tvQuesTitle);
    }
    // Converts the numeric id to its full resource name so the exception message says which child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
