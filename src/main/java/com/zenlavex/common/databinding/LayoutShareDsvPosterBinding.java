/*
 * Wraps the layout_share_dsv_poster layout, whose root is a RelativeLayout. It holds a
 * DiscreteScrollView, a ProgressBar, a RoundedImageView and a TextView as final fields; the two
 * custom widget types come from this module's widget package. inflate inflates the layout resource
 * and passes the root to bind, and bind alone also works on an existing view. bind checks
 * dsv_poster, progress_loading, riv_share_img and tv_scroll_tips in that order and throws for the
 * first one missing.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class LayoutShareDsvPosterBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiscreteScrollView dsvPoster;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RoundedImageView rivShareImg;

  @NonNull
  public final TextView tvScrollTips;

  private LayoutShareDsvPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscreteScrollView dsvPoster, @NonNull ProgressBar progressLoading,
      @NonNull RoundedImageView rivShareImg, @NonNull TextView tvScrollTips) {
    this.rootView = rootView;
    this.dsvPoster = dsvPoster;
    this.progressLoading = progressLoading;
    this.rivShareImg = rivShareImg;
    this.tvScrollTips = tvScrollTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDsvPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDsvPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back. Parent is used only for
    // layout params here, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_dsv_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDsvPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dsv_poster;
      // The lookup is generic, so the DiscreteScrollView type is checked only at this assignment.
      DiscreteScrollView dsvPoster = ViewBindings.findChildViewById(rootView, id);
      if (dsvPoster == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.riv_share_img;
      // progress_loading and riv_share_img are resolved the same way in
      // LayoutShareLeafletPosterBinding.
      RoundedImageView rivShareImg = ViewBindings.findChildViewById(rootView, id);
      if (rivShareImg == null) {
        break missingId;
      }

      id = R.id.tv_scroll_tips;
      TextView tvScrollTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutShareDsvPosterBinding((RelativeLayout) rootView, dsvPoster, progressLoading,
          rivShareImg, tvScrollTips);
    }
    // Only reached through a break, so id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
