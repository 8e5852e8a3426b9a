/*
 * Wraps the empty-state page layout. The static inflate methods build the view tree from
 * R.layout.layout_empty and pass its root to bind, which looks up six required children by ID and
 * stores them with the root. The binding holds no other state, and callers read its public final
 * view fields.
 */
package com.zenlavex.basic.databinding;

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

import com.zenlavex.basic.R;
import com.zenlavex.basic.widget.IconTextView;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final IconTextView backButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout pageEmptyLayout;

  @NonNull
  public final TextView jumpText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipsText;

  private LayoutEmptyBinding(@NonNull NestedScrollView root, @NonNull IconTextView backButton,
      @NonNull ImageView emptyImage, @NonNull LinearLayout pageEmptyLayout,
      @NonNull TextView jumpText, @NonNull TextView statusText, @NonNull TextView tipsText) {
    this.root = root;
    this.backButton = backButton;
    this.emptyImage = emptyImage;
    this.pageEmptyLayout = pageEmptyLayout;
    this.jumpText = jumpText;
    this.statusText = statusText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done
    // separately with addView, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so a break leaves id naming exactly the view that
    // was absent. Lookups run in the listed order, and the first missing view ends the search.
    missingId: {
      id = R.id.itv_back;
      IconTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.lly_page_empty;
      LinearLayout pageEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_jump;
      TextView jumpText = ViewBindings.findChildViewById(rootView, id);
      if (jumpText == null) {
        break missingId;
      }

      id = R.id.tv_empty_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The layout's root must be a NestedScrollView; any other root type throws
      // ClassCastException here even when all six children exist.
      return new LayoutEmptyBinding((NestedScrollView) rootView, backButton, emptyImage,
          pageEmptyLayout, jumpText, statusText, tipsText);
    }
    // This is reached only through a break, so id holds the missing view, and getResourceName
    // turns it into the qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
