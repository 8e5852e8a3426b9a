/*
 * Binds the four views of act_user_profile_shimmer, whose root is a ShimmerFrameLayout, to typed
 * fields. It follows the same path from inflate to bind to the private constructor. bind checks
 * each id under the root, stops at the first one absent and reports it by resource name. The ids
 * it checks also appear in the full profile layout, and each binding looks them up only under its
 * own root.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.user.R;

public final class ActUserProfileShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView editUserInfo;

  @NonNull
  public final View topRadius;

  private ActUserProfileShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView topBg, @NonNull TextView editUserInfo,
      @NonNull View topRadius) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.topBg = topBg;
    this.editUserInfo = editUserInfo;
    this.topRadius = topRadius;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserProfileShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserProfileShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the shimmer layout's own root, and parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.act_user_profile_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks civ_avatar, iv_top_bg, tv_edit_user_info and view_top_radius in that order. A failed
   * check breaks to the throw below.
   */
  @NonNull
  public static ActUserProfileShimmerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_edit_user_info;
      TextView editUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (editUserInfo == null) {
        break missingId;
      }

      id = R.id.view_top_radius;
      View topRadius = ViewBindings.findChildViewById(rootView, id);
      if (topRadius == null) {
        break missingId;
      }

      // The root is cast only here, once all four views are found, so a root of another type
      // throws ClassCastException rather than the missing-view message.
      return new ActUserProfileShimmerBinding((ShimmerFrameLayout) rootView, avatar, topBg,
          editUserInfo, topRadius);
    }
    // id holds the failed lookup, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
