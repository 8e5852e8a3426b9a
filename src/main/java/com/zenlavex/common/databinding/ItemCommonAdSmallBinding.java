/*
 * Binds the item_common_ad_small layout: a ConstraintLayout root with five required children,
 * namely an IconTextView, a RoundedImageView and three TextViews. Callers can inflate through
 * either inflate overload or pass an existing root to bind. Both paths end in the same lookup
 * sequence, which returns a fully populated instance or throws with the resource name of the first
 * absent child.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

/**
 * 描述 : 广告小图
 */
public final class ItemCommonAdSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvCloseAd;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvTagAd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemCommonAdSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvCloseAd, @NonNull RoundedImageView rivImg,
      @NonNull TextView tvTagAd, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itvCloseAd = itvCloseAd;
    this.rivImg = rivImg;
    this.tvTagAd = tvTagAd;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent-derived layout params, so the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to build layout params, and attaching is left to the check
    // below. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_common_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAdSmallBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.itv_close_ad;
      // findChildViewById searches the views beneath rootView, not rootView itself. A root that
      // carries one of these ids therefore does not satisfy the lookup.
      IconTextView itvCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (itvCloseAd == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_tag_ad;
      TextView tvTagAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every reference reaching this constructor is non-null, matching the @NonNull annotations.
      // The ConstraintLayout cast is checked only at this point.
      return new ItemCommonAdSmallBinding((ConstraintLayout) rootView, itvCloseAd, rivImg, tvTagAd,
          tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
