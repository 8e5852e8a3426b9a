/*
 * Binds the tv_close, tv_tips and view_line children of the layout_guide_ques_answer_detail3
 * layout under a LinearLayout root. inflate creates the tree and hands off to bind. bind checks
 * the three ids in that order and constructs the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing one.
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

public final class LayoutGuideQuesAnswerDetail3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * Private; reached only from bind, once all views have been found.
   */
  private LayoutGuideQuesAnswerDetail3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClose, @NonNull TextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideQuesAnswerDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideQuesAnswerDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent leads to addView on parent, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_guide_ques_answer_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideQuesAnswerDetail3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves the failing id; if tv_close and tv_tips are
    // found but view_line is absent, the message names view_line.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      // The cast comes after the lookups, so missing children are reported before a wrong root
      // type.
      return new LayoutGuideQuesAnswerDetail3Binding((LinearLayout) rootView, tvClose, tvTips,
          viewLine);
    }
    // Resolves the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
