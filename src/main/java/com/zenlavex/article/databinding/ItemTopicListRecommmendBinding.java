/*
 * Holds the item_topic_list_recommmend layout, a LinearLayout root with a RoundedImageView and a
 * TextView, behind typed fields. inflate produces the tree and passes it to bind. bind finds both
 * children by id and then builds the holder, or throws naming the first absent id.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemTopicListRecommmendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView topicImageView;

  @NonNull
  public final TextView titleView;

  private ItemTopicListRecommmendBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView topicImageView, @NonNull TextView titleView) {
    this.root = root;
    this.topicImageView = topicImageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicListRecommmendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListRecommmendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that it returns the layout root that bind expects.
    // Attaching is then done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_list_recommmend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListRecommmendBinding bind(@NonNull View rootView) {
    // Reports the first child id that cannot be found.
    int id;
    missingId: {
      // riv_topic_img is resolved before tv_topic_title. id is set ahead of each search, so after
      // a break it still names the missing view.
      id = R.id.riv_topic_img;
      RoundedImageView topicImageView =
          (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (topicImageView == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, otherwise ClassCastException is
      // thrown.
      return new ItemTopicListRecommmendBinding((LinearLayout) rootView, topicImageView, titleView);
    }
    // Converts the failed id into its package:type/entry name. For example, an absent
    // tv_topic_title gives a message ending in ":id/tv_topic_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
