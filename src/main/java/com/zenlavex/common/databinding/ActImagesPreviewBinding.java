/*
 * Binds the act_images_preview layout: a ConstraintLayout root with a save-image icon, a progress
 * bar, a text for the current position and a view pager for the images. inflate builds the tree
 * and passes it to bind, which checks the four children and fails on the first that is missing, so
 * every field of a returned instance is set. Unlike the other bindings here, the root is exposed
 * twice, through getRoot and as clyContent.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.LocalViewPager;

public final class ActImagesPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final IconTextView itvSaveImage;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final LocalViewPager vpImageViewer;

  private ActImagesPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyContent, @NonNull IconTextView itvSaveImage,
      @NonNull ProgressBar loading, @NonNull TextView tvCurrentPosition,
      @NonNull LocalViewPager vpImageViewer) {
    this.rootView = rootView;
    this.clyContent = clyContent;
    this.itvSaveImage = itvSaveImage;
    this.loading = loading;
    this.tvCurrentPosition = tvCurrentPosition;
    this.vpImageViewer = vpImageViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the layout's own top view, then attaches it
    // by hand; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_images_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImagesPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // clyContent is the root view itself, not a child, so it comes from a cast rather than a
      // lookup; a root that is not a ConstraintLayout throws ClassCastException here, before any
      // child is searched.
      ConstraintLayout clyContent = (ConstraintLayout) rootView;

      id = R.id.itv_save_image;
      IconTextView itvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (itvSaveImage == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.vp_image_viewer;
      LocalViewPager vpImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (vpImageViewer == null) {
        break missingId;
      }

      // rootView and clyContent are the same object, so the root is stored in both the private
      // field and the public one.
      return new ActImagesPreviewBinding((ConstraintLayout) rootView, clyContent, itvSaveImage,
          loading, tvCurrentPosition, vpImageViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
