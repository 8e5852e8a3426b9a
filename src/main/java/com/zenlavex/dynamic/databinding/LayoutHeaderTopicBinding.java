/*
 * Binds the views of the topic header layout so callers can reach them through typed fields
 * instead of repeated lookups. A caller either inflates the layout with one of the two inflate
 * overloads or passes an existing root to bind. Both paths end in bind, which looks up the seven
 * child views by ID and stores them. It returns a binding only when every view is found; otherwise
 * it throws.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.ExpandableTextView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.dynamic.R;

/**
 * Holds the inflated root plus one final field per child view, all assigned once by the private
 * constructor, so the references stay fixed for the life of the binding.
 */
public final class LayoutHeaderTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyHeader;

  @NonNull
  public final ImageView ivCoverBlur;

  @NonNull
  public final RoundedImageView rivTopic;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinCountTips;

  @NonNull
  public final TextView tvTopicName;

  private LayoutHeaderTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyHeader, @NonNull ImageView ivCoverBlur,
      @NonNull RoundedImageView rivTopic, @NonNull ExpandableTextView tvDesc,
      @NonNull TextView tvJoin, @NonNull TextView tvJoinCountTips, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.clyHeader = clyHeader;
    this.ivCoverBlur = ivCoverBlur;
    this.rivTopic = rivTopic;
    this.tvDesc = tvDesc;
    this.tvJoin = tvJoin;
    this.tvJoinCountTips = tvJoinCountTips;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller gets a detached root to place
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false and added by hand afterwards, because
    // inflating with attach set to true would return the parent rather than the layout's own root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.layout_header_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null and breaks
    // out of the labelled block, id still names the first missing view for the error below.
    missingId: {
      id = R.id.cly_header;
      ConstraintLayout clyHeader = ViewBindings.findChildViewById(rootView, id);
      if (clyHeader == null) {
        break missingId;
      }

      id = R.id.iv_cover_blur;
      ImageView ivCoverBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlur == null) {
        break missingId;
      }

      id = R.id.riv_topic;
      RoundedImageView rivTopic = ViewBindings.findChildViewById(rootView, id);
      if (rivTopic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_count_tips;
      TextView tvJoinCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCountTips == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new LayoutHeaderTopicBinding((ConstraintLayout) rootView, clyHeader, ivCoverBlur,
          rivTopic, tvDesc, tvJoin, tvJoinCountTips, tvTopicName);
    }
    // Turns the numeric ID into its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
