/*
 * Supplies typed handles for item_common_banner: a ConstraintLayout root holding a
 * RoundedImageView, two TextViews and a plain View. bind is the one place where these are found
 * and checked; inflate only creates the root first. The lookups run through riv_bg, tv_title,
 * tv_type_tag and view_bg_gradient, and stop at the first one missing.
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
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemCommonBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTag;

  @NonNull
  public final View viewBgGradient;

  private ItemCommonBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivBg, @NonNull TextView tvTitle, @NonNull TextView tvTypeTag,
      @NonNull View viewBgGradient) {
    this.rootView = rootView;
    this.rivBg = rivBg;
    this.tvTitle = tvTitle;
    this.tvTypeTag = tvTypeTag;
    this.viewBgGradient = viewBgGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the root itself, which bind then casts. A
    // parent, when given, contributes layout params only.
    View root = inflater.inflate(R.layout.item_common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBannerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.riv_bg;
      // If riv_bg and tv_title exist but tv_type_tag does not, control leaves the block with id
      // set to tv_type_tag and never looks up view_bg_gradient.
      RoundedImageView rivBg = ViewBindings.findChildViewById(rootView, id);
      if (rivBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_tag;
      TextView tvTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTag == null) {
        break missingId;
      }

      id = R.id.view_bg_gradient;
      View viewBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewBgGradient == null) {
        break missingId;
      }

      // Only a complete set of four children reaches this constructor call.
      return new ItemCommonBannerBinding((ConstraintLayout) rootView, rivBg, tvTitle, tvTypeTag,
          viewBgGradient);
    }
    // Throwing instead of returning null means callers never receive a binding with absent fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
