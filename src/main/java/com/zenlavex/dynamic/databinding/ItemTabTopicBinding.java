/*
 * Wraps the item_tab_topic layout and exposes its topic image and four text views as final fields.
 * The inflate overloads build the tree under an optional parent and hand it to bind. bind looks up
 * riv_topic, tv_desc, tv_join, tv_join_count_tips and tv_topic_name in that order and builds the
 * object only if all five are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.dynamic.R;

public final class ItemTabTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView topicImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView joinCountTipsText;

  @NonNull
  public final TextView topicNameText;

  private ItemTabTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView topicImage, @NonNull TextView descText, @NonNull TextView joinText,
      @NonNull TextView joinCountTipsText, @NonNull TextView topicNameText) {
    this.rootView = rootView;
    this.topicImage = topicImage;
    this.descText = descText;
    this.joinText = joinText;
    this.joinCountTipsText = joinCountTipsText;
    this.topicNameText = topicNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns this layout's root; parent,
    // when given, only provides layout params, and attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_tab_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Only descendants of rootView are searched, so the same id names used in other layouts, such
    // as tv_desc, do not interfere; if an id appears twice under this root, the first match in
    // child order is taken.
    missingId: {
      id = R.id.riv_topic;
      RoundedImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView joinText = ViewBindings.findChildViewById(rootView, id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.tv_join_count_tips;
      TextView joinCountTipsText = ViewBindings.findChildViewById(rootView, id);
      if (joinCountTipsText == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView topicNameText = ViewBindings.findChildViewById(rootView, id);
      if (topicNameText == null) {
        break missingId;
      }

      // A root that is some other ViewGroup with all five children fails here with
      // ClassCastException, not as a missing view.
      return new ItemTabTopicBinding((ConstraintLayout) rootView, topicImage, descText, joinText,
          joinCountTipsText, topicNameText);
    }
    // id holds the value of the failed lookup: if tv_join is missing, riv_topic and tv_desc were
    // already found and the message names tv_join.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
