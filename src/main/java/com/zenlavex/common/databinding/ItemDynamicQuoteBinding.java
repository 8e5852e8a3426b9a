/*
 * Binds the item_dynamic_quote layout, whose root is a ConstraintLayout holding a tag ImageView, a
 * RoundedImageView and a title TextView. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind casts the root, looks up the three children by id and
 * returns an object that holds only final references. The composed item bindings in this package
 * call bind on their cly_quote child to reuse this class.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemDynamicQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyQuote;

  @NonNull
  public final ImageView ivTypeTag;

  @NonNull
  public final RoundedImageView rivQuoteImg;

  @NonNull
  public final TextView tvQuoteTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ItemDynamicQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyQuote, @NonNull ImageView ivTypeTag,
      @NonNull RoundedImageView rivQuoteImg, @NonNull TextView tvQuoteTitle) {
    this.rootView = rootView;
    this.clyQuote = clyQuote;
    this.ivTypeTag = ivTypeTag;
    this.rivQuoteImg = rivQuoteImg;
    this.tvQuoteTitle = tvQuoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater has no container to build layout params for the root
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate the root's layout params, and the
    // view is added by hand below; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dynamic_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicQuoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException
      // before any id is looked up.
      ConstraintLayout clyQuote = (ConstraintLayout) rootView;

      id = R.id.iv_type_tag;
      ImageView ivTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTag == null) {
        break missingId;
      }

      id = R.id.riv_quote_img;
      RoundedImageView rivQuoteImg = ViewBindings.findChildViewById(rootView, id);
      if (rivQuoteImg == null) {
        break missingId;
      }

      id = R.id.tv_quote_title;
      TextView tvQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so every field is non-null; rootView and
      // clyQuote are the same object.
      return new ItemDynamicQuoteBinding((ConstraintLayout) rootView, clyQuote, ivTypeTag,
          rivQuoteImg, tvQuoteTitle);
    }
    // id still holds the last id assigned before the break; if tv_quote_title is absent, the
    // message ends with id/tv_quote_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
