/*
 * Binds the error-state page layout. Inflate builds the view tree from R.layout.layout_error and
 * passes its root to bind, which looks up five required children by ID and wraps them together
 * with the root.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout pageErrorLayout;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipsText;

  private LayoutErrorBinding(@NonNull NestedScrollView root, @NonNull ImageView errorImage,
      @NonNull LinearLayout pageErrorLayout, @NonNull TextView retryText,
      @NonNull TextView statusText, @NonNull TextView tipsText) {
    this.root = root;
    this.errorImage = errorImage;
    this.pageErrorLayout = pageErrorLayout;
    this.retryText = retryText;
    this.statusText = statusText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. Attaching afterwards
    // with addView places it in the parent while bind still gets that root.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order image, container, retry, status, tips. id is set before each search,
    // so a break leaves it holding the first ID that was not found, and later views are never
    // searched.
    missingId: {
      id = R.id.iv_error_img;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.lly_page_error;
      LinearLayout pageErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageErrorLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_retry;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.tv_error_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must actually be a NestedScrollView
      // or this cast throws ClassCastException.
      return new LayoutErrorBinding((NestedScrollView) rootView, errorImage, pageErrorLayout,
          retryText, statusText, tipsText);
    }
    // A missing view fails at once with a NullPointerException whose message carries the resource
    // name of id, for example tv_error_retry when that TextView is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
