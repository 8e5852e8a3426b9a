/*
 * Binds the four text views of the item_similar_ques row, which sit under a RelativeLayout root.
 * The inflate overloads inflate the layout detached, attach it only when asked, and delegate to
 * bind. bind resolves tv_point, tv_ques_answer_num, tv_ques_read_num and tv_ques_title in that
 * order. All four must exist, and the first missing one stops binding with a NullPointerException
 * that carries its resource name.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class ItemSimilarQuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvQuesAnswerNum;

  @NonNull
  public final TextView tvQuesReadNum;

  @NonNull
  public final TextView tvQuesTitle;

  private ItemSimilarQuesBinding(@NonNull RelativeLayout root, @NonNull TextView tvPoint,
      @NonNull TextView tvQuesAnswerNum, @NonNull TextView tvQuesReadNum,
      @NonNull TextView tvQuesTitle) {
    this.root = root;
    this.tvPoint = tvPoint;
    this.tvQuesAnswerNum = tvQuesAnswerNum;
    this.tvQuesReadNum = tvQuesReadNum;
    this.tvQuesTitle = tvQuesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimilarQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the addView below is the only way the view joins
    // parent; this keeps the returned view the inflated one and not the parent.
    View root = inflater.inflate(R.layout.item_similar_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarQuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_point;
      // If rootView is not a ViewGroup, findChildViewById returns null and tv_point is reported
      // missing.
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_ques_answer_num;
      TextView tvQuesAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_ques_read_num;
      TextView tvQuesReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesReadNum == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the RelativeLayout cast can still
      // throw ClassCastException for another root type.
      return new ItemSimilarQuesBinding((RelativeLayout) rootView, tvPoint, tvQuesAnswerNum,
          tvQuesReadNum, tvQuesTitle);
    }
    // For example, if only tv_ques_read_num is absent, id equals R.id.tv_ques_read_num here and
    // tv_ques_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
