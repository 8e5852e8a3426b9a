/*
 * Binds the act_article_detail_shimmer layout, whose root is a ShimmerFrameLayout, to typed fields
 * for an avatar image, two text views and the root itself. Either inflate overload builds the tree
 * and passes its root to bind, which looks up the three children by id and throws, naming the
 * first one that is absent.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenlavex.article.R;
import com.zenlavex.common.widget.CircleImageView;

public final class ActArticleDetailShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Refers to the same object as rootView and getRoot; it is taken from the root instead of being
   * looked up, since findChildViewById searches only below the root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nickText;

  private ActArticleDetailShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView timeText, @NonNull TextView nickText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.shimmerContainer = shimmerContainer;
    this.timeText = timeText;
    this.nickText = nickText;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActArticleDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActArticleDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here; attaching is done separately, and a
    // true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.act_article_detail_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActArticleDetailShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_author_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // id is left unchanged because no lookup happens here. The cast runs before the remaining
      // lookups, so a root of another type throws ClassCastException even when tv_article_time is
      // also missing.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      id = R.id.tv_article_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_author_nick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      return new ActArticleDetailShimmerBinding((ShimmerFrameLayout) rootView, avatarImage,
          shimmerContainer, timeText, nickText);
    }
    // For a missing tv_author_nick the message ends in id/tv_author_nick, because id was set just
    // before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
