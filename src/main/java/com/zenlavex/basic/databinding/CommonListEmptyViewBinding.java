/*
 * Wraps the common_list_empty_view layout: an image, three text views and the root LinearLayout.
 * The root is exposed both through getRoot and as contentLayout. Inflation goes through the
 * three-argument inflate, which delegates to bind. bind resolves each child by id in a fixed order
 * and either returns a fully populated binding or throws, naming the first absent id.
 */
package com.zenlavex.basic.databinding;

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

import com.zenlavex.basic.R;

public final class CommonListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by an id lookup, so
   * it is never reported missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyJump;

  @NonNull
  public final TextView emptyStatus;

  @NonNull
  public final TextView emptyTips;

  private CommonListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView emptyJump, @NonNull TextView emptyStatus, @NonNull TextView emptyTips) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.contentLayout = contentLayout;
    this.emptyJump = emptyJump;
    this.emptyStatus = emptyStatus;
    this.emptyTips = emptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView's children, so a root carrying this id
      // itself does not satisfy the lookup.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.iv_empty_img);
      if (emptyImage == null) {
        id = R.id.iv_empty_img;
        break missingId;
      }

      // This cast comes after the image lookup. A non-LinearLayout root that also lacks
      // iv_empty_img reports the missing id instead of a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      TextView emptyJump = ViewBindings.findChildViewById(rootView, R.id.tv_empty_jump);
      if (emptyJump == null) {
        id = R.id.tv_empty_jump;
        break missingId;
      }

      TextView emptyStatus = ViewBindings.findChildViewById(rootView, R.id.tv_empty_status);
      if (emptyStatus == null) {
        id = R.id.tv_empty_status;
        break missingId;
      }

      TextView emptyTips = ViewBindings.findChildViewById(rootView, R.id.tv_empty_tips);
      if (emptyTips == null) {
        id = R.id.tv_empty_tips;
        break missingId;
      }

      return new CommonListEmptyViewBinding((LinearLayout) rootView, emptyImage, contentLayout,
          emptyJump, emptyStatus, emptyTips);
    }
    // Example: if tv_empty_status and tv_empty_tips are both absent, the scan stops at
    // tv_empty_status. Only that name reaches the message, in the package:id/entry form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
