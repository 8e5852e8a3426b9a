/*
 * Binds the notification item layout, rooted in a LinearLayout, to five child views: one
 * RoundedImageView and four TextViews. inflate loads R.layout.item_message_notification and passes
 * the root to bind, which looks up each child by id and builds the instance through the private
 * constructor. A missing child stops bind with an exception naming it.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.message.R;

public final class ItemMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvContent, @NonNull TextView tvMore,
      @NonNull TextView tvMsgTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvMsgTime = tvMsgTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is what bind receives; parent is used only for
    // layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.item_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotificationBinding bind(@NonNull View rootView) {
    // Records the id being looked up; if tv_more is missing, the break leaves id at R.id.tv_more
    // and the message reports that view, not tv_msg_time or tv_title after it.
    int id;
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMessageNotificationBinding((LinearLayout) rootView, rivCover, tvContent,
          tvMore, tvMsgTime, tvTitle);
    }
    // getResourceName resolves the saved id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
