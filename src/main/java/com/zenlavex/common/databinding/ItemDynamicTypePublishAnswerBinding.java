/*
 * Binds the item_dynamic_type_publish_answer layout, a ConstraintLayout with the same six
 * children, in the same lookup order, as the article comment binding. inflate builds the tree and
 * passes the root to bind. bind looks up each child by id and at once calls the nested binding's
 * bind on each child except the IconTextView. The returned object holds only final references. A
 * missing view ends in a NullPointerException that names it.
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

public final class ItemDynamicTypePublishAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemDynamicTypePublishAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDynamicQuoteBinding clyQuote, @NonNull IconTextView itvTagUnderReview,
      @NonNull ItemTabDynamicOperateBinding llyOperate,
      @NonNull ItemTabDynamicPublishExBinding llyPublishEx,
      @NonNull ItemTabDynamicUserBinding llyUser,
      @NonNull ItemDynamicTextContentBinding tvContent) {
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
  public static ItemDynamicTypePublishAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params cannot be generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTypePublishAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes layout params; attachToParent true then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_type_publish_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTypePublishAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked as cly_quote, itv_tag_under_review, lly_operate, lly_publish_ex,
    // lly_user, tv_content, and only the first absent one is reported.
    missingId: {
      id = R.id.cly_quote;
      View clyQuote = ViewBindings.findChildViewById(rootView, id);
      if (clyQuote == null) {
        break missingId;
      }
      // Nested bind runs before the next lookup, so an absent view inside the quote block, such as
      // iv_type_tag, is reported by ItemDynamicQuoteBinding.bind with its own id.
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
      // The nested bind casts this child to ExpandableTextView; a different view type under this
      // id throws ClassCastException.
      ItemDynamicTextContentBinding binding_tvContent = ItemDynamicTextContentBinding.bind(tvContent);

      // The root cast comes only after every child was found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemDynamicTypePublishAnswerBinding((ConstraintLayout) rootView, binding_clyQuote,
          itvTagUnderReview, binding_llyOperate, binding_llyPublishEx, binding_llyUser,
          binding_tvContent);
    }
    // For example, if lly_user is the first absent id, the message ends with id/lly_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
