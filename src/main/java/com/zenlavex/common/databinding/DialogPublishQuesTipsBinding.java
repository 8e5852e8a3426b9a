/*
 * Inflates or wraps the dialog_publish_ques_tips layout and exposes its close control and
 * OriginalWebView as final fields. Every inflate path ends in bind, which builds the binding only
 * when both children are found and otherwise throws naming the missing one.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.OriginalWebView;

public final class DialogPublishQuesTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final OriginalWebView webContent;

  private DialogPublishQuesTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvClose, @NonNull OriginalWebView webContent) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishQuesTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView returns the layout root rather than the
   * parent. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogPublishQuesTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_publish_ques_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishQuesTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, so if both views are absent only itv_close is reported. The root
    // is cast to ConstraintLayout only after both lookups succeed.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new DialogPublishQuesTipsBinding((ConstraintLayout) rootView, itvClose, webContent);
    }
    // getResourceName turns the stored id into its full resource name, giving a readable message
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
