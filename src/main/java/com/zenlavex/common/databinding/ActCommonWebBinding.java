/*
 * Binds the views of the act_common_web layout to typed fields: a RelativeLayout root holding a
 * title bar (back and close icons, a title text, a right-side container) and a content area with a
 * web view and its progress view. Callers reach it through inflate, which builds the view tree and
 * hands it to bind, or through bind directly on a tree already inflated. bind fills every field
 * before the private constructor runs, so a returned instance never holds a null view; a tree
 * lacking any of the eight children fails with an exception instead.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.WebProgress;

public final class ActCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clyTitle;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final LinearLayout llyTitleRight;

  @NonNull
  public final RelativeLayout rlyContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OriginalWebView webContent;

  @NonNull
  public final WebProgress webProgress;

  /**
   * Private so that bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private ActCommonWebBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clyTitle,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvClose,
      @NonNull LinearLayout llyTitleRight, @NonNull RelativeLayout rlyContent,
      @NonNull TextView tvTitle, @NonNull OriginalWebView webContent,
      @NonNull WebProgress webProgress) {
    this.rootView = rootView;
    this.clyTitle = clyTitle;
    this.itvBack = itvBack;
    this.itvClose = itvClose;
    this.llyTitleRight = llyTitleRight;
    this.rlyContent = rlyContent;
    this.tvTitle = tvTitle;
    this.webContent = webContent;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent lets the inflater use the parent only to build layout params;
    // with true, inflate would return the parent instead of the layout's own top view, and bind
    // would then be handed the wrong view.
    View root = inflater.inflate(R.layout.act_common_web, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's resource id,
    // so the code after the block can name it; e.g. if cly_title and itv_back are found but
    // itv_close is not, the message names itv_close and the later views are never looked up.
    missingId: {
      id = R.id.cly_title;
      ConstraintLayout clyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clyTitle == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.lly_title_right;
      LinearLayout llyTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llyTitleRight == null) {
        break missingId;
      }

      id = R.id.rly_content;
      RelativeLayout rlyContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root of the tree is not a RelativeLayout.
      return new ActCommonWebBinding((RelativeLayout) rootView, clyTitle, itvBack, itvClose,
          llyTitleRight, rlyContent, tvTitle, webContent, webProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
