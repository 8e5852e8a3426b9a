/*
 * Binds the item_search_result_ques layout, a ConstraintLayout root with one IconTextView and five
 * TextViews. inflate creates the layout and passes its root to bind. bind finds the six children
 * in the order itv_type, tv_answer_num, tv_question_des, tv_question_title, tv_read_num,
 * tv_user_name. It either returns the binding or throws a NullPointerException naming the first ID
 * not found.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.search.R;

public final class ItemSearchResultQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvType;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvQuestionDes;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the only caller and passes the root, cast to ConstraintLayout, along with the
   * six found views.
   */
  private ItemSearchResultQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvType, @NonNull TextView tvAnswerNum, @NonNull TextView tvQuestionDes,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvReadNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itvType = itvType;
    this.tvAnswerNum = tvAnswerNum;
    this.tvQuestionDes = tvQuestionDes;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvReadNum = tvReadNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is given to the inflater only for layout parameters;
    // attaching is left to the step below so that root stays this layout's root.
    View root = inflater.inflate(R.layout.item_search_result_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultQuesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its ID for the error message.
    int id;
    missingId: {
      // itv_type is looked up first, so it is the ID reported whenever it is missing, whatever
      // else is missing too.
      id = R.id.itv_type;
      IconTextView itvType = ViewBindings.findChildViewById(rootView, id);
      if (itvType == null) {
        break missingId;
      }

      id = R.id.tv_answer_num;
      TextView tvAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_question_des;
      TextView tvQuestionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDes == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new ItemSearchResultQuesBinding((ConstraintLayout) rootView, itvType, tvAnswerNum,
          tvQuestionDes, tvQuestionTitle, tvReadNum, tvUserName);
    }
    // The message joins a fixed prefix to the full resource name, for example one ending in
    // id/tv_read_num when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
