/*
 * Binds R.layout.layout_question_transit_footerview, whose LinearLayout root must contain one
 * required TextView, tv_more_answer. inflate creates the views and defers to bind, which returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class LayoutQuestionTransitFooterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView moreAnswer;

  private LayoutQuestionTransitFooterviewBinding(@NonNull LinearLayout root,
      @NonNull TextView moreAnswer) {
    this.root = root;
    this.moreAnswer = moreAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutQuestionTransitFooterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionTransitFooterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When given, parent only shapes layout params, and addView
    // needs it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_question_transit_footerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionTransitFooterviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_more_answer;
      TextView moreAnswer = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, id can only be tv_more_answer when the block is left by break.
      if (moreAnswer == null) break missingId;

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException is
      // thrown instead of returning a binding.
      return new LayoutQuestionTransitFooterviewBinding((LinearLayout) rootView, moreAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
