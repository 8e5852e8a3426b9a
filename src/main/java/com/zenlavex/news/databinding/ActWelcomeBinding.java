/*
 * Binds the act_welcome layout, holding its ConstraintLayout root plus an ImageView, a
 * ShimmerFrameLayout and three TextViews. Inflation and binding are split so a caller can either
 * inflate fresh from the layout or bind a tree it already has, and both paths end in bind. bind
 * resolves the five children one by one and constructs the holder only after every lookup has
 * succeeded, so a returned binding never holds a null view.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenlavex.news.R;

public final class ActWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWelcomeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerAdGuide;

  @NonNull
  public final TextView tvAdGuide;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTagAd;

  private ActWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWelcomeAd,
      @NonNull ShimmerFrameLayout shimmerAdGuide, @NonNull TextView tvAdGuide,
      @NonNull TextView tvCountDown, @NonNull TextView tvTagAd) {
    this.rootView = rootView;
    this.ivWelcomeAd = ivWelcomeAd;
    this.shimmerAdGuide = shimmerAdGuide;
    this.tvAdGuide = tvAdGuide;
    this.tvCountDown = tvCountDown;
    this.tvTagAd = tvTagAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachment so the view is not added twice. The optional addView
    // below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id is reported. Suppose iv_welcome_ad, shimmer_ad_guide and
      // tv_ad_guide are present but tv_count_down and tv_tag_ad are both absent. The chain then
      // stops at tv_count_down, tv_tag_ad is never searched, and only tv_count_down appears in the
      // message.
      id = R.id.iv_welcome_ad;
      ImageView ivWelcomeAd = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeAd == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_guide;
      ShimmerFrameLayout shimmerAdGuide = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdGuide == null) {
        break missingId;
      }

      id = R.id.tv_ad_guide;
      TextView tvAdGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAdGuide == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_tag_ad;
      TextView tvTagAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAd == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ActWelcomeBinding((ConstraintLayout) rootView, ivWelcomeAd, shimmerAdGuide,
          tvAdGuide, tvCountDown, tvTagAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
