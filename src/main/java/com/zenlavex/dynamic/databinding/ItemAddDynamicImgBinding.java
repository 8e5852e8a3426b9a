/*
 * Binds the item_add_dynamic_img layout, exposing its add icon, delete icon, rounded image and tag
 * text as typed fields. Callers either inflate the layout, which then runs bind on the new root,
 * or call bind on a view already inflated from it. bind searches for each required child by ID and
 * stops at the first absent one with a NullPointerException that names it, so all fields of a
 * returned instance are set.
 */
package com.zenlavex.dynamic.databinding;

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
import com.zenlavex.common.widget.banner.view.CustomRoundImageView;
import com.zenlavex.dynamic.R;

public final class ItemAddDynamicImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IconTextView addImgIcon;

  @NonNull
  public final IconTextView deleteIcon;

  @NonNull
  public final CustomRoundImageView dynamicImage;

  @NonNull
  public final TextView imgTagText;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAddDynamicImgBinding(@NonNull ConstraintLayout root, @NonNull IconTextView addImgIcon,
      @NonNull IconTextView deleteIcon, @NonNull CustomRoundImageView dynamicImage,
      @NonNull TextView imgTagText) {
    this.root = root;
    this.addImgIcon = addImgIcon;
    this.deleteIcon = deleteIcon;
    this.dynamicImage = dynamicImage;
    this.imgTagText = imgTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddDynamicImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDynamicImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to that parent,
    // while attaching is left to the caller's flag below.
    View root = inflater.inflate(R.layout.item_add_dynamic_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDynamicImgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it identifies the missing child. For example,
    // it holds R.id.riv_dynamic_img if both icons are found but the image is not.
    missingId: {
      id = R.id.itv_add_img;
      IconTextView addImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (addImgIcon == null) {
        break missingId;
      }

      id = R.id.itv_del;
      IconTextView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.riv_dynamic_img;
      CustomRoundImageView dynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (dynamicImage == null) {
        break missingId;
      }

      id = R.id.tv_img_tag;
      TextView imgTagText = ViewBindings.findChildViewById(rootView, id);
      if (imgTagText == null) {
        break missingId;
      }

      return new ItemAddDynamicImgBinding((ConstraintLayout) rootView, addImgIcon, deleteIcon,
          dynamicImage, imgTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
