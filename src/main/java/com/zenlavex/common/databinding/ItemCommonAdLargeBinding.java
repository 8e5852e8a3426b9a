/*
 * Gives typed access to the six required children of the item_common_ad_large layout, under a
 * ConstraintLayout root. Inflation goes through the three-argument inflate, which always ends in
 * bind. bind resolves the children in a fixed order, from itv_close_ad to view_line, and builds
 * the holder only when every lookup succeeds. getRoot returns the same view object that was passed
 * to bind.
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
 * 描述 : 广告大图
 */
public final class ItemCommonAdLargeBinding implements ViewBinding {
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
  public final View viewBottomLine;

  @NonNull
  public final View viewLine;

  private ItemCommonAdLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvCloseAd, @NonNull RoundedImageView rivImg,
      @NonNull TextView tvTagAd, @NonNull TextView tvTitle, @NonNull View viewBottomLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itvCloseAd = itvCloseAd;
    this.rivImg = rivImg;
    this.tvTagAd = tvTagAd;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container, so the caller must
    // attach it and supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAdLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_ad_large, parent, false);
    // Attaching happens here, after an unattached inflate, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAdLargeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed lookup leaves exactly that id for the
      // error message. If itv_close_ad and riv_img are found but tv_tag_ad is absent, the message
      // names tv_tag_ad.
      id = R.id.itv_close_ad;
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

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemCommonAdLargeBinding((ConstraintLayout) rootView, itvCloseAd, rivImg, tvTagAd,
          tvTitle, viewBottomLine, viewLine);
    }
    // getResourceName turns the numeric id into its package-qualified name, which makes the
    // message readable. The label and this local share a name without conflict, because Java keeps
    // labels separate from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
