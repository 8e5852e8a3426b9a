/*
 * Binds a selectable tag item whose root is a RelativeLayout containing one text view. inflate
 * expands item_question_select_tag and calls bind. bind checks for the text view and builds the
 * instance. getRoot returns the RelativeLayout type rather than a plain View.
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

public final class ItemQuestionSelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvQuesTag;

  private ItemQuestionSelectTagBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView tvQuesTag) {
    this.rootLayout = rootLayout;
    this.tvQuesTag = tvQuesTag;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuestionSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets bind receive this item's root instead of the parent; the parent is joined
    // manually and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionSelectTagBinding bind(@NonNull View rootView) {
    // The lookup searches only beneath the root, so the tag text must be a descendant of the
    // RelativeLayout, not the root itself.
    int id = R.id.tv_ques_tag;
    TextView tvQuesTag = ViewBindings.findChildViewById(rootView, id);
    if (tvQuesTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike the sibling items, this root is cast to RelativeLayout, so the layout file must keep
    // that root type.
    return new ItemQuestionSelectTagBinding((RelativeLayout) rootView, tvQuesTag);
  }
}
