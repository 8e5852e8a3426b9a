/*
 * Wraps the layout_notification_download_apk_state layout: a RelativeLayout root with two
 * TextViews, an ImageView and a ProgressBar, each kept in a final field. inflate inflates the
 * layout resource and forwards the root to bind, and bind can also take a view inflated elsewhere.
 * bind looks up the four views in a fixed order. It either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class LayoutNotificationDownloadApkStateBinding implements ViewBinding {
  /**
   * Root RelativeLayout returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView remoteDlDateTv;

  @NonNull
  public final ImageView remoteDlIv;

  @NonNull
  public final ProgressBar remoteDlProgress;

  @NonNull
  public final TextView remoteDlTitleTv;

  private LayoutNotificationDownloadApkStateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView remoteDlDateTv, @NonNull ImageView remoteDlIv,
      @NonNull ProgressBar remoteDlProgress, @NonNull TextView remoteDlTitleTv) {
    this.rootView = rootView;
    this.remoteDlDateTv = remoteDlDateTv;
    this.remoteDlIv = remoteDlIv;
    this.remoteDlProgress = remoteDlProgress;
    this.remoteDlTitleTv = remoteDlTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationDownloadApkStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDownloadApkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false keeps the layout root as the
    // return value for bind.
    View root = inflater.inflate(R.layout.layout_notification_download_apk_state, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDownloadApkStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.remote_dl_date_tv;
      TextView remoteDlDateTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteDlDateTv == null) {
        break missingId;
      }

      id = R.id.remote_dl_iv;
      ImageView remoteDlIv = ViewBindings.findChildViewById(rootView, id);
      if (remoteDlIv == null) {
        break missingId;
      }

      id = R.id.remote_dl_progress;
      // The ProgressBar type is checked at this assignment, so a view of a different class with
      // this id throws ClassCastException rather than breaking.
      ProgressBar remoteDlProgress = ViewBindings.findChildViewById(rootView, id);
      if (remoteDlProgress == null) {
        break missingId;
      }

      id = R.id.remote_dl_title_tv;
      TextView remoteDlTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteDlTitleTv == null) {
        break missingId;
      }

      // Assumes the root element is a RelativeLayout.
      return new LayoutNotificationDownloadApkStateBinding((RelativeLayout) rootView, remoteDlDateTv,
          remoteDlIv, remoteDlProgress, remoteDlTitleTv);
    }
    // Example: if remote_dl_iv and remote_dl_progress are both absent, only remote_dl_iv is named,
    // because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
