/*
 * Wraps the layout_share_leaflet_poster layout: a RelativeLayout root with a ProgressBar and a
 * RoundedImageView kept in final fields. inflate inflates the layout and hands its root to bind.
 * bind finds the two children by id in order and throws with the first missing id's resource name,
 * so callers never get a binding with null fields.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class LayoutShareLeafletPosterBinding implements ViewBinding {
  /**
   * Root RelativeLayout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RoundedImageView rivShareImg;

  private LayoutShareLeafletPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull RoundedImageView rivShareImg) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.rivShareImg = rivShareImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareLeafletPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareLeafletPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params; attachment happens in the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_leaflet_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareLeafletPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_loading;
      // progress_loading is checked first, so if both children are absent the exception names
      // progress_loading.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.riv_share_img;
      RoundedImageView rivShareImg = ViewBindings.findChildViewById(rootView, id);
      if (rivShareImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutShareLeafletPosterBinding((RelativeLayout) rootView, progressLoading,
          rivShareImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
