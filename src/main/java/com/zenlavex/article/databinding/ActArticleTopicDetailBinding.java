/*
 * Binds the act_article_topic_detail layout to typed fields for a share button, a back button, a
 * title layout and a label text, all under a ConstraintLayout root. Either inflate overload builds
 * the tree and passes its root to bind. bind checks the four ids in order and constructs the
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.basic.widget.IconTextView;

public final class ActArticleTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView shareButton;

  @NonNull
  public final IconTextView titleBackButton;

  /**
   * A ConstraintLayout found by lly_title among the root's descendants; it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView labelText;

  private ActArticleTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView shareButton, @NonNull IconTextView titleBackButton,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.titleBackButton = titleBackButton;
    this.titleLayout = titleLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActArticleTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActArticleTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that LayoutParams can be built for the root;
    // attaching happens below, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_article_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActArticleTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run itv_share, itv_title_back, lly_title, tv_label; if both itv_share and tv_label
    // are absent, the exception names only itv_share.
    missingId: {
      id = R.id.itv_share;
      // A view with this id but not an IconTextView fails the typed assignment with
      // ClassCastException instead of taking the break.
      IconTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView titleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (titleBackButton == null) {
        break missingId;
      }

      id = R.id.lly_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only after all four checks pass, so no field of the result is null; the cast
      // requires a ConstraintLayout root.
      return new ActArticleTopicDetailBinding((ConstraintLayout) rootView, shareButton,
          titleBackButton, titleLayout, labelText);
    }
    // Resolves the int id held at the failed lookup into its resource name, so the message shows
    // for example id/tv_label instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
