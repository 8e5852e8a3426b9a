/*
 * Collects typed references to the views of the act_wen_topic_detail layout, whose root is a
 * RelativeLayout. Callers use one of the inflate methods or call bind on an existing tree, and
 * both routes end in bind. bind searches for seven views by id in a fixed order, starting with
 * itv_back and ending with tv_topic_error_tips. It builds the binding only if none of the seven is
 * missing. When one is missing, it throws with that view's resource name, and the views that
 * follow it are never searched.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class ActWenTopicDetailBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, kept private so that only the typed child fields are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView backButton;

  @NonNull
  public final IconTextView shareButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView topicsRecycler;

  @NonNull
  public final NestedScrollView emptyScrollView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView topicErrorTipsText;

  /**
   * bind is the only caller, and it calls this only with seven non-null views. Code reading the
   * fields can therefore rely on each being set.
   */
  private ActWenTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView backButton, @NonNull IconTextView shareButton,
      @NonNull LinearLayout titleLayout, @NonNull RecyclerView topicsRecycler,
      @NonNull NestedScrollView emptyScrollView, @NonNull TextView labelText,
      @NonNull TextView topicErrorTipsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.titleLayout = titleLayout;
    this.topicsRecycler = topicsRecycler;
    this.emptyScrollView = emptyScrollView;
    this.labelText = labelText;
    this.topicErrorTipsText = topicErrorTipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The caller owns placing the returned root.
   */
  @NonNull
  public static ActWenTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a given parent only shapes the layout params. The
   * root is attached afterwards through addView when attachToParent is true. Passing true with a
   * null parent is not supported, because addView is called on parent without a check.
   */
  @NonNull
  public static ActWenTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_wen_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView, recording its id first. On a null result, the break leaves
   * that id in place for the error below. The final cast needs rootView to be a RelativeLayout.
   */
  @NonNull
  public static ActWenTopicDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    // Breaking out of this labelled block jumps past the return straight to the throw. Only a
    // complete set of seven views yields a binding.
    missingId: {
      id = R.id.itv_back;
      IconTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.lly_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rcy_wen_topics;
      RecyclerView topicsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topicsRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_empty;
      NestedScrollView emptyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScrollView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_topic_error_tips;
      TextView topicErrorTipsText = ViewBindings.findChildViewById(rootView, id);
      if (topicErrorTipsText == null) {
        break missingId;
      }

      return new ActWenTopicDetailBinding((RelativeLayout) rootView, backButton, shareButton,
          titleLayout, topicsRecycler, emptyScrollView, labelText, topicErrorTipsText);
    }
    // Resolves the recorded id to its full resource name, so the exception identifies exactly
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
