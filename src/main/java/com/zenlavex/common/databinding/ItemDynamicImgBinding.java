/*
 * Binds the item_dynamic_img layout, a ConstraintLayout holding a rounded image and a tag text.
 * inflate builds the tree and passes it to bind. bind looks up both children by id, in order, and
 * returns the holder, or throws naming the first one missing.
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

import com.zenlavex.common.R;
import com.zenlavex.common.widget.banner.view.CustomRoundImageView;

public final class ItemDynamicImgBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; both other fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundImageView rivDynamicImg;

  @NonNull
  public final TextView tvImgTag;

  private ItemDynamicImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImageView rivDynamicImg, @NonNull TextView tvImgTag) {
    this.rootView = rootView;
    this.rivDynamicImg = rivDynamicImg;
    this.tvImgTag = tvImgTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Assigning id before the lookup lets the throw below report riv_dynamic_img if this lookup
      // fails, or tv_img_tag if only the second fails.
      id = R.id.riv_dynamic_img;
      CustomRoundImageView rivDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (rivDynamicImg == null) {
        break missingId;
      }

      id = R.id.tv_img_tag;
      TextView tvImgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemDynamicImgBinding((ConstraintLayout) rootView, rivDynamicImg, tvImgTag);
    }
    // Reached only through a break; the message carries the resource name of the missing view, so
    // no holder with null fields is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
