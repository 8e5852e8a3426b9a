/*
 * Wraps the item_share_article_poster layout, whose root is itself a RoundedImageView with no
 * children to look up. bind casts the root and stores the same object both as the root and as
 * imageView.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.article.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemShareArticlePosterBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView root;

  @NonNull
  public final RoundedImageView imageView;

  private ItemShareArticlePosterBinding(@NonNull RoundedImageView root,
      @NonNull RoundedImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemShareArticlePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareArticlePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_article_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareArticlePosterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check raises the error
    // with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and imageView refer to one view. A root of any other type throws ClassCastException.
    RoundedImageView view = (RoundedImageView) rootView;

    return new ItemShareArticlePosterBinding((RoundedImageView) rootView, view);
  }
}
