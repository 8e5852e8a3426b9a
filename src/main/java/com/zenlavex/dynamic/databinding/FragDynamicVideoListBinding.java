/*
 * Holds typed references to the views of the frag_dynamic_video_list layout: the top bar with back
 * and floating-entry icons, the refresh container, the paged player, the two progress bars and the
 * no-more tips text. inflate creates the layout and passes its root to bind, and bind may also be
 * called on an existing view. In both cases bind checks each required child by ID and throws if
 * one is absent, so every field of a returned instance is set.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.dynamic.R;

public final class FragDynamicVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same FrameLayout as root, taken from the cast rootView rather than from a lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final IconTextView enterFloatingIcon;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar refreshProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView noMoreTipsText;

  @NonNull
  public final ViewPager2 playPager;

  private FragDynamicVideoListBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootLayout,
      @NonNull IconTextView backIcon, @NonNull IconTextView enterFloatingIcon,
      @NonNull LinearLayout topBarLayout, @NonNull ProgressBar loadMoreProgress,
      @NonNull ProgressBar refreshProgress, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView noMoreTipsText, @NonNull ViewPager2 playPager) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.enterFloatingIcon = enterFloatingIcon;
    this.topBarLayout = topBarLayout;
    this.loadMoreProgress = loadMoreProgress;
    this.refreshProgress = refreshProgress;
    this.refreshLayout = refreshLayout;
    this.noMoreTipsText = noMoreTipsText;
    this.playPager = playPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragDynamicVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDynamicVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container,
    // but the call still returns the layout root itself. Attaching happens below, so the caller's
    // flag controls it.
    View root = inflater.inflate(R.layout.frag_dynamic_video_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDynamicVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first missing view.
    // For instance, if vp_play is missing after all other lookups succeed, R.id.vp_play is
    // reported.
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // immediately instead of the missing-view exception.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.itv_back;
      IconTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.itv_enter_floating;
      IconTextView enterFloatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (enterFloatingIcon == null) {
        break missingId;
      }

      id = R.id.lly_top_bar;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.progress_refresh;
      ProgressBar refreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_more_tips;
      TextView noMoreTipsText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreTipsText == null) {
        break missingId;
      }

      id = R.id.vp_play;
      ViewPager2 playPager = ViewBindings.findChildViewById(rootView, id);
      if (playPager == null) {
        break missingId;
      }

      return new FragDynamicVideoListBinding((FrameLayout) rootView, rootLayout, backIcon,
          enterFloatingIcon, topBarLayout, loadMoreProgress, refreshProgress, refreshLayout,
          noMoreTipsText, playPager);
    }
    // Converts the held id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
