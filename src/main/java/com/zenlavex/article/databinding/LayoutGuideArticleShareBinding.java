/*
 * Holds only the RelativeLayout root of the layout_guide_article_share layout and looks up no
 * children. inflate builds the tree, and bind checks it for null and casts it.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.article.R;

public final class LayoutGuideArticleShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private LayoutGuideArticleShareBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuideArticleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; addView attaches it
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_article_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideArticleShareBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", because the annotation alone does
    // not reject null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGuideArticleShareBinding((RelativeLayout) rootView);
  }
}
