/*
 * Binds the layout_follow_article_header layout, a LinearLayout root holding a RecyclerView and a
 * TextView, into a holder with typed fields. bind only locates the views and sets no adapter or
 * layout manager on the RecyclerView, so the caller must configure it before items appear. If
 * either child is absent, bind throws instead of returning.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;

public final class LayoutFollowArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView updateAuthorsView;

  @NonNull
  public final TextView refreshTipsView;

  private LayoutFollowArticleHeaderBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView updateAuthorsView, @NonNull TextView refreshTipsView) {
    this.root = root;
    this.updateAuthorsView = updateAuthorsView;
    this.refreshTipsView = refreshTipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFollowArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; addView then
    // attaches it when requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_follow_article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowArticleHeaderBinding bind(@NonNull View rootView) {
    // Reports the first child id that cannot be found.
    int id;
    missingId: {
      // rcy_update_authors is looked up first, then tv_today_refresh_tips. id is written before
      // each search so that a break leaves the absent one in id.
      id = R.id.rcy_update_authors;
      RecyclerView updateAuthorsView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (updateAuthorsView == null) {
        break missingId;
      }

      id = R.id.tv_today_refresh_tips;
      TextView refreshTipsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshTipsView == null) {
        break missingId;
      }

      return new LayoutFollowArticleHeaderBinding((LinearLayout) rootView, updateAuthorsView,
          refreshTipsView);
    }
    // getResourceName turns the id into package:type/entry, so a missing RecyclerView produces a
    // message ending in ":id/rcy_update_authors".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
