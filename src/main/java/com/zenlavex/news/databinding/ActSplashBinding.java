/*
 * Binds the act_splash layout: a RelativeLayout root holding the TextView tvEnter and the
 * LocalViewPager vpSplash. The inflate overloads create the tree and delegate to bind, which
 * requires both children and builds the holder from them.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.news.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final LocalViewPager vpSplash;

  private ActSplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEnter,
      @NonNull LocalViewPager vpSplash) {
    this.rootView = rootView;
    this.tvEnter = tvEnter;
    this.vpSplash = vpSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached, and parent, if given, only supplies
    // layout params. When the flag is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // Reached only after tv_enter was found. If vp_splash is missing, id still holds
      // R.id.vp_splash, so the message is "Missing required view with ID: " followed by a
      // package:id/vp_splash name.
      id = R.id.vp_splash;
      LocalViewPager vpSplash = ViewBindings.findChildViewById(rootView, id);
      if (vpSplash == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ActSplashBinding((RelativeLayout) rootView, tvEnter, vpSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
