/*
 * Provides typed access to the item_article_evaluate layout: a LinearLayout root with an ImageView
 * and a TextView. inflate creates the tree and passes it to bind, which looks up the image first
 * and then the text by id. The first missing child ends binding with a NullPointerException naming
 * it, so every returned binding has both fields set.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;

public final class ItemArticleEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivEvaluateEmoji;

  @NonNull
  public final TextView tvEvaluateLevel;

  private ItemArticleEvaluateBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivEvaluateEmoji, @NonNull TextView tvEvaluateLevel) {
    this.root = root;
    this.ivEvaluateEmoji = ivEvaluateEmoji;
    this.tvEvaluateLevel = tvEvaluateLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater does not add the view; the explicit addView below
    // would otherwise add it a second time. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_article_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Example: if only tv_evaluate_level is absent, the image lookup succeeds, id is set to
    // R.id.tv_evaluate_level, and the break reports that name.
    missingId: {
      id = R.id.iv_evaluate_emoji;
      ImageView ivEvaluateEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateEmoji == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_level;
      TextView tvEvaluateLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateLevel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemArticleEvaluateBinding((LinearLayout) rootView, ivEvaluateEmoji,
          tvEvaluateLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
