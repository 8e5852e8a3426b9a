/*
 * Binds the video-type dynamic item layout: inflate builds the tree from
 * R.layout.item_dynamic_type_video and passes its root to bind, which finds each required child by
 * id and stores it in a final field. Five of the six children are handed on to their own binding
 * classes' bind methods, so most fields are nested bindings rather than raw views. A missing view
 * at any depth stops construction with a NullPointerException naming the missing id, so a returned
 * binding always has every field set.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class ItemDynamicTypeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDynamicVideoBinding clyVideo;

  @NonNull
  public final IconTextView itvTagUnderReview;

  @NonNull
  public final ItemTabDynamicOperateBinding llyOperate;

  @NonNull
  public final ItemTabDynamicPublishExBinding llyPublishEx;

  @NonNull
  public final ItemTabDynamicUserBinding llyUser;

  @NonNull
  public final ItemDynamicTextContentBinding tvContent;

  private ItemDynamicTypeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDynamicVideoBinding clyVideo, @NonNull IconTextView itvTagUnderReview,
      @NonNull ItemTabDynamicOperateBinding llyOperate,
      @NonNull ItemTabDynamicPublishExBinding llyPublishEx,
      @NonNull ItemTabDynamicUserBinding llyUser,
      @NonNull ItemDynamicTextContentBinding tvContent) {
    this.rootView = rootView;
    this.clyVideo = clyVideo;
    this.itvTagUnderReview = itvTagUnderReview;
    this.llyOperate = llyOperate;
    this.llyPublishEx = llyPublishEx;
    this.llyUser = llyUser;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it
    // while still returning the inflated root, which bind needs. Attaching is then done by hand,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_type_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTypeVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in "id".
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing id in this order. A
    // failure inside a nested bind throws from that class instead.
    missingId: {
      id = R.id.cly_video;
      View clyVideo = ViewBindings.findChildViewById(rootView, id);
      if (clyVideo == null) {
        break missingId;
      }
      ItemDynamicVideoBinding binding_clyVideo = ItemDynamicVideoBinding.bind(clyVideo);

      id = R.id.itv_tag_under_review;
      IconTextView itvTagUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (itvTagUnderReview == null) {
        break missingId;
      }

      id = R.id.lly_operate;
      View llyOperate = ViewBindings.findChildViewById(rootView, id);
      if (llyOperate == null) {
        break missingId;
      }
      ItemTabDynamicOperateBinding binding_llyOperate = ItemTabDynamicOperateBinding.bind(llyOperate);

      id = R.id.lly_publish_ex;
      View llyPublishEx = ViewBindings.findChildViewById(rootView, id);
      if (llyPublishEx == null) {
        break missingId;
      }
      ItemTabDynamicPublishExBinding binding_llyPublishEx = ItemTabDynamicPublishExBinding.bind(llyPublishEx);

      id = R.id.lly_user;
      View llyUser = ViewBindings.findChildViewById(rootView, id);
      if (llyUser == null) {
        break missingId;
      }
      ItemTabDynamicUserBinding binding_llyUser = ItemTabDynamicUserBinding.bind(llyUser);

      id = R.id.tv_content;
      View tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      ItemDynamicTextContentBinding binding_tvContent = ItemDynamicTextContentBinding.bind(tvContent);

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemDynamicTypeVideoBinding((ConstraintLayout) rootView, binding_clyVideo,
          itvTagUnderReview, binding_llyOperate, binding_llyPublishEx, binding_llyUser,
          binding_tvContent);
    }
    // For example, with lly_operate absent, id holds R.id.lly_operate and the message ends with
    // its name in package:id/lly_operate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
