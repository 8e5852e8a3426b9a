/*
 * Binds the share-poster item, whose layout is a single RoundedImageView that serves as both the
 * root and the poster field. inflate creates the view and calls bind. bind does no id lookups,
 * only a null check and a cast.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.event.R;

public final class ItemShareEventPosterBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView poster;

  private ItemShareEventPosterBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView poster) {
    this.rootView = rootView;
    this.poster = poster;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareEventPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareEventPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_event_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareEventPosterBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only condition
    // reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // poster and the root are the same view. The cast throws ClassCastException if the layout's
    // top element is not a RoundedImageView.
    RoundedImageView poster = (RoundedImageView) rootView;

    return new ItemShareEventPosterBinding((RoundedImageView) rootView, poster);
  }
}
