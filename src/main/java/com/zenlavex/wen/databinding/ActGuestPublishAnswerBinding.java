/*
 * Gives typed access to the answer input field and three labels of the act_guest_publish_answer
 * layout, under a CustomLinearLayout root. inflate creates the view tree and passes its root to
 * bind. bind resolves the four ids in a fixed order and either builds the binding through the
 * private constructor or throws with the resource name of the first id that is absent.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CustomLinearLayout;
import com.zenlavex.wen.R;

public final class ActGuestPublishAnswerBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final EditText etAnswerContent;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvQuesTitle;

  @NonNull
  public final TextView tvQuestioner;

  /**
   * Its only caller is bind, after every lookup found a view, so each field holds a non-null view.
   */
  private ActGuestPublishAnswerBinding(@NonNull CustomLinearLayout rootView,
      @NonNull EditText etAnswerContent, @NonNull TextView tvInputCount,
      @NonNull TextView tvQuesTitle, @NonNull TextView tvQuestioner) {
    this.rootView = rootView;
    this.etAnswerContent = etAnswerContent;
    this.tvInputCount = tvInputCount;
    this.tvQuesTitle = tvQuesTitle;
    this.tvQuestioner = tvQuestioner;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuestPublishAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuestPublishAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; adding to it happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_guest_publish_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuestPublishAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is et_answer_content, tv_input_count, tv_ques_title, tv_questioner, so with
    // tv_input_count and tv_questioner both absent the message names tv_input_count.
    missingId: {
      id = R.id.et_answer_content;
      EditText etAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      id = R.id.tv_questioner;
      TextView tvQuestioner = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestioner == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a CustomLinearLayout fails at this cast
      // instead.
      return new ActGuestPublishAnswerBinding((CustomLinearLayout) rootView, etAnswerContent,
          tvInputCount, tvQuesTitle, tvQuestioner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name from getResourceName, so no binding with null
    // fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
