/*
 * Holds typed references into the item_article_topic layout: a ConstraintLayout root with one
 * RoundedImageView and four TextViews. inflate creates the view tree and hands it to bind. bind
 * looks the five children up by id in a fixed order and builds the binding only once all are
 * found. When one is absent, the id of the first missing child in that order is turned into its
 * resource name and thrown in a NullPointerException.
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

public final class ItemArticleTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView rivTopicImg;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvTopicDes;

  @NonNull
  public final TextView tvTopicStudyCount;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemArticleTopicBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView rivTopicImg, @NonNull TextView tvArticleCount,
      @NonNull TextView tvTopicDes, @NonNull TextView tvTopicStudyCount,
      @NonNull TextView tvTopicTitle) {
    this.root = root;
    this.rivTopicImg = rivTopicImg;
    this.tvArticleCount = tvArticleCount;
    this.tvTopicDes = tvTopicDes;
    this.tvTopicStudyCount = tvTopicStudyCount;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater does not add the view itself; the explicit
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Example: if tv_topic_des and tv_topic_title are both absent, the image and article count are
    // found, the break happens at tv_topic_des, and that is the only id reported.
    missingId: {
      id = R.id.riv_topic_img;
      RoundedImageView rivTopicImg = ViewBindings.findChildViewById(rootView, id);
      if (rivTopicImg == null) {
        break missingId;
      }

      id = R.id.tv_article_count;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_des;
      TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDes == null) {
        break missingId;
      }

      id = R.id.tv_topic_study_count;
      TextView tvTopicStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicStudyCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ItemArticleTopicBinding((ConstraintLayout) rootView, rivTopicImg, tvArticleCount,
          tvTopicDes, tvTopicStudyCount, tvTopicTitle);
    }
    // The failed id is converted to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
