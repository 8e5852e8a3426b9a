/*
 * Binds a header layout holding two Banner views, a hot-live container with its label, and two
 * page-counter text views, all found under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves each child by ID in a fixed order and either returns a binding with every
 * field set or throws.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.home.R;
import com.youth.banner.Banner;

public final class LayoutHeaderFragNewestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerLive;

  @NonNull
  public final ConstraintLayout hotLiveContainer;

  @NonNull
  public final TextView hotLiveText;

  @NonNull
  public final TextView pageSelectedText;

  @NonNull
  public final TextView pageTotalText;

  private LayoutHeaderFragNewestBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Banner bannerLive, @NonNull ConstraintLayout hotLiveContainer,
      @NonNull TextView hotLiveText, @NonNull TextView pageSelectedText,
      @NonNull TextView pageTotalText) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLive = bannerLive;
    this.hotLiveContainer = hotLiveContainer;
    this.hotLiveText = hotLiveText;
    this.pageSelectedText = pageSelectedText;
    this.pageTotalText = pageTotalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderFragNewestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderFragNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens in the branch below, so the
    // view handed to bind is always the layout root itself.
    View root = inflater.inflate(R.layout.layout_header_frag_newest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderFragNewestBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, while success
    // returns from inside it, so code after the block runs only for a missing view. For example,
    // if banner and bannerLive are found but cly_hot_live is not, id still holds R.id.cly_hot_live
    // when the block exits.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_live;
      Banner bannerLive = ViewBindings.findChildViewById(rootView, id);
      if (bannerLive == null) {
        break missingId;
      }

      id = R.id.cly_hot_live;
      ConstraintLayout hotLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotLiveContainer == null) {
        break missingId;
      }

      id = R.id.tv_hot_live;
      TextView hotLiveText = ViewBindings.findChildViewById(rootView, id);
      if (hotLiveText == null) {
        break missingId;
      }

      id = R.id.tv_page_selected;
      TextView pageSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectedText == null) {
        break missingId;
      }

      id = R.id.tv_page_total;
      TextView pageTotalText = ViewBindings.findChildViewById(rootView, id);
      if (pageTotalText == null) {
        break missingId;
      }

      return new LayoutHeaderFragNewestBinding((LinearLayout) rootView, banner, bannerLive,
          hotLiveContainer, hotLiveText, pageSelectedText, pageTotalText);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
