/*
 * Wraps the layout_head_banner layout, a LinearLayout root with a single Banner child kept in a
 * final field. inflate inflates the layout resource and forwards its root to bind. bind looks up
 * the Banner by id and throws, naming that id, if it is absent.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.youth.banner.Banner;

public final class LayoutHeadBannerBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; banner was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  private LayoutHeadBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping it detached. The addView below then attaches it, and needs parent non-null.
    View root = inflater.inflate(R.layout.layout_head_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // With only one required view, reaching the break always means banner is missing, so the
      // exception names id/banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Assumes the root element is a LinearLayout; otherwise the cast throws ClassCastException.
      return new LayoutHeadBannerBinding((LinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
