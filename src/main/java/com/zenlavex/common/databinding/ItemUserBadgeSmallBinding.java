/*
 * Binds the item_user_badge_small layout, a RelativeLayout root holding an ImageView and a
 * TextView, with the same ids iv_badge and tv_tag that the large badge layout uses. inflate()
 * creates the tree from the small layout and passes it to bind(). Because bind() takes any view,
 * it accepts any tree in which both ids are found under a RelativeLayout root. A missing child
 * makes it throw, naming that child's id.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class ItemUserBadgeSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvTag;

  /**
   * Called only from bind(), after both lookups have returned non-null views.
   */
  private ItemUserBadgeSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBadgeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBadgeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; the optional addView below attaches
    // it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_badge_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBadgeSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // Reached only if iv_badge was found; a missing tv_tag leaves id set to tv_tag for the error
      // below.
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemUserBadgeSmallBinding((RelativeLayout) rootView, ivBadge, tvTag);
    }
    // Builds the message from the id's resource name, so a missing tv_tag gives a message ending
    // in id/tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
