/*
 * Binds the tv_confirm, tv_tips and view_line children of the layout_guide_ques_answer_detail1
 * layout, whose root is a LinearLayout. inflate builds the tree and passes its root to bind. bind
 * checks the three ids in that order and either constructs the binding or throws, naming the first
 * one not found.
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

public final class LayoutGuideQuesAnswerDetail1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * Private; instances come only from bind, after all three lookups have succeeded.
   */
  private LayoutGuideQuesAnswerDetail1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideQuesAnswerDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideQuesAnswerDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView instead of by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_ques_answer_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideQuesAnswerDetail1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched, so a break reports that view; if tv_confirm is
    // absent, tv_tips and view_line are never looked up.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a missing child is reported before a root that
      // is not a LinearLayout would fail the cast.
      return new LayoutGuideQuesAnswerDetail1Binding((LinearLayout) rootView, tvConfirm, tvTips,
          viewLine);
    }
    // Names the failed id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
