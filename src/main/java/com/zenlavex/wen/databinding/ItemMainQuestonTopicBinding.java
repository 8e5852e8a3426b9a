/*
 * Binds the item_main_queston_topic layout, whose root must be a LinearLayout, to a topic image
 * and a title TextView. inflate creates the layout and passes it to bind, which looks up both
 * children in turn and throws if either is absent.
 */
package com.zenlavex.wen.databinding;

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
import com.zenlavex.wen.R;

public final class ItemMainQuestonTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivTopicImg;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemMainQuestonTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivTopicImg, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.rivTopicImg = rivTopicImg;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainQuestonTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainQuestonTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_queston_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainQuestonTopicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // With both children absent, the first lookup fails and only riv_topic_img is reported,
      // because the title is never searched.
      id = R.id.riv_topic_img;
      RoundedImageView rivTopicImg = ViewBindings.findChildViewById(rootView, id);
      if (rivTopicImg == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is a ViewGroup of another type
      // throws ClassCastException at this cast.
      return new ItemMainQuestonTopicBinding((LinearLayout) rootView, rivTopicImg, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id held at the break, so it always matches the child that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
