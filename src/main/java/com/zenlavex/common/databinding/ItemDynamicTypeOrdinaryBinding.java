/*
 * Binds the item_dynamic_type_ordinary layout, a ConstraintLayout with an appended-images block, a
 * quote block, an IconTextView, three included sections and a text content view. inflate builds
 * the tree and hands the root to bind. bind looks up seven children by id in a fixed order. It
 * wraps six of them in nested bindings by calling their bind at once, and keeps the IconTextView
 * as a plain view. The result holds only final references, and any absent view ends in an
 * exception instead of a partial object.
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

public final class ItemDynamicTypeOrdinaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDynamicAppendImgsBinding clyAppendImg;

  @NonNull
  public final ItemDynamicQuoteBinding clyQuote;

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

  private ItemDynamicTypeOrdinaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDynamicAppendImgsBinding clyAppendImg,
      @NonNull ItemDynamicQuoteBinding clyQuote, @NonNull IconTextView itvTagUnderReview,
      @NonNull ItemTabDynamicOperateBinding llyOperate,
      @NonNull ItemTabDynamicPublishExBinding llyPublishEx,
      @NonNull ItemTabDynamicUserBinding llyUser,
      @NonNull ItemDynamicTextContentBinding tvContent) {
    this.rootView = rootView;
    this.clyAppendImg = clyAppendImg;
    this.clyQuote = clyQuote;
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
  public static ItemDynamicTypeOrdinaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no generated layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTypeOrdinaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false; attaching happens below,
    // where a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_type_ordinary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTypeOrdinaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is cly_append_img, cly_quote, itv_tag_under_review, lly_operate, lly_publish_ex,
    // lly_user, tv_content; if several are absent, the earliest one in this order is named in the
    // exception.
    missingId: {
      id = R.id.cly_append_img;
      View clyAppendImg = ViewBindings.findChildViewById(rootView, id);
      if (clyAppendImg == null) {
        break missingId;
      }
      // Its bind is called on the found child right away, before any later id here is checked, so
      // a failure it raises stops the lookups that follow.
      ItemDynamicAppendImgsBinding binding_clyAppendImg = ItemDynamicAppendImgsBinding.bind(clyAppendImg);

      id = R.id.cly_quote;
      View clyQuote = ViewBindings.findChildViewById(rootView, id);
      if (clyQuote == null) {
        break missingId;
      }
      // A view absent inside the quote block throws from ItemDynamicQuoteBinding.bind, naming for
      // example id/riv_quote_img, before itv_tag_under_review is checked.
      ItemDynamicQuoteBinding binding_clyQuote = ItemDynamicQuoteBinding.bind(clyQuote);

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
      // The nested bind casts this child to ExpandableTextView, so a child of another type throws
      // ClassCastException rather than the missing-view exception.
      ItemDynamicTextContentBinding binding_tvContent = ItemDynamicTextContentBinding.bind(tvContent);

      // The root is cast only after all seven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemDynamicTypeOrdinaryBinding((ConstraintLayout) rootView, binding_clyAppendImg,
          binding_clyQuote, itvTagUnderReview, binding_llyOperate, binding_llyPublishEx,
          binding_llyUser, binding_tvContent);
    }
    // id holds the last value assigned before the break, which is the id that was not found;
    // getResourceName gives its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
