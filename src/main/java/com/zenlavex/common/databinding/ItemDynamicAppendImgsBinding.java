/*
 * Binds the item_dynamic_append_imgs layout: a ConstraintLayout root holding a RecyclerView of
 * images, a rounded image and a tag text. The root is also exposed as clyAppendImg. inflate builds
 * the tree and passes it to bind. bind looks up the three children by id and either returns the
 * holder or throws, naming the first one missing.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.banner.view.CustomRoundImageView;

public final class ItemDynamicAppendImgsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object as clyAppendImg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root by a cast, not found by id, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clyAppendImg;

  @NonNull
  public final RecyclerView rcyDynamicImg;

  @NonNull
  public final CustomRoundImageView rivDynamicImg;

  @NonNull
  public final TextView tvImgTag;

  private ItemDynamicAppendImgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyAppendImg, @NonNull RecyclerView rcyDynamicImg,
      @NonNull CustomRoundImageView rivDynamicImg, @NonNull TextView tvImgTag) {
    this.rootView = rootView;
    this.clyAppendImg = clyAppendImg;
    this.rcyDynamicImg = rcyDynamicImg;
    this.rivDynamicImg = rivDynamicImg;
    this.tvImgTag = tvImgTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicAppendImgsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicAppendImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false; the following addView performs the attach and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.item_dynamic_append_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicAppendImgsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException before id is ever assigned.
      ConstraintLayout clyAppendImg = (ConstraintLayout) rootView;

      // id is reassigned before each lookup; if rcy_dynamic_img is missing, the block exits at
      // once with this id.
      id = R.id.rcy_dynamic_img;
      RecyclerView rcyDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (rcyDynamicImg == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed; rootView and clyAppendImg receive the same
      // object.
      return new ItemDynamicAppendImgsBinding((ConstraintLayout) rootView, clyAppendImg,
          rcyDynamicImg, rivDynamicImg, tvImgTag);
    }
    // id holds the failed lookup's value, turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
