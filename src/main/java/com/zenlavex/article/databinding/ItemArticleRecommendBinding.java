/*
 * Binds the item_article_recommend layout, a ConstraintLayout root with a RoundedImageView and a
 * title TextView. inflate builds the tree and delegates to bind. bind resolves the image and then
 * the title by id, and only then constructs the binding; a missing child yields a
 * NullPointerException carrying that child's resource name.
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
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemArticleRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvTitle;

  private ItemArticleRecommendBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView rivImg, @NonNull TextView tvTitle) {
    this.root = root;
    this.rivImg = rivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens explicitly and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_article_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Each break exits with id set to the view just searched; a missing riv_img stops the lookups
    // before tv_title is searched.
    missingId: {
      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemArticleRecommendBinding((ConstraintLayout) rootView, rivImg, tvTitle);
    }
    // getResourceName renders id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
