/*
 * Binds the dialog_answer_invitation_more layout: a LinearLayout root and the TextViews tvClose,
 * tvGoSee and tvTipsContent. Both inflate overloads end in bind, which checks the three ids in
 * turn. It returns a holder only when all three are present, so its public fields are never null.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.news.R;

public final class DialogAnswerInvitationMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGoSee;

  @NonNull
  public final TextView tvTipsContent;

  private DialogAnswerInvitationMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClose, @NonNull TextView tvGoSee, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvGoSee = tvGoSee;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerInvitationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerInvitationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens in the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answer_invitation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerInvitationMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run tv_close, tv_go_see, tv_tips_content, and the first id that finds no view is
      // the one reported. A layout lacking both tv_go_see and tv_tips_content therefore yields a
      // message naming only tv_go_see.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_go_see;
      TextView tvGoSee = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSee == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout;
      // otherwise a ClassCastException is thrown.
      return new DialogAnswerInvitationMoreBinding((LinearLayout) rootView, tvClose, tvGoSee,
          tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
