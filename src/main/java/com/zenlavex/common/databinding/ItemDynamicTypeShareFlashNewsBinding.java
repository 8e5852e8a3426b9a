/*
 * Exposes the six required children of the item_dynamic_type_share_flash_news layout through typed
 * fields, with five of them as nested bindings of included sub-layouts. Both inflate overloads end
 * in bind, which looks up children by id in a fixed sequence and binds each included layout
 * through its own class. bind then calls the private constructor. A missing child aborts with an
 * exception that names its resource id, so every returned instance has all fields set.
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

public final class ItemDynamicTypeShareFlashNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDynamicQuoteBinding clyQuote;

  /**
   * The one child stored as a raw view; bind uses the found view directly with no nested binding.
   */
  @NonNull
  public final IconTextView itvTagUnderReview;

  @NonNull
  public final ItemTabDynamicOperateBinding llyOperate;

  @NonNull
  public final ItemTabDynamicPublishExBinding llyPublishEx;

  @NonNull
  public final ItemTabDynamicUserBinding llyUser;

  /**
   * Obtained by binding the tv_content view with that class's own bind, so callers reach the
   * included layout's children through it.
   */
  @NonNull
  public final ItemDynamicTextContentBinding tvContent;

  private ItemDynamicTypeShareFlashNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDynamicQuoteBinding clyQuote, @NonNull IconTextView itvTagUnderReview,
      @NonNull ItemTabDynamicOperateBinding llyOperate,
      @NonNull ItemTabDynamicPublishExBinding llyPublishEx,
      @NonNull ItemTabDynamicUserBinding llyUser, @NonNull ItemDynamicTextContentBinding tvContent) {
    this.rootView = rootView;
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
  public static ItemDynamicTypeShareFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTypeShareFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent.
    // Attaching is done separately below, and it dereferences parent, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_type_share_flash_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTypeShareFlashNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any null result breaks out of this block to the throw while id keeps the failed child's id.
    // Because tv_content comes last, a layout missing both lly_user and tv_content reports only
    // lly_user.
    missingId: {
      id = R.id.cly_quote;
      View clyQuote = ViewBindings.findChildViewById(rootView, id);
      if (clyQuote == null) {
        break missingId;
      }
      // Each included layout is bound immediately, so an error within it is raised before the
      // remaining children of this root are looked up.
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
      ItemDynamicTextContentBinding binding_tvContent = ItemDynamicTextContentBinding.bind(tvContent);

      // Reached only when every lookup succeeded; casting the root throws ClassCastException
      // unless it is a ConstraintLayout.
      return new ItemDynamicTypeShareFlashNewsBinding((ConstraintLayout) rootView,
          binding_clyQuote, itvTagUnderReview, binding_llyOperate, binding_llyPublishEx,
          binding_llyUser, binding_tvContent);
    }
    // getResourceName turns the numeric id into a "package:id/entry" name, for example one ending
    // in id/lly_user, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
