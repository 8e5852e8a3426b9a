/*
 * Binds the item_dynamic_type_publish_article layout, a ConstraintLayout with a quote block, an
 * IconTextView and three included sections, and no text content view. inflate builds the tree and
 * hands the root to bind. bind looks up the five children by id in a fixed order. It wraps four of
 * them in nested bindings straight away and keeps the IconTextView as a plain view. The result
 * holds only final references; an absent child ends in an exception naming it.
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

public final class ItemDynamicTypePublishArticleBinding implements ViewBinding {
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

  private ItemDynamicTypePublishArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDynamicQuoteBinding clyQuote, @NonNull IconTextView itvTagUnderReview,
      @NonNull ItemTabDynamicOperateBinding llyOperate,
      @NonNull ItemTabDynamicPublishExBinding llyPublishEx,
      @NonNull ItemTabDynamicUserBinding llyUser) {
    this.rootView = rootView;
    this.clyQuote = clyQuote;
    this.itvTagUnderReview = itvTagUnderReview;
    this.llyOperate = llyOperate;
    this.llyPublishEx = llyPublishEx;
    this.llyUser = llyUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTypePublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTypePublishArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_type_publish_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTypePublishArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is cly_quote, itv_tag_under_review, lly_operate, lly_publish_ex, lly_user; the
    // first absent id in that order is the one named.
    missingId: {
      id = R.id.cly_quote;
      View clyQuote = ViewBindings.findChildViewById(rootView, id);
      if (clyQuote == null) {
        break missingId;
      }
      // Nested bind runs first, so a view absent inside the quote block is reported with the quote
      // layout's id, e.g. id/tv_quote_title, before any later id here is checked.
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

      // Reached only after all five lookups succeed; the root cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemDynamicTypePublishArticleBinding((ConstraintLayout) rootView, binding_clyQuote,
          itvTagUnderReview, binding_llyOperate, binding_llyPublishEx, binding_llyUser);
    }
    // id still holds the id that was not found; getResourceName turns it into the package:id/name
    // text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
