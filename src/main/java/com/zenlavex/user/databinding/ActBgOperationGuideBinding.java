/*
 * Binds the background-operation guide screen, whose root is a NestedScrollView holding an
 * ImageView, two LinearLayouts and four TextViews found by id. The inflate overloads create the
 * tree from R.layout.act_bg_operation_guide and pass its root to bind. bind builds the instance
 * once all seven lookups succeed, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class ActBgOperationGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView goInternetSearchText;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final LinearLayout otherGuideLayout;

  @NonNull
  public final TextView guideTipsText;

  @NonNull
  public final TextView jumpOpenText;

  @NonNull
  public final TextView phoneBrandText;

  private ActBgOperationGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView goInternetSearchText, @NonNull ImageView guideImage,
      @NonNull LinearLayout guideLayout, @NonNull LinearLayout otherGuideLayout,
      @NonNull TextView guideTipsText, @NonNull TextView jumpOpenText,
      @NonNull TextView phoneBrandText) {
    this.rootView = rootView;
    this.goInternetSearchText = goInternetSearchText;
    this.guideImage = guideImage;
    this.guideLayout = guideLayout;
    this.otherGuideLayout = otherGuideLayout;
    this.guideTipsText = guideTipsText;
    this.jumpOpenText = jumpOpenText;
    this.phoneBrandText = phoneBrandText;
  }

  /**
   * Returns the root typed as NestedScrollView rather than View, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBgOperationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBgOperationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root that bind casts; parent only supplies
    // the LayoutParams type.
    View root = inflater.inflate(R.layout.act_bg_operation_guide, parent, false);
    // Attaching is done by hand here, and a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBgOperationGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this order, so with iv_guide and tv_jump_open both missing the
      // message reports iv_guide.
      id = R.id.iv_guide;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.lly_guide;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.lly_other_guide;
      LinearLayout otherGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherGuideLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_internet_search;
      TextView goInternetSearchText = ViewBindings.findChildViewById(rootView, id);
      if (goInternetSearchText == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      TextView guideTipsText = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsText == null) {
        break missingId;
      }

      id = R.id.tv_jump_open;
      TextView jumpOpenText = ViewBindings.findChildViewById(rootView, id);
      if (jumpOpenText == null) {
        break missingId;
      }

      id = R.id.tv_phone_brand;
      TextView phoneBrandText = ViewBindings.findChildViewById(rootView, id);
      if (phoneBrandText == null) {
        break missingId;
      }

      // Reached only when every id resolved; the cast throws ClassCastException if the layout's
      // root is not a NestedScrollView.
      return new ActBgOperationGuideBinding((NestedScrollView) rootView, goInternetSearchText,
          guideImage, guideLayout, otherGuideLayout, guideTipsText, jumpOpenText, phoneBrandText);
    }
    // Builds the message from the name of the id held when the block was left, rather than from
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
