/*
 * Binds the layout_topic_article_list_head layout, a ConstraintLayout root holding a DiagonalView
 * and five TextViews, into a holder with one field per child. inflate creates the tree and passes
 * it to bind. bind resolves all six children by id in a fixed order and returns a holder only when
 * every one is present; otherwise it throws for the first absent id.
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
import com.zenlavex.common.widget.squint.DiagonalView;

public final class LayoutTopicArticleListHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DiagonalView imageView;

  @NonNull
  public final TextView favoriteView;

  @NonNull
  public final TextView articleCountView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView studyCountView;

  @NonNull
  public final TextView titleView;

  private LayoutTopicArticleListHeadBinding(@NonNull ConstraintLayout root,
      @NonNull DiagonalView imageView, @NonNull TextView favoriteView,
      @NonNull TextView articleCountView, @NonNull TextView descView,
      @NonNull TextView studyCountView, @NonNull TextView titleView) {
    this.root = root;
    this.imageView = imageView;
    this.favoriteView = favoriteView;
    this.articleCountView = articleCountView;
    this.descView = descView;
    this.studyCountView = studyCountView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTopicArticleListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicArticleListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind casts to
    // ConstraintLayout. addView attaches it only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.layout_topic_article_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicArticleListHeadBinding bind(@NonNull View rootView) {
    // Reports the first child id that cannot be found.
    int id;
    missingId: {
      // The lookups run in the order iv_topic_img, tv_favorite, tv_topic_article_count,
      // tv_topic_des, tv_topic_study_count, tv_topic_title, and they stop at the first that is
      // absent. For example, if tv_topic_des is missing, id is R.id.tv_topic_des at the break, and
      // the last two are never searched.
      id = R.id.iv_topic_img;
      DiagonalView imageView = (DiagonalView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView favoriteView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.tv_topic_article_count;
      TextView articleCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleCountView == null) {
        break missingId;
      }

      id = R.id.tv_topic_des;
      TextView descView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_topic_study_count;
      TextView studyCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studyCountView == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every cast here must match: the root must be a ConstraintLayout and imageView a
      // DiagonalView, or ClassCastException is thrown.
      return new LayoutTopicArticleListHeadBinding((ConstraintLayout) rootView, imageView,
          favoriteView, articleCountView, descView, studyCountView, titleView);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // ":id/tv_topic_des".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
